/*
 * Moves the protocol view model to the WHATS_IMPORTANT_TO_KNOW section, then fires its back,
 * navigate and finish events in that order.
 */
package appointment.details;

import androidx.lifecycle.Observer;

import app.melberen.model.WaitingRoomSection;
import videocall.waitingroom.VideoCallToolbarViewModel;

public final class ShowWhatsImportantObserver implements Observer<kotlin.Unit> {

    public final AppointmentDetailsFragment fragment;

    public ShowWhatsImportantObserver(AppointmentDetailsFragment appointmentDetailsFragment) {
        this.fragment = appointmentDetailsFragment;
    }

    @Override
    public final void onChanged(kotlin.Unit unit) {
        AppointmentDetailsFragment appointmentDetailsFragment = this.fragment;
        VideoCallToolbarViewModel protocolViewModel = appointmentDetailsFragment.getProtocolViewModel();
        // currentState is set before any event fires, so any active observer that the setValue
        // calls below notify at once already reads the new section.
        protocolViewModel.currentState = WaitingRoomSection.WHATS_IMPORTANT_TO_KNOW;
        protocolViewModel.backEvent.setValue(null);
        protocolViewModel.navigateEvent.setValue(WaitingRoomSection.WAITING_ROOM);
        protocolViewModel.finishEvent.setValue(Boolean.TRUE);
    }
}
