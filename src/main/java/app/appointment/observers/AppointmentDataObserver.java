/*
 * Binds view-model data for the future-appointment fragment to its views and dialogs, with the
 * action code choosing the stream handled. Its cases do the following: show the uploaded-files
 * count, show a deletion-warning dialog, reset the files row, set accessibility descriptions and
 * the binding model, show the cancellation-success dialog, and add a calendar event. Case 0 stores
 * the files entity on the view model, where AppointmentActionObserver case 1 later reads it to
 * open the files screen. The dialogs hand their button, show and dismiss handling to the sibling
 * listener classes, and the calendar branch reports back through CalendarResultHandler action 0.
 */
package app.appointment.observers;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.appointment4.AppointmentCalendarEntity;
import app.appointment4.FutureAppointmentEntry;
import app.calendar.CalendarManager;
import app.common2.DialogUtils;
import com.renletix.obnetec.R;
import model.memberfile.MemberUploadedFilesEntity;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Locale;

public final class AppointmentDataObserver implements Observer {
    public final int action;
    public final FutureAppointmentFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        FutureAppointmentFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                // The value is stored even when null, which replaces any earlier files entity.
                MemberUploadedFilesEntity memberUploadedFilesEntity = (MemberUploadedFilesEntity) obj;
                fragment.viewModel.uploadedFiles = memberUploadedFilesEntity;
                // A null entity counts as zero files and takes the no-files texts.
                int size = memberUploadedFilesEntity != null ? memberUploadedFilesEntity.getFiles().size() : 0;
                CharSequence charSequence;
                CharSequence text;
                if (size > 0) {
                    // With the Hebrew locale, three files give the count template formatted with
                    // 3, and the button switches to the edit-files label.
                    text = String.format(new Locale("iw"), fragment.getString(R.string.add_docs_indication_title_with_files_number), Integer.valueOf(size));
                    charSequence = fragment.getText(R.string.add_docs_indication_action_button_edit_files);
                } else {
                    text = fragment.getString(R.string.add_docs_indication_title_no_files);
                    charSequence = fragment.getText(R.string.add_docs_indication_action_button_add_files);
                }
                fragment.dateText.setText(text);
                fragment.editText.setText(charSequence);
                // The layout is shown in both branches.
                fragment.cancelLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 1:
                // The warning dialog's action button (PermissionDialogListener 1) tracks the
                // choice and fires retryEvent. Its cancel button (CancelConfirmButtonListener 3)
                // tracks and dismisses, and CancelShowListener 2 tracks the show.
                DialogUtils.showDialogWithShowListener(fragment.getActivity(), R.string.add_docs_deletion_warning_popup_action_button_text, R.string.cancel, R.string.add_docs_deletion_warning_popup_title, R.string.add_docs_deletion_warning_popup_subtitle, new PermissionDialogListener(fragment, 1), new CancelConfirmButtonListener(fragment, 3), R.drawable.ic_navigation_2, new CancelShowListener(fragment, 2));
                return;
            case 2:
                // Resets the row to its no-files state and rebinds the button, so a click now goes
                // through ReportClickListener action 1 to the fragment's cancel-click handler.
                fragment.cancelLayout.setVisibility(View.VISIBLE);
                fragment.dateText.setText(R.string.appointment_data_date_text);
                fragment.editText.setText(R.string.add_docs_indication_action_button_add_files);
                fragment.editText.setOnClickListener(new ReportClickListener(fragment, 1));
                return;
            case 3: {

                FutureAppointmentEntry futureAppointmentEntry = (FutureAppointmentEntry) obj;

                // Builds accessibility descriptions from the appointment details and arrival ways
                // before the entry is handed to the data binding.
                String string = fragment.getString(R.string.appointment_hour_description, futureAppointmentEntry.appointmentDetails.postalCode);
                String string2 = fragment.getString(R.string.date_x, futureAppointmentEntry.appointmentDetails.region);
                String string3 = fragment.getString(R.string.appointment_ways_description, futureAppointmentEntry.waysOfArrivals);

                fragment.binding.header.clinicNameView.setContentDescription(string);
                fragment.binding.header.appointmentIdView.setContentDescription(string2);
                fragment.binding.waysOfArrivalView.setContentDescription(string3);

                fragment.binding.setActions(futureAppointmentEntry);

                return;
            }
            case 4: {
                Boolean bool = (Boolean) obj;
                // A null emission counts as false. A true value with no attached activity is
                // dropped without showing anything.
                if (bool != null ? bool : false) {

                    if (fragment.getActivity() != null) {
                        DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.appointment_dialog_button);
                        // The dialog's only button (CancelDialogButtonListener 1) tracks the end
                        // of the popup and finishes the host activity.
                        buttonBuilder.listener = new CancelDialogButtonListener(fragment, 1);
                        DialogButton build = new DialogButton(buttonBuilder);
                        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(fragment.getActivity());
                        dialogBuilder.iconResId = R.drawable.ic_appointment_2;
                        dialogBuilder.setTitle(R.string.appointment_canceled_successfully);
                        dialogBuilder.setMessage(R.string.appointment_text_2);
                        dialogBuilder.positiveButton = build;
                        Dialog show = new CustomDialog(dialogBuilder);
                        // The show listener is set before show() so that the success popup is
                        // tracked. On dismiss, showApprovalDialog is cleared.
                        show.setOnShowListener(new CancelPopupShowListener(fragment, 1));
                        show.show();
                        show.setOnDismissListener(new SummaryDismissListener(fragment, 1));
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                Fragment hostFragment = fragment;
                AppointmentCalendarEntity appointmentCalendarEntity = (AppointmentCalendarEntity) obj;
                // A null calendar entity is ignored. Otherwise the result of adding the event is
                // reported back through CalendarResultHandler action 0.
                if (appointmentCalendarEntity != null) {
                    CalendarManager.addEvent(hostFragment.getActivity(), appointmentCalendarEntity.startTime, appointmentCalendarEntity.endTime, appointmentCalendarEntity.title, appointmentCalendarEntity.location, new CalendarResultHandler(hostFragment, 0));
                }
                return;
            }
        }
    }

    public AppointmentDataObserver(FutureAppointmentFragment appointment, int action) {
        this.action = action;
        this.fragment = appointment;
    }
}
