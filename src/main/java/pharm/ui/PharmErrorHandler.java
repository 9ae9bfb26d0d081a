/*
 * Routes a pharmacy request error to the activity's view model. It clears the loading flag, then
 * passes the throwable on together with a dialog action chosen from the view model's status flag.
 */
package pharm.ui;

import com.renletix.obnetec.ui.pharm.view.PharmActivity;

import app.errordialog.ErrorDialogAction;

import app.family2.FamilyViewModel;

import app.pharmacy.ErrorCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PharmErrorHandler implements ErrorCallback {

    public final PharmActivity activity;

    public PharmErrorHandler(PharmActivity pharmActivity) {
        activity = pharmActivity;
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        PharmActivity pharmActivity = activity;
        PharmActivity.Companion companion = PharmActivity.Companion;
        FamilyViewModel viewModel = pharmActivity.getViewModel();
        Objects.requireNonNull(viewModel);
        // When isStatusEnabled is true, the error dialog exits the activity; otherwise it only
        // dismisses itself.
        ErrorDialogAction action = viewModel.isStatusEnabled() ? ErrorDialogAction.EXIT_ACTIVITY : ErrorDialogAction.DISMISS_ONLY;
        // Loading is set to false before the error is handed on, so it is already cleared when
        // handleError runs.
        viewModel.isLoading.setValue(Boolean.FALSE);
        viewModel.handleError(th, action);
    }
}
