/*
 * Copies each loading flag from the observed stream onto the activity's LoaderManager, which shows
 * or hides the loader.
 */
package app.dialog2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.derma.view.DermaWebViewActivity;
import kotlin.jvm.internal.Intrinsics;
import loader.LoaderManager;

public final class DermaLoadingObserver implements Observer {
    public final DermaWebViewActivity activity;

    public DermaLoadingObserver(DermaWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        /* ---------- [prep] ---------- */
        Boolean isLoading = (Boolean) value;
        DermaWebViewActivity activity = this.activity;
        // A null flag throws here. Otherwise it is unboxed to a primitive boolean before being
        // passed on.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        boolean state = isLoading;
        LoaderManager loaderManager = activity.binding;
        /* ---------- [null check] ---------- */
        if (loaderManager != null) {
            loaderManager.setLoading(state);
        } else {
            // The activity's binding field has to be set before the first emission, or this throws
            // as an uninitialized property.
            Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
            throw null;
        }
    }
}
