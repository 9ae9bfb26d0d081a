/*
 * Supplies the CreationExtras for a view model factory by trying three sources in order: the
 * caller's producer, then the owner's default extras, then the empty set. The owner is only
 * resolved when the producer gives nothing.
 */
package cardorder;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The creation extras for the view model: the given producer's, or else the owner's defaults
 * (none when the owner has no default factory).
 */
public final class FactoryProducer implements Function0<CreationExtras> {
    public final Function0<? extends CreationExtras> extrasProducer;
    public final Lazy<? extends ViewModelStoreOwner> owner;

    public FactoryProducer(Function0<? extends CreationExtras> extrasProducer, Lazy<? extends ViewModelStoreOwner> owner) {
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public CreationExtras invoke() {
        // A null producer, or one that returns null, falls through to the owner instead of
        // returning null.
        if (extrasProducer != null) {
            CreationExtras extras = extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner storeOwner = owner.getValue();
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
        }
        // An owner without a default factory gets the shared empty extras rather than null.
        return CreationExtras.Empty.INSTANCE;
    }
}
