/*
 * Observes a Unit event and finishes the refund topic selection activity. The payload is cast but
 * otherwise unused, so any Unit emission closes the screen.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;

import kotlin.Unit;

public final class FinishScreenObserver implements Observer {
    public final RefundRequestTopicSelectionActivity activity;

    public FinishScreenObserver(RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity) {
        this.activity = refundRequestTopicSelectionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
        this.activity.finish();
    }
}
