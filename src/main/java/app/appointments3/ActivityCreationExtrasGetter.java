/*
 * Supplies CreationExtras lazily for view model creation. When invoked, it asks the optional
 * producer first and falls back to the activity's default creation extras.
 */
package app.appointments3;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasGetter extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public ActivityCreationExtrasGetter(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = function0;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        // A null producer and a producer that returns null both fall back to the default. The
        // assignment inside the condition keeps a non-null result from the producer.
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            creationExtras = this.activity.getDefaultViewModelCreationExtras();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
        }
        return creationExtras;
    }
}
