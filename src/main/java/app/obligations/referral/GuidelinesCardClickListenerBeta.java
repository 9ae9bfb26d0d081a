/*
 * Click listener for the guidelines card with the mapping reversed from
 * GuidelinesCardClickListener. Action 0 runs onEmailClicked, and any other value runs
 * onToggleClicked, so the same number selects the opposite handler here. Every call is wrapped in
 * ClickTrace enter and exit.
 */
package app.obligations.referral;

import android.view.View;

import com.renletix.obnetec.ui.obligations.referraldetails.view.ObligationRequestExpandableGuidelinesCard;

import okhttp.tracing.ClickTrace;

public final class GuidelinesCardClickListenerBeta implements View.OnClickListener {
    // Selects which card handler this listener runs.
    public final int action;
    public final ObligationRequestExpandableGuidelinesCard card;

    public GuidelinesCardClickListenerBeta(ObligationRequestExpandableGuidelinesCard card, int action) {
        this.action = action;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    ObligationRequestExpandableGuidelinesCard card = this.card;
                    int defaultValue = ObligationRequestExpandableGuidelinesCard.DEFAULT_VALUE;
                    ClickTrace.onClickEnter(view);
                    try {
                        // Action 0 here means the email handler, not the toggle.
                        ObligationRequestExpandableGuidelinesCard.onEmailClicked(card);
                        ClickTrace.onClickExit();
                        return;
                    } catch (Throwable e) {
                        // Exit is recorded even when the handler throws, so the trace stays
                        // paired, and the Throwable is rethrown unchanged.
                        ClickTrace.onClickExit();
                        throw e;
                    }
                }
            // Any non-zero action, such as 1, toggles the card.
            default:
                {
                    ObligationRequestExpandableGuidelinesCard card = this.card;
                    int defaultValue = ObligationRequestExpandableGuidelinesCard.DEFAULT_VALUE;
                    ClickTrace.onClickEnter(view);
                    try {
                        ObligationRequestExpandableGuidelinesCard.onToggleClicked(card);
                        ClickTrace.onClickExit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.onClickExit();
                        throw e;
                    }
                }
        }
    }
}
