/*
 * Second kind-switched LiveData observer for FutureAppointmentFragment. Kind 0 shows the
 * document-deletion warning with confirm and cancel buttons, 1 shows the cancellation-failed popup
 * when the value is true, 2 deletes a calendar event in the background, and any other kind opens
 * AppointmentFilesActivity for a result. The files branch reads retryAction, which
 * AppointmentDialogObserver's files branch sets, so the screen it opens gets the latest emitted
 * file list. The emitted value is cast per branch, so each instance must observe LiveData of the
 * matching type.
 */
package app.appointments.ui;

import androidx.lifecycle.Observer;
import app.appointment.future.FutureAppointmentViewModel;
import app.appointment4.AppointmentCalendarEntity;
import app.appointment5.AppointmentSummary;
import app.appointments3.ShowDialogListener;
import app.calendar.CalendarManager;
import app.common2.DialogUtils;
import app.common2.FormatUtils;
import com.renletix.obnetec.R;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;
import java.util.Objects;
import model.memberfile.MemberUploadedFilesEntity;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class AppointmentObserver implements Observer {
    public final int kind;
    public final FutureAppointmentFragment fragment;

    public AppointmentObserver(FutureAppointmentFragment futureAppointmentFragment, int kind) {
        this.kind = kind;
        this.fragment = futureAppointmentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                FutureAppointmentFragment futureAppointmentFragment = this.fragment;
                // Confirm goes to CancelAppointmentClickListener kind 0, which logs, fires
                // dismissEvent and closes the dialog. Cancel goes to CancelPopupClickListener kind
                // 0, which logs and closes. PopupShowListener kind 0 logs when the warning is
                // displayed.
                DialogUtils.showDialogWithShowListener(futureAppointmentFragment.requireActivity(), R.string.add_docs_deletion_warning_popup_action_button_text, R.string.cancel, R.string.add_docs_deletion_warning_popup_title, R.string.add_docs_deletion_warning_popup_subtitle, new CancelAppointmentClickListener(futureAppointmentFragment, 0), new CancelPopupClickListener(futureAppointmentFragment, 0), R.drawable.ic_navigation_2, new PopupShowListener(futureAppointmentFragment, 0));
                return;
            }
            case 1: {
                FutureAppointmentFragment futureAppointmentFragment = this.fragment;
                Boolean hasFailed = (Boolean) obj;
                if (hasFailed == null ? false : hasFailed.booleanValue()) {
                    // Fails fast if requireActivity() returns null, before any dialog is built.
                    Objects.requireNonNull(futureAppointmentFragment.requireActivity());
                    DialogButton.Builder builder = new DialogButton.Builder(R.string.failed_dialog_blue_button);
                    // The single button records the failure-popup approval and dismisses the
                    // dialog through CalendarPermissionCallback.onDialogButtonClick.
                    builder.listener = new CalendarPermissionCallback(futureAppointmentFragment);
                    DialogButton dialogButton = new DialogButton(builder);
                    CustomDialog.Builder builder2 = new CustomDialog.Builder(futureAppointmentFragment.requireActivity());
                    builder2.iconResId = R.drawable.ic_appointment_2;
                    builder2.setTitle(R.string.cancel_appointment_failed);
                    builder2.setMessage(R.string.appointment_text);
                    builder2.negativeButton = dialogButton;
                    CustomDialog customDialog = new CustomDialog(builder2);
                    // ShowDialogListener receives this fragment with kind 1. DismissCallback kind
                    // 0 sets cancelEnabledState to false when the popup closes.
                    customDialog.setOnShowListener(new ShowDialogListener(futureAppointmentFragment, 1));
                    customDialog.show();
                    customDialog.setOnDismissListener(new DismissCallback(futureAppointmentFragment, 0));
                }
                return;
            }
            case 2: {
                FutureAppointmentFragment futureAppointmentFragment = this.fragment;
                AppointmentCalendarEntity appointmentCalendarEntity = (AppointmentCalendarEntity) obj;
                // The event to delete is matched by its start time and title.
                Completable deleteEventAsync = CalendarManager.deleteEventAsync(futureAppointmentFragment.requireActivity(), appointmentCalendarEntity.startTime, appointmentCalendarEntity.title);
                Scheduler mainThread = AndroidSchedulers.mainThread();
                // Calling subscribe() with no callbacks starts the deletion, and completion is
                // delivered on the main thread. The returned Disposable is not kept.
                new CompletableObserveOn(deleteEventAsync, mainThread).subscribe();
                return;
            }
            default: {
                FutureAppointmentFragment futureAppointmentFragment = this.fragment;
                FutureAppointmentViewModel viewModel = futureAppointmentFragment.viewModel;
                String eventType = viewModel.appointmentId;
                String eventId = viewModel.memberId;
                int maxAttachmentsCount = viewModel.visitType;
                MemberUploadedFilesEntity uploadedFiles = viewModel.retryAction;
                AppointmentSummary appointmentSummary = viewModel.args;
                // A missing date is sent as an empty string; otherwise it is formatted with
                // millisecond precision.
                String appointmentDate = appointmentSummary.getAppointmentDate() != null ? FormatUtils.formatDate(appointmentSummary.getAppointmentDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS") : "";
                // Integer.parseInt throws NumberFormatException if objectId or employeeId is null
                // or not a decimal integer.
                int providerId = Integer.parseInt(appointmentSummary.getObjectId());
                int employeeId = Integer.parseInt(appointmentSummary.getEmployeeId());
                // -1 is passed when there is no parent facility or no provider id.
                int objectId = appointmentSummary.getParentFacility() != null ? Integer.parseInt(appointmentSummary.getParentFacility()) : -1;
                int slotCount = appointmentSummary.getProviderId() != null ? appointmentSummary.getProviderId().intValue() : -1;
                // The result returns to this fragment tagged with request code 9876.
                futureAppointmentFragment.startActivityForResult(AppointmentFilesActivity.createIntent(futureAppointmentFragment.getContext(), eventId, maxAttachmentsCount, eventType, appointmentDate, providerId, employeeId, objectId, slotCount, uploadedFiles), 9876);
                return;
            }
        }
    }
}
