package labs.tracked;

import androidx.activity.q_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import eg0.k_2;

import rf0.e_2;

/**
 * Supplies creation extras. A non-null result from extrasSupplier takes priority; a null supplier
 * or a null result falls through to the owner.
 */
public final class CreationExtrasSupplier extends k_2 implements dg0.a_2 {
    public final dg0.a_2 extrasSupplier;
    public final e_2 ownerLazy;

    public CreationExtrasSupplier(dg0.a_2 extrasSupplier, e_2 ownerLazy) {
        super(0);
        this.extrasSupplier = extrasSupplier;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {

        dg0.a_2 supplier = this.extrasSupplier;
        w3.a_2 result;
        // TrackedTestsFragment passes null, so for that screen this branch is skipped.
        if (supplier !=null) {
            result = (w3.a_2) supplier.invoke();
            if (result != null){
                return result;
            }
        }

        // Falls back to the owner's default extras, or to the empty extras.
        ViewModelStoreOwner owner = q_2.t(this.ownerLazy);
        // Owners without default extras support get the constant below instead of an exception.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        if (hasDefaultViewModelProviderFactory != null){
            result = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            result = w3.a_2.a_3.b;
        }
        return result;
    }
}
