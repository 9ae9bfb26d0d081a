package viewmodel;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import f0.f0_2;
import androidx.compose.runtime.Composer;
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
    public final ViewModelStoreOwner getViewModelStoreOwner(final Composer composer) {
        composer.startReplaceableGroup(-584162872);
        final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) composer.consume(defaultStore);
        // Falls back to the owner attached to the current view
        final ViewModelStoreOwner viewModelStoreOwner2 = viewModelStoreOwner == null
                ? ViewTreeViewModelStoreOwner.get((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView())) : viewModelStoreOwner;
        composer.endReplaceableGroup();
        return viewModelStoreOwner2;
    }
}
