package labs.tracked;

import androidx.lifecycle.ViewModelStoreOwner;

import eg0.k_2;

public final class StoreOwnerSupplier extends k_2 implements dg0.a_2 {
    public final dg0.a_2 supplier;

    public StoreOwnerSupplier(dg0.a_2 supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the wrapped supplier returns something other than a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
