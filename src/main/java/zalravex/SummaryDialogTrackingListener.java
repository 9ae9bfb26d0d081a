/*
 * Logs an analytics event when a dialog appears, choosing among four event ids by actionId and the
 * view model's editing mode. Nothing else changes, and the dialog interface passed in is not used.
 */
package zalravex;

import android.content.DialogInterface;

import app.landevex.BiLogger;

import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;
import com.renletix.obnetec.ui.rensarel.summary.SummaryViewModel;

public final class SummaryDialogTrackingListener implements DialogInterface.OnShowListener {
    /**
     * 0 selects the first pair of ids; any other value selects the second.
     */
    public final int actionId;
    public final RequestFromDoctorSummaryFragment fragment;

    public SummaryDialogTrackingListener(RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = requestFromDoctorSummaryFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.actionId) {
            case 0: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
                // Read at show time, so the ids reflect the parent view model when the dialog
                // opens, not when the listener was built.
                String requestId = String.valueOf(requestFromDoctorSummaryFragment.parentViewModel.memberIdCode);
                String requestCode = requestFromDoctorSummaryFragment.parentViewModel.memberId;
                // isEditing true gives the first id of the pair, false the second.
                BiLogger.logEventWithIds(summaryViewModel.isEditing ? "1972:2217:2395:1611" : "1972:2021:2395:2041", requestId, requestCode);
                return;
            }
            default: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
                String requestId = String.valueOf(requestFromDoctorSummaryFragment.parentViewModel.memberIdCode);
                String requestCode = requestFromDoctorSummaryFragment.parentViewModel.memberId;
                // Same selection as action 0, with a different pair of ids.
                BiLogger.logEventWithIds(summaryViewModel.isEditing ? "1972:1975:2386:2041" : "1972:2021:2399:2041", requestId, requestCode);
                return;
            }
        }
    }
}
