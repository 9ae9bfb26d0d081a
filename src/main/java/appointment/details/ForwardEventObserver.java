/*
 * Relays each ToolbarAction it observes, unchanged, to the protocol view model's
 * updateToolbarButtonType.
 */
package appointment.details;

import androidx.lifecycle.Observer;

import refund.ToolbarAction;
import videocall.waitingroom.VideoCallToolbarViewModel;

public final class ForwardEventObserver implements Observer<ToolbarAction> {

    public final AppointmentDetailsFragment fragment;

    public ForwardEventObserver(AppointmentDetailsFragment appointmentDetailsFragment) {
        this.fragment = appointmentDetailsFragment;
    }

    @Override
    public final void onChanged(ToolbarAction toolbarAction) {
        VideoCallToolbarViewModel protocolViewModel = this.fragment.getProtocolViewModel();
        // A null action fails this check, so updateToolbarButtonType is only ever called with a
        // non-null value.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbarAction, "it");
        protocolViewModel.updateToolbarButtonType(toolbarAction);
    }
}
