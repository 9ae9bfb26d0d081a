package app.inventory.ui;

import androidx.activity.OwnerHelpers;

import kotlinbase.Lazy;
import kotlinfunctions.Function0;
import kotlinjvm.Lambda;

/**
 * Returns the store of the lazily resolved owner. Reading it resolves the lazy on first use.
 */
public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public OwnerViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return OwnerHelpers.viewModelStoreOf(this.$owner$delegate, "owner.viewModelStore");
    }
}
