/*
 * Opens the text input component fragment on the obligation request activity for each emitted
 * event kind, passing the kind unchanged as showFragment's third argument with no bundle.
 */
package app.obligations.listeners;

import androidx.lifecycle.Observer;

import app.referral.ReferralEvent;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

public final class TextInputObserver implements Observer<ReferralEvent.EventKind> {
    public final ObligationRequestActivityV2 activity;

    public TextInputObserver(ObligationRequestActivityV2 obligationRequestActivityV2) {
        this.activity = obligationRequestActivityV2;
    }

    @Override
    public final void onChanged(ReferralEvent.EventKind eventKind) {
        this.activity.showFragment("TextInputComponentFragment", null, eventKind);
    }
}
