/*
 * Handles the result of submitting the request. On completion it calls the fragment's showLoader
 * and sends a BiLogger event with the member id code and member id, but only for
 * ACTION_CREATE_CASE_REPLY_REQUEST. It then shows the waiting-days dialog using
 * presenter.waitingDays, which ApplicationTypesCallback sets when a matching type arrives.
 */
package app.medicinerequest;

import app.errordialog.ErrorDialogAction;

import app.servicerequest.ServiceRequestApi;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestPresenter;

import app.landevex.BiLogger;

public final class SubmitCallback implements ServiceRequestApi.CompletionCallback {
    public final MedicineApprovalRequestPresenter presenter;

    public SubmitCallback(MedicineApprovalRequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onComplete() {
        ((MedicineApprovalRequestFragment) presenter.view).showLoader();
        // presenter.action must be non-null, since equals is called on it.
        if (presenter.action.equals("ACTION_CREATE_CASE_REPLY_REQUEST")) {
            BiLogger.logEventWithIds("1399:1545:2119:2041", String.valueOf(presenter.memberIdCode), presenter.memberId);
        }
        ((MedicineApprovalRequestFragment) presenter.view).showWaitingDaysDialog(presenter.waitingDays);
    }

    @Override
    public final void onError(Throwable throwable) {
        ((MedicineApprovalRequestFragment) presenter.view).showLoader();
        // A retryable error gets the retry dialog in edit mode; any other error is shown as it is.
        if (presenter.isTechnicalError(throwable)) {
            // Outside edit mode, a technical error is handled the same way as any other error.
            if (presenter.editMode) {
                ((MedicineApprovalRequestFragment) presenter.view).showRetryDialog(R.string.failed_to_edit_document, ui.dialog2.DialogButtonActions.S);
            } else {
                presenter.handleError(throwable, ErrorDialogAction.DISMISS_ONLY);
            }
        } else {
            presenter.handleError(throwable, ErrorDialogAction.DISMISS_ONLY);
        }
    }
}
