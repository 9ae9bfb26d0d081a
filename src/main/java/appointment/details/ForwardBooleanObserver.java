/*
 * Copies each Boolean it receives into the protocol view model's loadingLiveData, so that view
 * model's observers see the same loading flag.
 */
package appointment.details;

import androidx.lifecycle.Observer;

import videocall.waitingroom.VideoCallToolbarViewModel;

public final class ForwardBooleanObserver implements Observer<Boolean> {

    public final AppointmentDetailsFragment fragment;

    public ForwardBooleanObserver(AppointmentDetailsFragment appointmentDetailsFragment) {
        this.fragment = appointmentDetailsFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        VideoCallToolbarViewModel protocolViewModel = this.fragment.getProtocolViewModel();
        // A null value fails here, before loadingLiveData is written.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        protocolViewModel.loadingLiveData.setValue(bool.booleanValue());
    }
}
