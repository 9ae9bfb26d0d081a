/*
 * Passes each boolean loading flag to the activity's LoaderManager through showLoader.
 */
package app.obligations.listeners;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;

import loader.LoaderManager;
import kotlin.jvm.internal.Intrinsics;

public final class LoaderObserver implements Observer<Boolean> {
    public final ObligationRequestEditActivityV2 activity;

    public LoaderObserver(ObligationRequestEditActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ObligationRequestEditActivityV2 obligationActivity = activity;
        // A null emission throws instead of counting as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // The manager is held in the activity's binding field. If that field is not set before the
        // first emission, the branch below throws.
        LoaderManager loaderManager = obligationActivity.binding;
        if (loaderManager != null) {
            loaderManager.showLoader(bool.booleanValue());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
            throw null;
        }
    }
}
