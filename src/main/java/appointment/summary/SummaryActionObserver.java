/*
 * Reacts to three summary-fragment events, with the branch chosen by the mode given at
 * construction. Mode 0 opens the PelriTix screen for the booking's display name. Mode 1 removes
 * the calendar event for a timestamp. Any other value starts the file upload screen for result.
 * Every branch reads the fragment's public fields, so it may only fire after onActivityCreated has
 * set them.
 */
package appointment.summary;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.calendar.CalendarManager;

import app.common2.FormatUtils;

import app.appointments3.AppointmentParams;

import app.errordialog.ErrorDialogAction;

import com.renletix.obnetec.R;
import navigation.AppNavigator;

import galrito.GalsalinDialogViewModel;

import submenu.AppointmentsSubMenuViewModel;

import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;

import java.util.Date;
import java.util.Objects;

public final class SummaryActionObserver implements Observer {

    /**
     * Selects the branch in onChanged; every value other than 0 and 1 takes the default branch.
     */
    public final int mode;
    public final AppointmentSummaryFragment2 fragment;

    public SummaryActionObserver(AppointmentSummaryFragment2 fragment, int kind) {
        this.mode = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                AppointmentSummaryFragment2 summaryFragment = this.fragment;
                Void event = (Void) obj;
                AppNavigator appNavigator = summaryFragment.calendarHelper;
                appNavigator.showPelriTix(summaryFragment.viewModel.actions.getDisplayName());
                return;
            }
            case 1: {
                AppointmentSummaryFragment2 summaryFragment = this.fragment;
                Long l = (Long) obj;
                AppointmentsSubMenuViewModel appointmentsSubMenuViewModel = summaryFragment.viewModel;
                // Built exactly as in addAppointmentToCalendar, so the title matches the one used
                // when the event was added.
                String title = summaryFragment.getString(R.string.appointment_for_x, appointmentsSubMenuViewModel.router.getState().serviceProviderTitleEntry.title.trim());
                // Skipped when the fragment is detached. The returned stream is subscribed without
                // handlers.
                if (summaryFragment.getActivity() != null) {
                    CalendarManager.deleteEventAsync(summaryFragment.getActivity(), l, title).subscribe();
                }
                return;
            }
            default: {
                AppointmentSummaryFragment2 summaryFragment = this.fragment;
                Void event = (Void) obj;
                int defaultMode = AppointmentSummaryFragment2.DEFAULT_MODE;
                Objects.requireNonNull(summaryFragment);

                try {
                    GalsalinDialogViewModel galsalinDialogViewModel = summaryFragment.args;
                    AppointmentParams sourceInfo = galsalinDialogViewModel.patientInfo;
                    Date date = galsalinDialogViewModel.selectedDate;
                    // A missing selected date is sent as an empty string. Otherwise a time of
                    // 14:30 ends in "T14:30:00.000".
                    String formattedDate = date != null ? FormatUtils.formatDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS") : "";

                    // A null clinic name becomes -1. Title, subtitle, location and a non-null
                    // clinic name must be numeric strings; a NumberFormatException or any other
                    // failure goes to the catch.
                    int clinicName = sourceInfo.getClinicName() != null ? Integer.parseInt(sourceInfo.getClinicName()) : -1;

                    Intent createIntent = AppointmentFilesActivity.createIntent(summaryFragment.getContext(),
                            summaryFragment.args.patientInfo.getDoctorCode(),
                            summaryFragment.args.patientInfo.getClinicId(),
                            summaryFragment.args.currentStep.getAppointmentId(),
                            formattedDate,
                            Integer.parseInt(sourceInfo.getTitle()),
                            Integer.parseInt(sourceInfo.getSubtitle()),
                            Integer.parseInt(sourceInfo.getLocation()),
                            clinicName,
                            summaryFragment.viewModel.session);

                    // 1212 is the request code that the fragment's onActivityResult checks before
                    // refreshing the file indication.
                    summaryFragment.startActivityForResult(createIntent, 1212);

                } catch (Exception e) {
                    // Any failure is reported through the view model with DISMISS_ONLY, and the
                    // screen is not started.
                    summaryFragment.viewModel.handleError(e, ErrorDialogAction.DISMISS_ONLY);
                }
                return;
            }
        }
    }
}
