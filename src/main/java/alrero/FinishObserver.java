/*
 * Finishes the held activity whenever the observed LiveData emits, whatever the value, null
 * included, because onChanged never reads it.
 */
package alrero;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.covid19.recover.view.CoronaRecoveringApprovalActivity;

public final class FinishObserver implements Observer {
    public final CoronaRecoveringApprovalActivity activity;

    public FinishObserver(CoronaRecoveringApprovalActivity coronaRecoveringApprovalActivity) {
        this.activity = coronaRecoveringApprovalActivity;
    }

    @Override
    public final void onChanged(Object o) {
        this.activity.finish();
    }
}
