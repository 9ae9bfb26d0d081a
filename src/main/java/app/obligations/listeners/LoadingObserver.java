/*
 * Mirrors a Boolean loading state onto the obligation request activity by passing each emitted
 * value, unchanged and possibly null, to its setLoading method.
 */
package app.obligations.listeners;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

public final class LoadingObserver implements Observer<Boolean> {
    public final ObligationRequestActivityV2 activity;

    public LoadingObserver(ObligationRequestActivityV2 obligationRequestActivityV2) {
        this.activity = obligationRequestActivityV2;
    }

    @Override
    public final void onChanged(Boolean bool) {
        this.activity.setLoading(bool);
    }
}
