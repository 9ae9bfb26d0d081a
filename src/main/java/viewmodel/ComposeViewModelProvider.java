package viewmodel;

import android.view.View;

import androidx.compose.ui.platform.n0_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import f0.f0_2;
import f0.h_2;
import f0.w_2;

public final class ComposeViewModelProvider {
    public static final ComposeViewModelProvider INSTANCE = new ComposeViewModelProvider();
    /**
     * The default value comes from NullStoreSupplier, so it is null unless a value was provided.
     */
    public static final f0_2 defaultStore = (f0_2) w_2.c(NullStoreSupplier.INSTANCE);

    /**
     * Returns null when no owner was provided and the view tree has none either.
     */
    public final ViewModelStoreOwner getViewModelStoreOwner(final h_2 composer) {
        composer.e(-584162872);
        final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) composer.B(defaultStore);
        // Falls back to the owner attached to the current view
        final ViewModelStoreOwner viewModelStoreOwner2 = viewModelStoreOwner == null
                ? ViewTreeViewModelStoreOwner.get((View) composer.B(n0_2.f_4)) : viewModelStoreOwner;
        composer.M();
        return viewModelStoreOwner2;
    }
}
