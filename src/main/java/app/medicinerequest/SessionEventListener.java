/*
 * Button handler for dialogs shown by the medicine approval request fragment, choosing its action
 * from the type code. Type 0 puts the presenter into a loading state. Any other type completes the
 * screen: it sets an OK result, hands the activity to the event sink on a path picked by the
 * session's connection strength, then finishes the activity.
 */
package app.medicinerequest;

import android.app.Activity;
import app.juniper.ConnectionStrength;
import app.navigation3.CallbackActivity;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class SessionEventListener implements DialogButton.ButtonListener {
    public final MedicineApprovalRequestFragment fragment;
    public final int type;

    public SessionEventListener(MedicineApprovalRequestFragment medicineApprovalRequestFragment, int type) {
        this.type = type;
        this.fragment = medicineApprovalRequestFragment;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        int type = this.type;
        MedicineApprovalRequestFragment medicineApprovalRequestFragment = this.fragment;
        switch (type) {
            case 0:
                medicineApprovalRequestFragment.presenter.setLoading(true);
                return;
            default:
                int fragmentDefault = MedicineApprovalRequestFragment.DEFAULT_VALUE;
                // The result is set before the navigator runs and before
                // finish.
                medicineApprovalRequestFragment.requireActivity().setResult(Activity.RESULT_OK);
                // A weak strength takes its own follow-up path
                if (medicineApprovalRequestFragment.helper.getSession().type == ConnectionStrength.WEAK) {
                    // Both sink calls cast the host activity to CallbackActivity, so the fragment
                    // must be hosted by one, or the cast throws.
                    medicineApprovalRequestFragment.eventSink.handleWeak((CallbackActivity) medicineApprovalRequestFragment.requireActivity());
                } else {
                    medicineApprovalRequestFragment.eventSink.handleDefault((CallbackActivity) medicineApprovalRequestFragment.requireActivity());
                }
                medicineApprovalRequestFragment.requireActivity().finish();
                return;
        }
    }
}
