/*
 * Shows the not-registered-as-payer continue dialog each time the event fires. Each event creates
 * a fresh dialog and overwrites the activity's navigator reference with it, so
 * NotRegisteredDialogListener can reach and dismiss the dialog that is currently shown.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;

import java.util.Objects;

import kotlin.Unit;

public final class NotRegisteredPayerObserver implements Observer<Unit> {

    public final RefundRequestTopicSelectionActivity activity;

    public NotRegisteredPayerObserver(RefundRequestTopicSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Unit unit) {
        RefundRequestTopicSelectionActivity activity = this.activity;
        RefundRequestTopicSelectionActivity.Companion companion2 = RefundRequestTopicSelectionActivity.Companion;
        Objects.requireNonNull(activity);
        ContinueDialogFragment continueDialogFragment = new ContinueDialogFragment();
        // Assigned before show, so the listener's callbacks find this instance.
        activity.navigator = continueDialogFragment;
        continueDialogFragment.setListener(new NotRegisteredDialogListener(activity));
        continueDialogFragment.show(activity.getSupportFragmentManager(), "RefundRequestNotRegisteredAsPayerDialogFragment");
    }
}
