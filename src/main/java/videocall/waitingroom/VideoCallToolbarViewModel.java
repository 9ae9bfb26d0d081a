/*
 * Keeps the toolbar and section state for the video call flow and turns user actions into one-shot
 * events and analytics logs. The constructor builds a default toolbar, which
 * updateToolbarButtonType later copies with a new action and publishes. handleCallStartDetails
 * stores the appointment and member ids that both Zoom intro handlers attach to their logs, so it
 * has to run before them for those logs to carry real ids.
 */
package videocall.waitingroom;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.StatusViewModel;

import app.common2.ResourceHelper;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import livedata.SingleLiveEvent2;

import kotlin.Unit;

import app.landevex.BiLogger;

import app.melberen.model.WaitingRoomSection;

import refund.ToolbarAction;
import app.addfiles.model.ToolbarEntity;

/**
 * Holds the toolbar state and the screen events of the video call flow.
 */
public final class VideoCallToolbarViewModel extends StatusViewModel {

    /**
     * Toolbar snapshot published by updateToolbarButtonType; nothing is posted here until that
     * method is first called.
     */
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public final SingleLiveEvent2<Void> closeEvent = new SingleLiveEvent2<>();

    public final MutableLiveData<ToolbarEntity> toolbarLiveData = new MutableLiveData<>();

    public final SingleLiveEvent2<Unit> navigateEvent = new SingleLiveEvent2<>();

    public final SingleLiveEvent2<Unit> errorEvent = new SingleLiveEvent2<>();

    public final SingleLiveEvent2<Unit> finishEvent = new SingleLiveEvent2<>();

    public final MutableLiveData<WaitingRoomSection> screenStateLiveData = new MutableLiveData<>();

    public final SingleLiveEvent2<Boolean> backEvent = new SingleLiveEvent2<>();

    public final SingleLiveEvent2<Void> downloadZoomEvent = new SingleLiveEvent2<>();

    public String callTitle;

    public String callSubtitle;

    public int elapsedMinutes;

    public WaitingRoomSection currentState;

    /**
     * Sent as the first id of both Zoom intro logs; stays 0 until handleCallStartDetails sets it,
     * so earlier logs send "0".
     */
    public boolean isCallStarted;

    public ToolbarEntity toolbarState;

    public String appointmentId;

    public int memberIdCode;

    public String memberId;

    public VideoCallToolbarViewModel(ErrorManager errorManager, ErrorMapper errorMapper, ResourceHelper resourceProvider) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        // The flow starts in the waiting room section, and onDialogClosed returns to it.
        this.currentState = WaitingRoomSection.WAITING_ROOM;
        String title = resourceProvider.getString(R.string.video_call_toolbar_text);
        Intrinsics.checkNotNullExpressionValue(title, "resourceProvider.getStri\u2026video_call_toolbar_title)");
        // The default toolbar has the resource title, a close action and no underline color;
        // updateToolbarButtonType keeps the title and color and swaps only the action.
        this.toolbarState = new ToolbarEntity(title, ToolbarAction.CLOSE, null);
    }

    /**
     * Keeps the call's appointment and member, then opens the waiting room details with them.
     */
    public final void handleCallStartDetails(String appointmentId, int memberIdCode, String memberId) {
        // These values stay on the model so that later Zoom intro logs can read them without being
        // passed the ids again.
        this.appointmentId = appointmentId;
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        this.finishEvent.setValue(Unit.INSTANCE);
    }

    /**
     * The Zoom intro's install link: logged with the member, then downloadZoomEvent fires.
     */
    public final void fireDownloadZoomEvent() {
        BiLogger.logEventWithIds("3092:3014:4270:1611", String.valueOf(this.memberIdCode), this.memberId);
        // The event has no payload, so observers react only to the fact that it fired.
        this.downloadZoomEvent.setValue(null);
    }

    /**
     * The Zoom intro's "understood" button: logged with the member, then the intro closes the way
     * back closes it (errorEvent, which the activity's back navigation handles).
     */
    public final void fireIntroOpenZoomEvent() {
        BiLogger.logEventWithIds("3092:3014:2770:1611", String.valueOf(this.memberIdCode), this.memberId);
        this.errorEvent.setValue(Unit.INSTANCE);
    }

    /** A waiting room dialog was closed: the waiting room is the current section again. */
    public final void onDialogClosed() {
        // Only the field changes; screenStateLiveData is not updated, so observers see no new
        // value.
        this.currentState = WaitingRoomSection.WAITING_ROOM;
    }

    public final void emitCloseEvent() {
        this.closeEvent.setValue(null);
    }

    public final void updateToolbarButtonType(ToolbarAction toolbarButtonType) {
        Intrinsics.checkNotNullParameter(toolbarButtonType, "toolbarButtonType");
        ToolbarEntity current = this.toolbarState;
        // A new entity is built rather than the old one being changed, so the value already posted
        // to observers stays as it was.
        this.toolbarState = new ToolbarEntity(current.title, toolbarButtonType, current.underlineColor);
        this.toolbarLiveData.setValue(this.toolbarState);
    }

    @Override
    public final boolean isStatusEnabled() {
        // Always false for this model, whatever the base class default is.
        return false;
    }
}
