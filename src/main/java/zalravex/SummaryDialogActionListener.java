/*
 * Serves two roles for the summary screen. As a list item click listener it opens the clicked
 * section for editing. As a dialog button listener it logs a fixed analytics event with the member
 * code and id, then dismisses the dialog. SummaryDialogObserver attaches it to the single button
 * of its error dialog.
 */
package zalravex;

import app.landevex.BiLogger;

import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;
import com.renletix.obnetec.ui.rensarel.summary.SummaryViewModel;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Objects;

public final class SummaryDialogActionListener implements ButtonListMvvm.ItemClickListener, DialogButton.ButtonListener {
    public final RequestFromDoctorSummaryFragment fragment;

    public SummaryDialogActionListener(RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment) {
        this.fragment = requestFromDoctorSummaryFragment;
    }

    @Override // ui.dialog2.DialogButton.ButtonListener
    public final void onDialogButtonClick(CustomDialog customDialog) {
        RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
        SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
        String requestId = String.valueOf(requestFromDoctorSummaryFragment.parentViewModel.memberIdCode);
        String requestCode = requestFromDoctorSummaryFragment.parentViewModel.memberId;
        // Fails fast with NullPointerException if the fragment has no view model; its value is
        // otherwise unused here.
        Objects.requireNonNull(summaryViewModel);
        BiLogger.logEventWithIds("1972:2021:2398:2062:1611", requestId, requestCode);
        // Only the dialog is closed; the screen stays open.
        customDialog.dismiss();
    }

    @Override // com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm.ItemClickListener
    public final void onItemClick(int i) {
        RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
        int noType = RequestFromDoctorSummaryFragment.NO_TYPE;
        requestFromDoctorSummaryFragment.editSection(i);
    }
}
