/*
 * LiveData observer for FutureAppointmentFragment whose behaviour is chosen by the kind given at
 * construction. Kind 0 opens a disclaimer dialog, 1 shows the cancellation-success popup when the
 * value is true, 2 adds an emitted appointment to the device calendar, and any other kind updates
 * the attached-files row. Each branch casts the emitted value to the type it expects, so each
 * instance must observe LiveData of the matching type. Every branch reads from or writes to state
 * on the fragment and its view model.
 */
package app.appointments.ui;

import android.view.View;
import androidx.lifecycle.Observer;
import app.appointment.future.FutureAppointmentViewModel;
import app.appointment4.AppointmentCalendarEntity;
import app.calendar.CalendarManager;
import app.common2.DialogUtils;
import com.renletix.obnetec.R;
import java.util.Locale;
import model.memberfile.MemberUploadedFilesEntity;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class AppointmentDialogObserver implements Observer {
    public final int kind;
    public final FutureAppointmentFragment fragment;

    public AppointmentDialogObserver(FutureAppointmentFragment futureAppointmentFragment, int kind) {
        this.kind = kind;
        this.fragment = futureAppointmentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0: {
                FutureAppointmentFragment futureAppointmentFragment = this.fragment;
                FutureAppointmentViewModel viewModel = futureAppointmentFragment.viewModel;
                // A null memberId becomes "0", so both the button listener and the show listener
                // below get a non-null id.
                String eventId = viewModel.memberId;
                if (eventId == null) {
                    eventId = "0";
                }
                int maxAttachmentsCount = viewModel.visitType;
                // There is no second button: its text id is 0 and its listener null. The button
                // listener gets the id, the count and 1. The show listener logs the same count and
                // id when the dialog appears.
                DialogUtils.showDialogWithShowListener(futureAppointmentFragment.requireActivity(), R.string.add_docs_juvenile_disclaimer_action_button_text, 0, R.string.add_docs_juvenile_disclaimer_title, R.string.add_docs_juvenile_disclaimer_subtitle, new app.appointment.observers.SummaryDialogButtonListener(eventId, maxAttachmentsCount, 1), null, R.drawable.ic_summary_options_number, new AppointmentDebugLogShowListener(maxAttachmentsCount, eventId));
                return;
            }
            case 1: {
                FutureAppointmentFragment futureAppointmentFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                // z is false, so a null Boolean counts as false and no popup is shown.
                if (bool != null ? bool.booleanValue() : z) {
                    DialogButton.Builder builder = new DialogButton.Builder(R.string.appointment_dialog_button);
                    // Kind 2 records the success-popup end event and finishes the host activity
                    // instead of only closing the dialog.
                    builder.listener = new CancelPopupClickListener(futureAppointmentFragment, 2);
                    DialogButton dialogButton = new DialogButton(builder);
                    CustomDialog.Builder builder2 = new CustomDialog.Builder(futureAppointmentFragment.requireActivity());
                    builder2.iconResId = R.drawable.ic_appointment_2;
                    builder2.setTitle(R.string.appointment_canceled_successfully);
                    builder2.setMessage(R.string.appointment_text_2);
                    builder2.negativeButton = dialogButton;
                    CustomDialog customDialog = new CustomDialog(builder2);
                    // The show listener is set before show() so its tracking event fires for this
                    // display; the dismiss listener (kind 1) clears saveEnabledState when the
                    // popup closes.
                    customDialog.setOnShowListener(new PopupShowListener(futureAppointmentFragment, 2));
                    customDialog.show();
                    customDialog.setOnDismissListener(new PopupDismissListener(futureAppointmentFragment, 1));
                }
                return;
            }
            case 2: {
                FutureAppointmentFragment futureAppointmentFragment = this.fragment;
                AppointmentCalendarEntity appointmentCalendarEntity = (AppointmentCalendarEntity) obj;
                // A null entity is ignored. Otherwise the add result goes to
                // CalendarEventResultObserver, which logs it and shows a toast.
                if (appointmentCalendarEntity != null) {
                    CalendarManager.addEvent(futureAppointmentFragment.requireActivity(), appointmentCalendarEntity.startTime, appointmentCalendarEntity.endTime, appointmentCalendarEntity.title, appointmentCalendarEntity.location, new CalendarEventResultObserver(futureAppointmentFragment));
                }
                return;
            }
            default: {
                FutureAppointmentFragment futureAppointmentFragment = this.fragment;
                MemberUploadedFilesEntity memberUploadedFilesEntity = (MemberUploadedFilesEntity) obj;
                // The emitted files, possibly null, are kept on the view model as retryAction;
                // AppointmentObserver's files branch later passes them to
                // AppointmentFilesActivity.
                futureAppointmentFragment.viewModel.retryAction = memberUploadedFilesEntity;
                int size;
                if (memberUploadedFilesEntity != null) {
                    size = memberUploadedFilesEntity.getFiles().size();
                } else {
                    size = 0;
                }
                String string;
                CharSequence charSequence;
                // With 3 files, the title is the with-files template formatted with 3 and the
                // button offers editing. With a null entity or an empty list, size is 0 and the
                // no-files title and add-files button are used.
                if (size > 0) {
                    // The count is formatted with the "iw" locale rather than the device default.
                    string = String.format(new Locale("iw"), futureAppointmentFragment.getString(R.string.add_docs_indication_title_with_files_number), Integer.valueOf(size));
                    charSequence = futureAppointmentFragment.getText(R.string.add_docs_indication_action_button_edit_files);
                } else {
                    string = futureAppointmentFragment.getString(R.string.add_docs_indication_title_no_files);
                    charSequence = futureAppointmentFragment.getText(R.string.add_docs_indication_action_button_add_files);
                }
                futureAppointmentFragment.addressView.setText(string);
                futureAppointmentFragment.statusView.setText(charSequence);
                // The layout is revealed only after the texts are set.
                futureAppointmentFragment.detailsLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
