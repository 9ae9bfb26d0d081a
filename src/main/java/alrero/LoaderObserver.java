/*
 * Passes each Boolean emitted by a LiveData to the activity's LoaderManager through setLoading.
 */
package alrero;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.covid19.recover.view.CoronaRecoveringApprovalActivity;

import kotlin.jvm.internal.Intrinsics;

import loader.LoaderManager;

public final class LoaderObserver implements Observer {
    public final CoronaRecoveringApprovalActivity activity;

    public LoaderObserver(CoronaRecoveringApprovalActivity coronaRecoveringApprovalActivity) {
        this.activity = coronaRecoveringApprovalActivity;
    }

    @Override
    public final void onChanged(Object o) {
        // Null is rejected before unboxing; a non-Boolean value fails with ClassCastException at
        // the cast below.
        Intrinsics.checkNotNullExpressionValue(o, "it");
        boolean booleanValue = ((Boolean) o).booleanValue();
        LoaderManager loaderManager = this.activity.loaderManager;
        if (loaderManager != null) {
            loaderManager.setLoading(booleanValue);
        } else {
            // Reached when the activity has not assigned loaderManager; throw null is never
            // executed because this call throws.
            Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
            throw null;
        }
    }
}
