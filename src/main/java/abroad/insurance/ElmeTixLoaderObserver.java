/*
 * Passes each emitted Boolean loading flag to the LoaderManager held by ElmeTixActivity.
 */
package abroad.insurance;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.elmetix.view.ElmeTixActivity;
import kotlin.jvm.internal.Intrinsics;
import loader.LoaderManager;

public final class ElmeTixLoaderObserver implements Observer {
    public final ElmeTixActivity activity;

    public ElmeTixLoaderObserver(ElmeTixActivity elmeTixActivity) {
        this.activity = elmeTixActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        ElmeTixActivity elmeTixActivity = this.activity;
        // A null emission throws NullPointerException here rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "isShow");
        boolean booleanValue = bool.booleanValue();
        LoaderManager loaderManager = elmeTixActivity.loaderManager;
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
