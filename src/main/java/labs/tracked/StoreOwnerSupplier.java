/*
 * Wraps another supplier and casts its result to a view model store owner. A result of the wrong
 * type therefore fails with ClassCastException when invoke is called.
 */
package labs.tracked;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 supplier;

    public StoreOwnerSupplier(kotlin.jvm.functions.Function0 supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
