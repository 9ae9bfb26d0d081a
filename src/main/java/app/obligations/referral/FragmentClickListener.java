/*
 * One click listener class serves three handlers of the referral details fragment, and the action
 * number picks among them. Action 0 runs onSelectionViewClicked with the clicked view, 1 runs
 * onContinueClicked, and any other value runs onCancelClicked. Every branch brackets its handler
 * with ClickTrace enter and exit calls.
 */
package app.obligations.referral;

import android.view.View;

import okhttp.tracing.ClickTrace;

public final class FragmentClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener runs.
    public final int action;
    /**
     * The handlers are called as static methods, so they take this fragment as an explicit
     * argument.
     */
    public final ReferralDetailsFragment fragment;

    public FragmentClickListener(ReferralDetailsFragment referralDetailsFragment, int action) {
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
                    // Enter is recorded before the handler, so the trace covers its whole run.
                    ClickTrace.onClickEnter(view);
                    try {
                        ReferralDetailsFragment.onSelectionViewClicked(fragment, view);
                        ClickTrace.onClickExit();
                        return;
                    } catch (Throwable e) {
                        // Exit is also recorded on the failure path, which keeps enter and exit
                        // paired, and the original Throwable is rethrown unchanged.
                        ClickTrace.onClickExit();
                        throw e;
                    }
                }
            case 1:
                {
                    ReferralDetailsFragment fragment = this.fragment;
                    int defaultValue = ReferralDetailsFragment.DEFAULT_VALUE;
                    ClickTrace.onClickEnter(view);
                    try {
                        ReferralDetailsFragment.onContinueClicked(fragment);
                        ClickTrace.onClickExit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.onClickExit();
                        throw e;
                    }
                }
            // Every action other than 0 and 1, negatives included, ends up here.
            default:
                {
                    ReferralDetailsFragment fragment = this.fragment;
                    int defaultValue = ReferralDetailsFragment.DEFAULT_VALUE;
                    ClickTrace.onClickEnter(view);
                    try {
                        ReferralDetailsFragment.onCancelClicked(fragment);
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
