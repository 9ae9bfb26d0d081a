package cardorder;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** The store of the (lazily found) owner, where the view model is kept. */
public final class StoreProducer implements Function0<ViewModelStore> {
    public final Lazy<? extends ViewModelStoreOwner> owner;

    public StoreProducer(Lazy<? extends ViewModelStoreOwner> owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        return owner.getValue().getViewModelStore();
    }
}
