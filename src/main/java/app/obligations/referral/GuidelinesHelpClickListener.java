/*
 * Click listener for the referral details fragment with two behaviours chosen by the action
 * number. Action 0 forwards the click to the guidelines card's arrow button. Any other value emits
 * ReferralEvent.SHOW_GUIDELINES_REQUESTED through the view model's coordinator provider. Both
 * paths are wrapped in ClickTrace enter and exit calls.
 */
package app.obligations.referral;

import android.view.View;

import com.renletix.obnetec.ui.obligations.referraldetails.view.ObligationRequestExpandableGuidelinesCard;

import app.referral.ReferralEvent;

import okhttp.tracing.ClickTrace;
import kotlin.jvm.internal.Intrinsics;

public final class GuidelinesHelpClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener runs.
    public final int action;
    public final ReferralDetailsFragment fragment;

    public GuidelinesHelpClickListener(ReferralDetailsFragment referralDetailsFragment, int action) {
        this.action = action;
        this.fragment = referralDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    ReferralDetailsFragment fragment = this.fragment;
                    int defaultValue = ReferralDetailsFragment.DEFAULT_VALUE;
                    ClickTrace.onClickEnter(view);
                    try {
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        ObligationRequestExpandableGuidelinesCard card = fragment.guidelinesCard;
                        // An unset guidelinesCard throws UninitializedPropertyAccessException,
                        // which is caught below only to close the trace before it is rethrown.
                        if (card == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("guidelinesCard");
                            throw null;
                        }
                        // performClick runs the arrow button's own click listener and sends its
                        // click accessibility event, so this tap acts like a tap on the arrow
                        // itself.
                        card.arrowButton.performClick();
                        ClickTrace.onClickExit();
                        return;
                    } catch (Throwable e) {
                        // Exit on the failure path keeps the trace paired, and the Throwable
                        // propagates unchanged.
                        ClickTrace.onClickExit();
                        throw e;
                    }
                }
            default:
                {
                    ReferralDetailsFragment fragment = this.fragment;
                    int defaultValue = ReferralDetailsFragment.DEFAULT_VALUE;
                    ClickTrace.onClickEnter(view);
                    try {
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        // The event goes out through completionEvents for whatever collects it;
                        // this listener does nothing further.
                        fragment.getViewModel().coordinatorProvider.completionEvents.emit(ReferralEvent.SHOW_GUIDELINES_REQUESTED);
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
