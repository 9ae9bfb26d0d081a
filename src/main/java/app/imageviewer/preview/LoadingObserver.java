/*
 * Mirrors a Boolean loading flag onto the activity's LoaderManager by passing Boolean.TRUE or
 * Boolean.FALSE to showLoader.
 */
package app.imageviewer.preview;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity;

import loader.LoaderManager;

public final class LoadingObserver implements Observer {
    public final PreviewImageActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Boolean it = (Boolean) obj;
        // A null value throws here instead of being treated as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            // The loaderManager field is read separately in each branch, and if it was never
            // initialised the observer throws UninitializedPropertyAccessException whichever value
            // arrived.
            LoaderManager loaderManager = activity.loaderManager;
            if (loaderManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
                throw null;
            }
            loaderManager.showLoader(Boolean.TRUE);
            return;
        }
        LoaderManager loaderManager2 = activity.loaderManager;
        if (loaderManager2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
            throw null;
        }
        loaderManager2.showLoader(Boolean.FALSE);
    }

    public LoadingObserver(PreviewImageActivity activity) {
        this.activity = activity;
    }
}
