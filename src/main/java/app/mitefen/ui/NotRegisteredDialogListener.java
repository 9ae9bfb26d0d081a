/*
 * Routes the outcomes of the not-registered continue dialog back into the topic selection
 * activity's view model. Continue, dismissal and a cancel request each fire dialogResultEvent,
 * while close fires closeEvent instead. Every callback except onDismissed then dismisses the
 * dialog that the activity holds in its navigator field, which NotRegisteredPayerObserver sets
 * when it shows the dialog.
 */
package app.mitefen.ui;

import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;

public final class NotRegisteredDialogListener implements ContinueDialogFragment.Listener {

    public final RefundRequestTopicSelectionActivity activity;

    public NotRegisteredDialogListener(RefundRequestTopicSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContinue() {
        RefundRequestTopicSelectionActivity activity = this.activity;
        RefundRequestTopicSelectionActivity.Companion companion2 = RefundRequestTopicSelectionActivity.Companion;
        activity.getViewModel().dialogResultEvent.setValue(null);
        ContinueDialogFragment continueDialogFragment = this.activity.navigator;
        // The navigator reference is checked for null, so a missing dialog is skipped instead of
        // failing.
        if (continueDialogFragment != null) {
            continueDialogFragment.dismissDialog();
        }
    }

    @Override
    public final void onClose() {
        RefundRequestTopicSelectionActivity activity = this.activity;
        RefundRequestTopicSelectionActivity.Companion companion2 = RefundRequestTopicSelectionActivity.Companion;
        // Close sends its own event, so observers can tell closing apart from the other outcomes,
        // which all share dialogResultEvent.
        activity.getViewModel().closeEvent.setValue(null);
        ContinueDialogFragment continueDialogFragment = this.activity.navigator;
        if (continueDialogFragment != null) {
            continueDialogFragment.dismissDialog();
        }
    }

    // The dialog is already going away here, so it is not dismissed again.
    @Override
    public final void onDismissed() {
        RefundRequestTopicSelectionActivity activity = this.activity;
        RefundRequestTopicSelectionActivity.Companion companion2 = RefundRequestTopicSelectionActivity.Companion;
        activity.getViewModel().dialogResultEvent.setValue(null);
    }

    @Override
    public final void onCancelRequested() {
        RefundRequestTopicSelectionActivity activity = this.activity;
        RefundRequestTopicSelectionActivity.Companion companion2 = RefundRequestTopicSelectionActivity.Companion;
        // A cancel request reports the same result as continue.
        activity.getViewModel().dialogResultEvent.setValue(null);
        ContinueDialogFragment continueDialogFragment = this.activity.navigator;
        if (continueDialogFragment != null) {
            continueDialogFragment.dismissDialog();
        }
    }
}
