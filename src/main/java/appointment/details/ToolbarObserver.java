/*
 * Maps the button type of each ToolbarEntity to a primary or secondary button style and opens a
 * dialog titled with the entity's title. A fresh ClickDispatcher bound to the activity is made per
 * emission, so no click state carries over between dialogs. Like AppointmentDataObserver, it also
 * acts as a FunctionAdapter whose identity is the activity's initToolbar reference.
 */
package appointment.details;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;

import kotlin.NoWhenBranchMatchedException;

import ui.components.ButtonConfig;
import app.ui.listeners.ClickDispatcher;
import app.addfiles.model.ToolbarEntity;

/**
 * Builds and shows the toolbar dialog for each ToolbarEntity.
 */
public final class ToolbarObserver implements Observer<ToolbarEntity>, kotlin.jvm.internal.FunctionAdapter {

    public final VideoCallWaitingRoomActivity activity;

    public ToolbarObserver(VideoCallWaitingRoomActivity videoCallWaitingRoomActivity) {
        this.activity = videoCallWaitingRoomActivity;
    }

    @Override
    public final void onChanged(ToolbarEntity toolbarState) {
        ClickDispatcher clickDispatcher = new ClickDispatcher(this.activity, 20);
        // Branches on the enum ordinal: 0 picks ofPrimary, 1 picks ofSecondary, and any other
        // ordinal throws NoWhenBranchMatchedException, so a third constant would fail here before
        // any dialog is built.
        int ordinal = toolbarState.buttonType.ordinal();
        ButtonConfig buttonConfig;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            buttonConfig = ButtonConfig.ofSecondary(clickDispatcher);
        } else {
            buttonConfig = ButtonConfig.ofPrimary(clickDispatcher);
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.activity, toolbarState.title);
        // The button config is assigned after construction and before show(), so the dialog is
        // displayed with it already in place.
        alertDialogBuilder.buttonConfig = buttonConfig;
        alertDialogBuilder.show();
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        // A new reference is created on every call, so equality rests on the reference's own
        // equals, not on instance identity.
        return new kotlin.jvm.internal.FunctionReferenceImpl(1, this.activity, VideoCallWaitingRoomActivity.class, "initToolbar",
                "initToolbar(Lcom/renletix/obnetec/ui/userrequests/refund/topicselection/model/ToolbarEntity;)V", 0);
    }

    /**
     * equals and hashCode both derive from getFunctionDelegate(), which binds this activity to initToolbar, so the
     * two always agree with each other.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof Observer && o instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) o).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
