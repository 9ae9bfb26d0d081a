/*
 * Supplies CreationExtras for view model creation, preferring an optional producer and otherwise
 * falling back to the activity's default extras.
 */
package app.cyvira;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Function0 extrasProducer;
    public final ComponentActivity activity;
    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0 producer = extrasProducer;
        // A null producer and a producer returning null both lead to the fallback.
        // BelnoDorViewModelProvider passes a null producer, so there the activity defaults are
        // always used.
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) { return extras; }
        }
        // falls back to the activity's default extras
        defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }

}
