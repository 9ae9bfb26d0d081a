/*
 * Third kind-switched LiveData observer for FutureAppointmentFragment. Kind 0 fills the
 * appointment details from a FutureAppointmentEntry, 1 shows the cancellation confirm dialog when
 * the value is true, 2 opens AppointmentsActivity in edit mode, and any other kind hides the files
 * detail layout. Kind 0 also stores coordinates and a phone number in fragment fields. Kind 1
 * builds its dialog from the view model's current state and args, and kind 2 reads args, so those
 * must be set before either fires.
 */
package app.appointments.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.lifecycle.Observer;
import app.appointment4.FutureAppointmentEntry;
import app.appointment5.AppointmentSummary;
import app.appointments3.AppointmentParams;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity;
import serviceprovider.ExpandableServiceProviderDetails;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class AppointmentViewObserver implements Observer {
    public final int kind;
    public final FutureAppointmentFragment fragment;

    public AppointmentViewObserver(FutureAppointmentFragment futureAppointmentFragment, int kind) {
        this.kind = kind;
        this.fragment = futureAppointmentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only the cancel button uses this local; it has the same value as View.GONE.
        int hidden = View.GONE;
        switch (this.kind) {
            case 0: {
                FutureAppointmentFragment futureAppointmentFragment = this.fragment;
                FutureAppointmentEntry futureAppointmentEntry = (FutureAppointmentEntry) obj;
                // Address parts go to views by position: street to clinicNameView, city to
                // doctorNameView, region to serviceNameView and postal code to noteView.
                futureAppointmentFragment.clinicNameView.setText(futureAppointmentEntry.appointmentDetails.street);
                futureAppointmentFragment.doctorNameView.setText(futureAppointmentEntry.appointmentDetails.city);
                futureAppointmentFragment.serviceNameView.setText(futureAppointmentEntry.appointmentDetails.region);
                futureAppointmentFragment.noteView.setText(futureAppointmentEntry.appointmentDetails.postalCode);
                futureAppointmentFragment.latitude = futureAppointmentEntry.lat;
                futureAppointmentFragment.longitude = futureAppointmentEntry.lng;
                futureAppointmentFragment.dateView.setText(futureAppointmentEntry.waysOfArrivals);
                futureAppointmentFragment.phoneNumber = futureAppointmentEntry.numberToDial;
                futureAppointmentFragment.navigateButton.setVisibility(futureAppointmentEntry.showNavigateBtn ? View.VISIBLE : View.GONE);
                // dateView and timeView share the showWaysOfArrival flag, so they are shown or
                // hidden together.
                futureAppointmentFragment.dateView.setVisibility(futureAppointmentEntry.showWaysOfArrival ? View.VISIBLE : View.GONE);
                futureAppointmentFragment.timeView.setVisibility(futureAppointmentEntry.showWaysOfArrival ? View.VISIBLE : View.GONE);
                futureAppointmentFragment.editButton.setVisibility(futureAppointmentEntry.showEditBtn ? View.VISIBLE : View.GONE);
                futureAppointmentFragment.cancelButton.setVisibility(futureAppointmentEntry.showCancelBtn ? View.VISIBLE : hidden);
                // The content descriptions read back the text just set, so they must come after
                // the setText calls. For example, serviceNameView holding region X gets the date_x
                // template formatted with X.
                futureAppointmentFragment.serviceNameView.setContentDescription(String.format(futureAppointmentFragment.getString(R.string.date_x), futureAppointmentFragment.serviceNameView.getText()));
                futureAppointmentFragment.noteView.setContentDescription(String.format(futureAppointmentFragment.getString(R.string.appointment_hour_description), futureAppointmentFragment.noteView.getText()));
                futureAppointmentFragment.dateView.setContentDescription(String.format(futureAppointmentFragment.getString(R.string.appointment_ways_description), futureAppointmentFragment.dateView.getText()));
                return;
            }
            case 1: {
                FutureAppointmentFragment futureAppointmentFragment = this.fragment;
                Boolean showConfirm = (Boolean) obj;
                if (showConfirm == null ? false : showConfirm.booleanValue()) {
                    DialogButton.Builder builder = new DialogButton.Builder(R.string.confirm_dialog_blue_button);
                    // The confirm (blue) button is put in the negative slot and starts the
                    // cancellation through CancelAppointmentClickListener kind 1. The white button
                    // is in the positive slot and only records the event and closes, through
                    // CancelPopupClickListener kind 1.
                    builder.listener = new CancelAppointmentClickListener(futureAppointmentFragment, 1);
                    DialogButton dialogButton = new DialogButton(builder);
                    DialogButton.Builder builder2 = new DialogButton.Builder(R.string.confirm_dialog_white_button);
                    builder2.listener = new CancelPopupClickListener(futureAppointmentFragment, 1);
                    DialogButton dialogButton2 = new DialogButton(builder2);
                    // The popup title comes from the view model's current state rather than from
                    // the emitted value, which only triggers the dialog.
                    FutureAppointmentEntry futureAppointmentEntry = futureAppointmentFragment.viewModel.getCurrentState();
                    String visitCode = futureAppointmentFragment.viewModel.args.getVisitType();
                    String str;
                    // an extra message is shown only for visit code "8"
                    if (visitCode != null && visitCode.equals("8")) {
                        str = futureAppointmentFragment.getString(R.string.cancel_pop_up_body_text_corona_vaccine_case);
                    } else {
                        str = "";
                    }
                    CustomDialog.Builder builder3 = new CustomDialog.Builder(futureAppointmentFragment.requireActivity());
                    builder3.iconResId = R.drawable.ic_appointment_2;
                    builder3.title = futureAppointmentEntry.popupTitle;
                    builder3.positiveButton = dialogButton2;
                    builder3.negativeButton = dialogButton;
                    // An empty str leaves the builder's message as it is, so only visit code "8"
                    // adds body text.
                    if (!str.isEmpty()) {
                        builder3.message = str;
                    }
                    CustomDialog customDialog = new CustomDialog(builder3);
                    // Show listener kind 1 records the cancellation-popup event; dismiss listener
                    // kind 0 sets loadingState to false when the dialog closes.
                    customDialog.setOnShowListener(new PopupShowListener(futureAppointmentFragment, 1));
                    customDialog.show();
                    customDialog.setOnDismissListener(new PopupDismissListener(futureAppointmentFragment, 0));
                }
                return;
            }
            case 2: {
                FutureAppointmentFragment futureAppointmentFragment = this.fragment;
                AppointmentSummary appointmentSummary = futureAppointmentFragment.viewModel.args;
                int clinicId = appointmentSummary.getMemberIdCode();
                String doctorId = appointmentSummary.getMemberId();
                String doctorCode = appointmentSummary.getObjectType();
                String providerId = appointmentSummary.getObjectId();
                String employeeId = appointmentSummary.getEmployeeId();
                // -1 is used when the provider id is absent, and it travels on as the string "-1".
                int slotCount = appointmentSummary.getProviderId() != null ? appointmentSummary.getProviderId().intValue() : -1;
                String providerRole = appointmentSummary.getProviderRole();
                int facilityCode = appointmentSummary.getFacilityCode();
                String externalId = appointmentSummary.getExternalId();
                // The numeric values are passed as strings, for example a facility code of 12 as
                // "12". The trailing -1 is passed as an int.
                AppointmentParams ofDetailed = AppointmentParams.ofDetailed(clinicId, doctorId, doctorCode, providerId, employeeId, String.valueOf(slotCount), providerRole, String.valueOf(facilityCode), externalId, -1);
                ExpandableServiceProviderDetails expandableServiceProviderDetails = futureAppointmentFragment.viewModel.appointment;
                // The appointment date may be null, as in the files branch of AppointmentObserver.
                Intent intent = new Intent(futureAppointmentFragment.getContext(), AppointmentsActivity.class);
                // The edit-mode flag and, when the date is known, the current appointment's epoch
                // milliseconds go to AppointmentsActivity alongside the params.
                intent.putExtra("EXTRA_IS_IN_EDIT_MODE", true);
                intent.putExtra("EXTRA_APPOINTMENT_PARAMS", ofDetailed);
                intent.putExtra("EXTRA_EXPANDABLE_SERVICE_PROVIDER", expandableServiceProviderDetails);
                if (appointmentSummary.getAppointmentDate() != null) {
                    intent.putExtra("EXTRA_LAST_APPOINTMENT_TIME", appointmentSummary.getAppointmentDate().getTime());
                }
                // The result returns to this fragment tagged with request code 351.
                futureAppointmentFragment.startActivityForResult(intent, 351);
                return;
            }
            default:
                // This hides the layout that AppointmentDialogObserver's files branch makes
                // visible.
                this.fragment.detailsLayout.setVisibility(View.GONE);
                return;
        }
    }
}
