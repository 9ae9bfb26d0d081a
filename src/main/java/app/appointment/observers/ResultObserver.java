/*
 * Reacts to LiveData updates for a future-appointment fragment, with one observer class serving
 * several streams. The index given at construction picks which branch of onChanged runs for every
 * value. The branches hide the loading view, show a disclaimer or double-appointment dialog, open
 * the results screen with extras copied from an incoming entity, show an approval error popup,
 * toggle an optional view or open the edit screen. Several branches cast the value to the type
 * they expect, so an instance must only observe a stream of that type.
 */
package app.appointment.observers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import appointment.ApprovalErrorType;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.flutter.switch_it.results.FlutterBelvoLorResultsActivity;
import com.renletix.obnetec.ui.flutter.switch_it.results.model.NavigateToBelvoLorResultsEntity;

import app.common2.DialogUtils;

import java.util.Date;

import serviceprovider.ExpandableServiceProviderDetails;

public final class ResultObserver implements Observer<Object> {
    /**
     * Fixed per instance. Values 0 to 5 select a branch; any other value falls to the default.
     */
    public final int caseIndex;
    public final FutureAppointmentFragment fragment;

    @Override
    public final void onChanged(Object value) {
        int visibility;
        FutureAppointmentFragment futureAppointmentFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                // The loading view is hidden whatever value arrives.
                futureAppointmentFragment.loadingView.setVisibility(View.GONE);
                return;
            case 1:
                AppointmentDetailsViewModel appointmentDetailsViewModel = futureAppointmentFragment.viewModel;
                String itemId = appointmentDetailsViewModel.sourceId;
                // A missing source id reaches both dialog listeners as the string "0".
                if (itemId == null) {
                    itemId = "0";
                }
                int itemCode = appointmentDetailsViewModel.position;
                // The positive button listener and the show listener get the same id, code and
                // trailing 0 argument, so both act on the same item.
                SummaryDialogButtonListener positiveAction = new SummaryDialogButtonListener(itemId, itemCode, 0);
                // No negative action is passed, and the second button text argument is 0.
                DialogUtils.showDialogWithShowListener(futureAppointmentFragment.getActivity(), R.string.add_docs_juvenile_disclaimer_action_button_text, 0, R.string.add_docs_juvenile_disclaimer_title, R.string.add_docs_juvenile_disclaimer_subtitle, positiveAction, null, R.drawable.ic_summary_options_number, new SummaryShowListener(itemId, itemCode, 0));
                return;
            case 2:
                Fragment fragment = futureAppointmentFragment;
                // The unchecked cast throws ClassCastException for any other value type. A null
                // value throws NullPointerException at the first getter.
                NavigateToBelvoLorResultsEntity navigateToBelvoLorResultsEntity = (NavigateToBelvoLorResultsEntity) value;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the value arrives.
                Context requireContext = fragment.requireContext();
                int memberId = navigateToBelvoLorResultsEntity.getMemberId();
                int memberIdCode = navigateToBelvoLorResultsEntity.getMemberIdCode();
                String appointmentId = navigateToBelvoLorResultsEntity.getAppointmentId();
                String doctorName = navigateToBelvoLorResultsEntity.getDoctorName();
                String doctorSpeciality = navigateToBelvoLorResultsEntity.getDoctorSpeciality();
                Date appointmentDate = navigateToBelvoLorResultsEntity.getAppointmentDate();
                String waitingListStatus = navigateToBelvoLorResultsEntity.getWaitingListStatus();
                String visitDescription = navigateToBelvoLorResultsEntity.getVisitDescription();
                ExpandableServiceProviderDetails expendableServiceProviderDetails = navigateToBelvoLorResultsEntity.getExpendableServiceProviderDetails();
                boolean defaultPreferences = navigateToBelvoLorResultsEntity.getDefaultPreferences();
                // Each field travels under its own extra key, so the results activity must read
                // exactly these key strings. The Date goes in as a Serializable extra.
                Intent intent = new Intent(requireContext, FlutterBelvoLorResultsActivity.class);
                intent.putExtra("EXTRA_MEMBER_ID", memberId);
                intent.putExtra("EXTRA_MEMBER_ID_CODE", memberIdCode);
                intent.putExtra("EXTRA_APPOINTMENT_ID", appointmentId);
                intent.putExtra("EXTRA_DOCTOR_NAME", doctorName);
                intent.putExtra("EXTRA_DOCTOR_SPECIALITY", doctorSpeciality);
                intent.putExtra("EXTRA_APPOINTMENT_DATE", appointmentDate);
                intent.putExtra("EXTRA_WAITING_LIST_STATUS", waitingListStatus);
                intent.putExtra("EXTRA_VISIT_DESCRIPTION", visitDescription);
                intent.putExtra("EXTRA_EXPENDABLE_SERVICE_PROVIDER_DETAILS", expendableServiceProviderDetails);
                intent.putExtra("EXTRA_DEFAULT_PREFERENCES", defaultPreferences);
                fragment.startActivity(intent);
                return;
            case 3:
                ApprovalErrorType approvalErrorType = (ApprovalErrorType) value;
                // The popup gets the casted error type unchanged and a context that requires the
                // fragment to be attached.
                futureAppointmentFragment.officePopupPresenter.show2(futureAppointmentFragment.requireContext(), approvalErrorType);
                return;
            case 4:
                // A null value would throw on unboxing. False shows nothing and returns.
                if (((Boolean) value).booleanValue()) {
                    // Each dialog listener is built from the fragment and its own index, which
                    // selects that listener's behaviour.
                    DialogUtils.showDialogWithListeners(futureAppointmentFragment.getActivity(), R.string.edit_dialog_blue_button_text, R.string.edit_dialog_white_button_text, R.string.edit_dialog_double_appointment_title, R.string.edit_dialog_double_appointment_body, new CancelConfirmButtonListener(futureAppointmentFragment, 1), new PermissionDialogListener(futureAppointmentFragment, 0), R.drawable.ic_result, new CancelShowListener(futureAppointmentFragment, 1), new CancelDismissListener(futureAppointmentFragment, 1));
                    return;
                }
                return;
            case 5:
                if (((Boolean) value).booleanValue()) {
                    // False removes the view from layout
                    // rather than leaving a blank space.
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                futureAppointmentFragment.optionalView.setVisibility(visibility);
                return;
            default:
                // Runs for any index outside 0 to 5 and ignores the value.
                futureAppointmentFragment.startEditActivity();
                return;
        }
    }

    public ResultObserver(FutureAppointmentFragment futureAppointmentFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = futureAppointmentFragment;
    }
}
