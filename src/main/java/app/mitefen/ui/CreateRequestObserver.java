/*
 * Observes RefundRequestArgs emissions on the refund topic selection screen and opens the
 * create/edit refund request screen for a new request. The intent combines the emitted args with
 * the selected index and member id number, both read from the activity's view model at the moment
 * of the emission.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestActivity;
import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

import app.casework.ServiceRequestDetails;

import refund.RefundRequestArgs;

import request.RequestAction;

public final class CreateRequestObserver implements Observer {
    public final RefundRequestTopicSelectionActivity activity;

    public CreateRequestObserver(RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity) {
        this.activity = refundRequestTopicSelectionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        RefundRequestArgs refundRequestArgs = (RefundRequestArgs) obj;
        RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity = this.activity;
        // A null emission throws here, before any intent is built.
        Intrinsics.checkNotNullExpressionValue(refundRequestArgs, "it");
        // RequestAction.NEW_REQUEST marks the launch as a new request, and its result comes back
        // to this activity under request code 1002.
        refundRequestTopicSelectionActivity.startActivityForResult(CreateEditRefundRequestActivity.createIntent(refundRequestTopicSelectionActivity, refundRequestTopicSelectionActivity.getViewModel().getSelectedIndex(), refundRequestTopicSelectionActivity.getViewModel().getMemberIdNumber(), RequestAction.NEW_REQUEST, null, refundRequestArgs), 1002);
    }
}
