/*
 * Logs an analytics event when a dialog is shown, tagged with the member code and id from the
 * parent view model. actionId 0 logs one fixed event id; any other value picks one of two ids by
 * editing mode. SummaryOptionsListener uses action 0 for its remove-section confirmation.
 */
package zalravex;

import android.content.DialogInterface;

import app.landevex.BiLogger;

import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;
import com.renletix.obnetec.ui.rensarel.summary.SummaryViewModel;

import java.util.Objects;

public final class SummaryDialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Only 0 is distinguished; every other value shares the default branch.
     */
    public final int actionId;
    public final RequestFromDoctorSummaryFragment fragment;

    public SummaryDialogShowListener(RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = requestFromDoctorSummaryFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.actionId) {
            case 0: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
                String requestId = String.valueOf(requestFromDoctorSummaryFragment.parentViewModel.memberIdCode);
                String requestCode = requestFromDoctorSummaryFragment.parentViewModel.memberId;
                // Throws NullPointerException when the view model is missing, even though only the
                // ids are logged in this branch.
                Objects.requireNonNull(summaryViewModel);
                BiLogger.logEventWithIds("1972:2021:2393:2041", requestId, requestCode);
                return;
            }
            default: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
                String requestId = String.valueOf(requestFromDoctorSummaryFragment.parentViewModel.memberIdCode);
                String requestCode = requestFromDoctorSummaryFragment.parentViewModel.memberId;
                // Editing mode selects the first id, a new request the second.
                BiLogger.logEventWithIds(summaryViewModel.isEditing ? "1972:2217:2397:2041" : "1972:2021:2397:2041", requestId, requestCode);
                return;
            }
        }
    }
}
