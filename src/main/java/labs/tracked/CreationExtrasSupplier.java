/*
 * Supplies the creation extras used when a view model is built. An explicit supplier wins if one
 * exists and returns non-null. Otherwise the owner is resolved from the shared lazy, and its
 * default extras are used, or the empty extras if the owner offers no defaults.
 */
package labs.tracked;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * May be null. The tracked tests fragment passes null, so there the extras always come from
     * the owner path.
     */
    public final kotlin.jvm.functions.Function0 extrasSupplier;
    public final Lazy ownerLazy;

    public CreationExtrasSupplier(kotlin.jvm.functions.Function0 extrasSupplier, Lazy ownerLazy) {
        super(0);
        this.extrasSupplier = extrasSupplier;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {

        kotlin.jvm.functions.Function0 supplier = this.extrasSupplier;
        androidx.lifecycle.viewmodel.CreationExtras result;
        if (supplier !=null) {
            result = (androidx.lifecycle.viewmodel.CreationExtras) supplier.invoke();
            if (result != null){
                return result;
            }
        }

        // Falls back to the owner's default extras, or to the empty extras.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        // An owner that does not implement the default-factory interface gives null here, which
        // leads to the empty extras.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        if (hasDefaultViewModelProviderFactory != null){
            result = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            result = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        return result;
    }
}
