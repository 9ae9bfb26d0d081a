/*
 * Passes each emitted Boolean loading flag to the LoaderManager held by EvroNoActivity.
 */
package app.evrono.view;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import kotlin.jvm.internal.Intrinsics;
import loader.LoaderManager;

public final class EvroNoLoaderObserver implements Observer {
    public final EvroNoActivity activity;

    public EvroNoLoaderObserver(EvroNoActivity evroNoActivity) {
        this.activity = evroNoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        EvroNoActivity evroNoActivity = this.activity;
        // A null emission throws NullPointerException here rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean booleanValue = bool.booleanValue();
        LoaderManager loaderManager = evroNoActivity.loaderManager;
        // loaderManager must be set before the first emission; otherwise the else branch throws
        // UninitializedPropertyAccessException.
        if (loaderManager != null) {
            loaderManager.setLoading(booleanValue);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
            throw null;
        }
    }
}
