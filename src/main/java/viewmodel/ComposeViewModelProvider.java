/*
 * Finds the ViewModelStoreOwner for the current composition. It first reads the defaultStore
 * composition local, whose default supplier yields null. If nothing was provided, it falls back to
 * the owner attached to the view tree of the current LocalView. The result is null when neither
 * source has an owner.
 */
package viewmodel;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

public final class ComposeViewModelProvider {
    public static final ComposeViewModelProvider INSTANCE = new ComposeViewModelProvider();
    /**
     * The structural policy compares provided values with equals, so providing an equal owner
     * again does not invalidate readers.
     */
    public static final ProvidableCompositionLocal defaultStore = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), NullStoreSupplier.INSTANCE);

    public final ViewModelStoreOwner getViewModelStoreOwner(final Composer composer) {
        // This call must be paired with endReplaceableGroup on every path, or the composer's group
        // structure breaks.
        composer.startReplaceableGroup(-584162872);
        final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) composer.consume(defaultStore);
        // Falls back to the owner attached to the current view
        final ViewModelStoreOwner viewModelStoreOwner2 = viewModelStoreOwner == null
                ? ViewTreeViewModelStoreOwner.get(composer.consume(AndroidCompositionLocals_androidKt.getLocalView())) : viewModelStoreOwner;
        composer.endReplaceableGroup();
        return viewModelStoreOwner2;
    }
}
