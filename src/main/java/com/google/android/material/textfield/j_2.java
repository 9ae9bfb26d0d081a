package com.google.android.material.textfield;

import android.app.Activity;
import android.view.View;

import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.futureappointment.views.GalsalinFutureAppointmentActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity;
import com.renletix.obnetec.ui.custom.autocompletemvvm.AutoCompleteView;
import com.renletix.obnetec.ui.custom.checkabledislaimer.CheckableDisclaimerView;
import com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity;

import app.appointments.future.SubsidiaryFutureAppointmentsFragment;
import app.draritix.ZenteRiaFragment;
import app.office.popup.OfficePopupPresenter;
import app.ui3.AppointmentViewModel;
import okhttp.tracing.ClickTrace;

/**
 * Merged click listener: the kind picks the screen the click belongs to, and target is that
 * screen (or view, or presenter). The toolbar buttons of the alert builder (kinds 6, 8, 9, 13, 22)
 * are the screen's back button.
 */
public final class j_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.enter(view);
        try {
            switch (kind) {
                case 6:
                case 8:
                case 9:
                case 13:
                case 22:
                    ((Activity) target).onBackPressed();
                    return;
                case 18:
                    // The close button leaves the screen, as back does.
                    ((ZenteRiaFragment) target).requireActivity().onBackPressed();
                    return;
                case 3:
                    // The toolbar dialog's button is the screen's back button.
                    ((AppointmentFilesActivity) target).onBackPressed();
                    return;
                case 7: {
                    // Cancel posts the clinic's (subsidiary's) name to titleLiveData; CancelDialogObserver
                    // then asks for confirmation with that name in its title.
                    AppointmentViewModel viewModel = ((SubsidiaryFutureAppointmentsFragment) target).getViewModel();
                    viewModel.titleLiveData.setValue(viewModel.appointmentArgs.getSubsidiaryName());
                    return;
                }
                case 10:
                    // Like the other secondary buttons of this popup, it closes the popup.
                    ((OfficePopupPresenter) target).getPopupDialog().dismiss();
                    return;
                case 14:
                    ((GalsalinFutureAppointmentActivity) target).onBackPressed();
                    return;
                case 16:
                    ((GalsalinAppointmentsActivity) target).onBackPressed();
                    return;
                case 19:
                    ((ZenteRiaActivity) target).onBackPressed();
                    return;
                case 24:
                    // A click on the search field brings its suggestions into view.
                    ((AutoCompleteView<?>) target).notifyScrollListener();
                    return;
                case 26:
                    // Tapping the disclaimer's text ticks or unticks its box.
                    ((CheckableDisclaimerView) target).binding.checkBox.toggle();
                    return;
                case 15:
                    // The summary's calendar button: SummaryStateObserver (mode 0) checks the
                    // calendar permission and adds the appointment, as a tap on the date does.
                    ((appointment.summary.AppointmentSummaryFragment2) target).viewModel.finishEvent.setValue(null);
                    return;
                default:
                    // Body lost (kind 11, the approval screen's cancel button; 17, the no-doctor
                    // dialog's link): nothing in the code tells what they do.
                    return;
            }
        } finally {
            ClickTrace.exit();
        }
    }
}
