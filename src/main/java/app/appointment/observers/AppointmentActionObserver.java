/*
 * Turns view-model LiveData emissions into screen actions for the future-appointment fragment,
 * with one observer class serving several streams by action code. Cases 0 to 5 do the following:
 * show a frame, open the files screen, open the add-files screen, forward a loading flag, show the
 * cancel-confirmation dialog and show the cancel-failure dialog. Any other code deletes a calendar
 * event. The dialogs wire the sibling button, show and dismiss listeners to the same fragment, so
 * each dialog's tracking and flag resets are done outside this class. The uploaded-files value
 * read by case 1 is the one stored earlier by AppointmentDataObserver case 0.
 */
package app.appointment.observers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.addfiles.model.AddFilesData;
import app.appointment4.AppointmentCalendarEntity;
import app.appointment4.FutureAppointmentEntry;
import app.appointment4.TimelineAppointment;
import app.calendar.CalendarManager;
import app.common2.FormatUtils;
import app.errordialog.ErrorDialogAction;
import com.renletix.obnetec.R;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import model.memberfile.MemberUploadedFilesEntity;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class AppointmentActionObserver implements Observer {
    /**
     * Picks the branch in onChanged. Any value other than 0 to 5 falls to the default
     * calendar-deletion branch.
     */
    public final int action;
    public final FutureAppointmentFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        FutureAppointmentFragment futureAppointmentFragment = this.fragment;
        switch (this.action) {
            case 0:
                futureAppointmentFragment.thinBorderFrame.setVisibility(View.VISIBLE);
                return;
            case 1: {
                AppointmentDetailsViewModel appointmentDetailsViewModel = futureAppointmentFragment.viewModel;
                String objectId = appointmentDetailsViewModel.appointmentId;
                String externalId = appointmentDetailsViewModel.sourceId;
                int appointmentIndex = appointmentDetailsViewModel.position;
                MemberUploadedFilesEntity pendingWelneVan = appointmentDetailsViewModel.uploadedFiles;
                TimelineAppointment timelineAppointment = appointmentDetailsViewModel.appointment;
                // A null appointment date becomes an empty string instead of a formatted
                // timestamp.
                String appointmentDate = timelineAppointment.getAppointmentDate() != null ? FormatUtils.formatDate(timelineAppointment.getAppointmentDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS") : "";
                // Object and employee ids must be numeric strings. Integer.parseInt throws
                // NumberFormatException on null or non-numeric text.
                int objectId2 = Integer.parseInt(timelineAppointment.getObjectId());
                int employeeId = Integer.parseInt(timelineAppointment.getEmployeeId());
                // Missing parent facility or provider ids become -1. For example, a null
                // getParentFacility() yields requestId -1 while the provider id still passes
                // through.
                int requestId = timelineAppointment.getParentFacility() != null ? Integer.parseInt(timelineAppointment.getParentFacility()) : -1;
                int visitTypeCode = timelineAppointment.getProviderId() != null ? timelineAppointment.getProviderId().intValue() : -1;
                // The result comes back to the fragment under request code 9876, which its result
                // handling must match. pendingWelneVan is the value stored by
                // AppointmentDataObserver action 0.
                futureAppointmentFragment.startActivityForResult(AppointmentFilesActivity.createIntent(futureAppointmentFragment.getContext(), externalId, appointmentIndex, objectId, appointmentDate, objectId2, employeeId, requestId, visitTypeCode, pendingWelneVan), 9876);
                return;
            }
            case 2: {
                // This branch expects an AddFilesData payload. It reads its five fields into the
                // intent extras, using the key names the add-files screen looks up.
                AddFilesData addFilesData = (AddFilesData) obj;
                if (futureAppointmentFragment.getActivity() != null) {
                    Intent intent = new Intent(futureAppointmentFragment.getActivity(), AddFilesActivity.class);
                    intent.putExtra("EXTRA_MEMBER_ID", addFilesData.memberId);
                    intent.putExtra("EXTRA_MEMBER_ID_CODE", addFilesData.memberIdCode);
                    intent.putExtra("EXTRA_APPOINTMENT_ID", addFilesData.appointmentId);
                    intent.putExtra("EXTRA_REQUEST_ID", addFilesData.requestId);
                    intent.putExtra("EXTRA_VISIT_TYPE_CODE", addFilesData.visitTypeCode);
                    futureAppointmentFragment.startActivity(intent);
                    return;
                } else {
                    // Without a host activity no intent can be built, so the view model reports a
                    // technical error that exits the activity.
                    futureAppointmentFragment.viewModel.handleError(new TechnicalException("activity = null"), ErrorDialogAction.EXIT_ACTIVITY);
                    return;
                }
            }
            case 3:
                // obj must be a non-null Boolean, because unboxing a null here throws a
                // NullPointerException.
                futureAppointmentFragment.sharedViewModel.loading.setValue(((Boolean) obj).booleanValue());
                return;
            case 4: {
                Boolean isShown = (Boolean) obj;
                // A null emission counts as false, so the dialog only opens on an explicit true.
                if (isShown == null ? false : isShown.booleanValue()) {
                    DialogButton.Builder cancelBuilder = new DialogButton.Builder(R.string.confirm_dialog_blue_button);
                    // The confirm button (listener action 2) tracks the choice and starts the
                    // delete request. The keep button (listener action 0) tracks the refusal and
                    // only dismisses.
                    cancelBuilder.listener = new CancelConfirmButtonListener(futureAppointmentFragment, 2);
                    DialogButton build = new DialogButton(cancelBuilder);
                    DialogButton.Builder keepBuilder = new DialogButton.Builder(R.string.confirm_dialog_white_button);
                    keepBuilder.listener = new CancelDialogButtonListener(futureAppointmentFragment, 0);
                    DialogButton build2 = new DialogButton(keepBuilder);
                    FutureAppointmentEntry uiState = futureAppointmentFragment.viewModel.getUiState();
                    String typeCode = futureAppointmentFragment.viewModel.appointment.getVisitCharacteristic();
                    boolean isDoubleAppointment = futureAppointmentFragment.viewModel.appointment.isDoubleAppointment();
                    AppointmentDetailsViewModel viewModel = futureAppointmentFragment.viewModel;
                    String alertMessage = "";
                    // Type "8" appointments get an extra warning message
                    if (typeCode != null && typeCode.equals("8")) {
                        // For a type-"8" double appointment the message uses the
                        // double-appointment text, and for a single one it uses the other type-8
                        // text. Other types leave the message empty.
                        if (isDoubleAppointment) {
                            alertMessage = viewModel.resourceManager.getString(R.string.cancellation_dialog_double_appointment_body);
                        } else {
                            alertMessage = viewModel.resourceManager.getString(R.string.cancel_pop_up_body_text_corona_vaccine_case);
                        }
                    }
                    CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(futureAppointmentFragment.getActivity());
                    dialogBuilder.iconResId = R.drawable.ic_appointment_2;
                    dialogBuilder.title = uiState.popupTitle;
                    dialogBuilder.negativeButton = build2;
                    dialogBuilder.positiveButton = build;
                    // An empty message is not set, so appointments of types other than "8" show a
                    // dialog with only the title, the icon and the two buttons.
                    if (!alertMessage.isEmpty()) {
                        dialogBuilder.message = alertMessage;
                    }
                    Dialog show = new CustomDialog(dialogBuilder);
                    // The show listener is attached before show() so that the popup-shown tracking
                    // fires. The dismiss listener clears showCancelDialog afterwards.
                    show.setOnShowListener(new CancelPopupShowListener(futureAppointmentFragment, 0));
                    show.show();
                    show.setOnDismissListener(new SummaryDismissListener(futureAppointmentFragment, 0));
                    return;
                }
                return;
            }
            case 5: {
                Boolean isFailed = (Boolean) obj;
                // The failure dialog needs both a true flag and an attached activity. If either is
                // missing, nothing is shown.
                if ((isFailed == null ? false : isFailed.booleanValue()) && futureAppointmentFragment.getActivity() != null) {
                    DialogButton.Builder backBuilder = new DialogButton.Builder(R.string.failed_dialog_blue_button);
                    // Its single button (action 0) tracks the failure-popup approval and dismisses
                    // the dialog.
                    backBuilder.listener = new CancelConfirmButtonListener(futureAppointmentFragment, 0);
                    DialogButton build3 = new DialogButton(backBuilder);
                    CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(futureAppointmentFragment.getActivity());
                    dialogBuilder.iconResId = R.drawable.ic_appointment_2;
                    dialogBuilder.setTitle(R.string.cancel_appointment_failed);
                    dialogBuilder.setMessage(R.string.appointment_text);
                    dialogBuilder.positiveButton = build3;
                    Dialog show2 = new CustomDialog(dialogBuilder);
                    // Tracks the failure popup on show. On dismiss, CancelDismissListener action 0
                    // resets showProgress to false.
                    show2.setOnShowListener(new CancelShowListener(futureAppointmentFragment, 0));
                    show2.show();
                    show2.setOnDismissListener(new CancelDismissListener(futureAppointmentFragment, 0));
                    return;
                }
                return;
            }
            default: {
                // The payload's start time and title identify which calendar event to delete.
                AppointmentCalendarEntity appointmentCalendarEntity = (AppointmentCalendarEntity) obj;
                Completable deleteEvent = CalendarManager.deleteEventAsync(futureAppointmentFragment.getActivity(), appointmentCalendarEntity.startTime, appointmentCalendarEntity.title);
                // Subscribes the deletion Completable on the Android main thread, with no
                // completion or error callbacks.
                new CompletableSubscribeOn(deleteEvent, AndroidSchedulers.mainThread()).subscribe();
                return;
            }
        }
    }

    public AppointmentActionObserver(FutureAppointmentFragment futureAppointmentFragment, int action) {
        this.action = action;
        this.fragment = futureAppointmentFragment;
    }
}
