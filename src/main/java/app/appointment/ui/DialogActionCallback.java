/*
 * Bundles three listener roles for the fragment. It tracks an expandable-calendar click on a
 * result, handles the warning dialog button, and forwards a toggled calendar day as the end date.
 * ContentStateObserver passes it as the dialog's button listener.
 */
package app.appointment.ui;

import calendar.CalendarDay;
import callbacks.ItemToggleListener;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import summary.SummaryStateHolder;
import app.appointments.tracking.CalendarLogPaths;

public final class DialogActionCallback implements ItemToggleListener, SummaryStateHolder.Callback, DialogButton.ButtonListener {
    public final AppointmentFragment owner;

    public DialogActionCallback(AppointmentFragment appointmentFragment) {
        this.owner = appointmentFragment;
    }

    @Override
    public final void onResult(boolean z) {
        // The boolean result is ignored, and every call logs the same tracking event.
        this.owner.appointmentViewModel.trackEvent(CalendarLogPaths.CalendarLogEvent.EXPANDABLE_PROVIDER_CALENDAR_CLICK);
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        // Logs a fixed member event, clears the warning in the view model, then closes the dialog.
        // The dialog is dismissed last, after the model state changes.
        this.owner.logMemberEvent("1671:2410:4299:2004:1611");
        this.owner.appointmentViewModel.dismissWarning();
        customDialog.dismiss();
    }

    @Override
    public final void onItemToggled(CalendarDay calendarDay, boolean z) {
        // Only a toggle to the selected state sets the end date. Deselecting a day changes
        // nothing.
        if (z) {
            this.owner.appointmentViewModel.onEndDateSelected(calendarDay.getDate());
        }
    }
}
