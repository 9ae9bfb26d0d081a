/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner, so a producer that
 * returns anything else causes a ClassCastException. CheckInventoryFragment wraps it in a Lazy, so
 * the producer runs at most once.
 */
package app.inventory.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
