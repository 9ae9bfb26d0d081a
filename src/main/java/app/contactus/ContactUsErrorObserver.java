/*
 * Shows an error dialog for each ErrorType the observed data emits by delegating to the activity's
 * ErrorDialogPresenter, together with the activity and its ErrorViewModel. Both activity fields
 * must be set before the first emission. The presenter is checked first, and a missing one throws
 * UninitializedPropertyAccessException before the view model is looked at.
 */
package app.contactus;

import androidx.lifecycle.Observer;

import app.error.ErrorViewModel;
import app.errordialog.ErrorType;

import com.renletix.obnetec.ui.contactus.view.ContactUsActivity;

import kotlin.jvm.internal.Intrinsics;
import errordialog.ErrorDialogPresenter;

public final class ContactUsErrorObserver implements Observer {
    public final ContactUsActivity activity;

    public ContactUsErrorObserver(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ErrorType errorType = (ErrorType) value;
        ContactUsActivity activity = this.activity;
        // A null emission fails here with a NullPointerException.
        Intrinsics.checkNotNullExpressionValue(errorType, "it");
        ErrorDialogPresenter errorDialogPresenter = activity.errorDialogPresenter;
        if (errorDialogPresenter != null) {
            ErrorViewModel viewModel = activity.contactUsActivityViewModel;
            if (viewModel != null) {
                errorDialogPresenter.showErrorDialog(errorType, activity, viewModel);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("contactUsActivityViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
        throw null;
    }
}
