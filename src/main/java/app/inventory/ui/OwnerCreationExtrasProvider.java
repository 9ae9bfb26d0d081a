/*
 * Resolves CreationExtras for a view model whose owner comes from a Lazy. It returns the
 * producer's extras when a producer is given and returns non-null. Otherwise it uses the owner's
 * default extras if the owner implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty if not.
 */
package app.inventory.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class OwnerCreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final Lazy $owner$delegate;

    public OwnerCreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras;
        CreationExtras creationExtras2;
        Function0 function0 = this.$extrasProducer;
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            Lazy lazy = this.$owner$delegate;
            // Reading the Lazy resolves the owner. OwnerViewModelStoreProvider reads the same
            // Lazy, so the store and the extras come from one owner instance.
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            if (factoryOwner == null || (creationExtras2 = factoryOwner.getDefaultViewModelCreationExtras()) == null) {
                // Used when the owner offers no default extras, so the result is never null.
                creationExtras2 = CreationExtras.Empty.INSTANCE;
            }
            return creationExtras2;
        }
        return creationExtras;
    }
}
