/*
 * Routes a view click to the summary fragment, choosing the action by actionId: 0 opens the cancel
 * dialog and any other value toggles the expanded section. Each click is wrapped in a ClickTrace
 * begin and end pair.
 */
package zalravex;

import android.view.View;

import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;

import okhttp.tracing.ClickTrace;

public final class SummaryButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 is distinguished, and every other value takes the default
     * branch.
     */
    public final int actionId;
    public final RequestFromDoctorSummaryFragment fragment;

    public SummaryButtonClickListener(RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = requestFromDoctorSummaryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                int noType = RequestFromDoctorSummaryFragment.NO_TYPE;
                // The finally block ends the trace even when the fragment call throws, so begin
                // and end stay paired.
                ClickTrace.begin(view);
                try {
                    requestFromDoctorSummaryFragment.showCancelDialog();
                    return;
                } finally {
                    ClickTrace.end();
                }
            }
            default: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                int noType = RequestFromDoctorSummaryFragment.NO_TYPE;
                ClickTrace.begin(view);
                try {
                    requestFromDoctorSummaryFragment.onExpandToggleClicked();
                    return;
                } finally {
                    ClickTrace.end();
                }
            }
        }
    }
}
