/*
 * Observes ErrorType emissions on the refund topic selection screen. Each one is handed to the
 * activity's error dialog presenter, together with the activity and its view model.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorDialogPresenter;

public final class ErrorDisplayObserver implements Observer {
    public final RefundRequestTopicSelectionActivity activity;

    public ErrorDisplayObserver(RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity) {
        this.activity = refundRequestTopicSelectionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ErrorType errorType = (ErrorType) obj;
        RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity = this.activity;
        // A null error type throws before the presenter is looked up.
        Intrinsics.checkNotNullExpressionValue(errorType, "it");
        ErrorDialogPresenter errorDisplayer = refundRequestTopicSelectionActivity.errorDisplayer;
        if (errorDisplayer != null) {
            errorDisplayer.showErrorDialog(errorType, refundRequestTopicSelectionActivity, refundRequestTopicSelectionActivity.getViewModel());
        } else {
            // The presenter is a late-initialised field, so an emission that arrives before it is
            // assigned throws instead of showing a dialog.
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
    }
}
