package functions;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Function1 as an Rx mapper for the container's screen loads. Every kind returns the pair
 * that the wrapped function builds.
 */
public final class MappingFunction implements Function {
    public final int kind;
    public final Function1 function;

    public MappingFunction(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Pair) function.invoke(obj);
    }
}
