/*
 * Each error type the observed data emits is passed to the presenter held by the activity's
 * analyticsTracker field, together with the activity and its view model.
 */
package tytostatus;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import com.renletix.obnetec.ui.tyto.activitystate.view.TytoActivityStateActivity;
import errordialog.ErrorDialogPresenter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows each status error of the activity-state screen through the activity's error dialog presenter.
 */
public final class ActivityStateObserver implements Observer<ErrorType> {

    public final TytoActivityStateActivity activity;

    public ActivityStateObserver(TytoActivityStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ErrorType errorType) {
        ErrorDialogPresenter errorDialogPresenter = activity.analyticsTracker;
        if (errorDialogPresenter == null) {
            // If the field was never set, this throws Kotlin's uninitialized-property exception
            // naming it. The throw after it only ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("analyticsTracker");
            throw null;
        }
        errorDialogPresenter.showErrorDialog(errorType, activity, activity.getViewModel());
    }
}
