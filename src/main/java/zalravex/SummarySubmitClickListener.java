/*
 * Handles clicks on the summary's submit and expand controls, picking the action by actionId
 * inside a ClickTrace begin and end pair. Action 0 moves focus to a fixed view, hides the keyboard
 * and asks the parent view model to validate the fields. Any other value toggles the expanded
 * section.
 */
package zalravex;

import android.view.View;

import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;

import app.common2.KeyboardUtils;

import okhttp.tracing.ClickTrace;

public final class SummarySubmitClickListener implements View.OnClickListener {
    /**
     * 0 selects submit; every other value selects the toggle.
     */
    public final int actionId;
    public final RequestFromDoctorSummaryFragment fragment;

    public SummarySubmitClickListener(RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = requestFromDoctorSummaryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                int noType = RequestFromDoctorSummaryFragment.NO_TYPE;
                ClickTrace.begin(view);
                try {
                    requestFromDoctorSummaryFragment.focusView.requestFocus();
                    // When requireActivity() returns null the keyboard step is skipped, but validation still
                    // runs.
                    if (requestFromDoctorSummaryFragment.requireActivity() != null) {
                        KeyboardUtils.hideKeyboard(requestFromDoctorSummaryFragment.requireActivity());
                    }
                    // Validation runs last, after the focus and keyboard changes, on the parent
                    // view model's current field values.
                    requestFromDoctorSummaryFragment.parentViewModel.validateFields();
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
                    // Same toggle as the default action of SummaryButtonClickListener.
                    requestFromDoctorSummaryFragment.onExpandToggleClicked();
                    return;
                } finally {
                    ClickTrace.end();
                }
            }
        }
    }
}
