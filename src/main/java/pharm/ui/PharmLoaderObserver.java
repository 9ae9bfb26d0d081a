/*
 * Forwards each observed Boolean to the activity's loader manager, switching loading on for true
 * and off for false.
 */
package pharm.ui;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.pharm.view.PharmActivity;

import loader.LoaderManager;

import kotlin.jvm.internal.Intrinsics;

/*
 * Turns the loader on and off.
 */
public final class PharmLoaderObserver implements Observer {

    public final PharmActivity activity;

    public PharmLoaderObserver(PharmActivity pharmActivity) {
        activity = pharmActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        PharmActivity pharmActivity = activity;
        // A null value throws here, so a null emission never changes the loader state.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean booleanValue = bool.booleanValue();
        LoaderManager loaderManager = pharmActivity.loaderManager;
        // A missing loader manager is reported as an uninitialised property and throws instead of
        // being skipped.
        if (loaderManager != null) {
            loaderManager.setLoading(booleanValue);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
            throw null;
        }
    }
}
