package appointment.details;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;

import kotlin.NoWhenBranchMatchedException;

import ui.components.ButtonConfig;
import app.ui.listeners.ClickDispatcher;
import refund.ToolbarState;

/**
 * Builds and shows the toolbar dialog for each ToolbarState.
 */
public final class ToolbarObserver implements Observer<ToolbarState>, eg0.f_2 {

    public final VideoCallWaitingRoomActivity activity;

    public ToolbarObserver(VideoCallWaitingRoomActivity videoCallWaitingRoomActivity) {
        this.activity = videoCallWaitingRoomActivity;
    }

    @Override
    public final void onChanged(ToolbarState toolbarState) {
        ClickDispatcher clickDispatcher = new ClickDispatcher(this.activity, 20);
        // This branches on the enum's position, not its name. Position 0 gets a back button, 1
        // gets a close button, and any other position throws. Reordering or adding constants
        // changes this mapping.
        int ordinal = toolbarState.buttonType.ordinal();
        ButtonConfig buttonConfig;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            buttonConfig = ButtonConfig.closeButton(clickDispatcher);
        } else {
            buttonConfig = ButtonConfig.backButton(clickDispatcher);
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.activity, toolbarState.title);
        alertDialogBuilder.buttonConfig = buttonConfig;
        alertDialogBuilder.show();
    }

    @Override
    public final rf0.b_2<?> a() {
        return new eg0.i_2(1, this.activity, VideoCallWaitingRoomActivity.class, "initToolbar",
                "initToolbar(Lcom/renletix/obnetec/ui/userrequests/refund/topicselection/model/ToolbarEntity;)V", 0);
    }

    /**
     * equals and hashCode both derive from a(), which binds this activity to initToolbar, so the
     * two always agree with each other.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof Observer && o instanceof eg0.f_2 ? eg0.j_2.b(a(), ((eg0.f_2) o).a()) : false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
