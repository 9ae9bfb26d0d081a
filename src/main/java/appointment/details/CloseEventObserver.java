/*
 * Turns each WaitingRoomSection emission into a CLOSE toolbar action on the fragment's details
 * view model; the section value is not read, so every emission, null included, gives the same
 * action.
 */
package appointment.details;

import androidx.lifecycle.Observer;

import app.melberen.model.WaitingRoomSection;
import refund.ToolbarAction;

public final class CloseEventObserver implements Observer<WaitingRoomSection> {

    public final AppointmentDetailsFragment fragment;

    public CloseEventObserver(AppointmentDetailsFragment appointmentDetailsFragment) {
        this.fragment = appointmentDetailsFragment;
    }

    @Override
    public final void onChanged(WaitingRoomSection waitingRoomSection) {
        this.fragment.getDetailsViewModel().toolbarButtonLiveData.setValue(ToolbarAction.CLOSE);
    }
}
