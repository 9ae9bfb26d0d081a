package com.renletix.obnetec.ui.custom.checkabledislaimer;

import android.text.style.ClickableSpan;
import android.view.View;

import app.renrelix.WhoJoinFragment;

/**
 * Clickable span for disclaimer terms link.
 */
public final class TermsLinkSpan extends ClickableSpan {

    public final DisclaimerState state;

    public TermsLinkSpan(final DisclaimerState disclaimerState) {
        super();
        state = disclaimerState;
    }

    /**
     * This method is called when the span is clicked.
     *
     * @param widget The view that the click event occurred in.
     */
    @Override
    public void onClick(final View widget) {
        // The listener is read at click time, so one set after the span was created still applies.
        // If no listener is set, the click does nothing.
        CheckableDisclaimerView.OnDisclaimerTermsListener listener = state.termsListener;

        if (listener != null) {
            ((WhoJoinFragment) listener).viewModel.urlToOpen.setValue("http://www.healthfund.example/SIP_STORAGE/FILES/9/7549.pdf");
        }
    }
}
