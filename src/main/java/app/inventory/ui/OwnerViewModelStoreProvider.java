/*
 * Returns the ViewModelStore of the owner held by the Lazy, resolving that owner on first use.
 * CheckInventoryFragment shares this Lazy with OwnerCreationExtrasProvider.
 */
package app.inventory.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public OwnerViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
