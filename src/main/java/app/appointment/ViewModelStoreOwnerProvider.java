package app.appointment;

import androidx.lifecycle.k0_2;

import dg0.Function0;

import eg0.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public ViewModelStoreOwnerProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    /**
     * Calls the producer again on every invoke. A result that is not a k0_2 fails the cast.
     */
    @Override
    public final Object invoke() {
        return (k0_2) this.$ownerProducer.invoke();
    }
}
