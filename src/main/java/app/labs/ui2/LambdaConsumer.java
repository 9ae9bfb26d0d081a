/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer so it can be passed wherever RxJava
 * expects a consumer.
 */
package app.labs.ui2;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class LambdaConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public LambdaConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // every kind forwards the value to the wrapped function
        this.function.invoke(value);
    }
}
