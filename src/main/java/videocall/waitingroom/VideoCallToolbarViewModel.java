package videocall.waitingroom;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.StatusViewModel;

import app.common2.ResourceHelper;

import eg0.j_2;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import livedata.SingleLiveEvent2;

import rf0.o_2;

import app.melberen.model.WaitingRoomSection;

import refund.ToolbarAction;
import refund.ToolbarState;

/**
 * Holds the toolbar state and the screen events of the video call flow.
 */
public final class VideoCallToolbarViewModel extends StatusViewModel {

    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public final SingleLiveEvent2<Void> closeEvent = new SingleLiveEvent2<>();

    public final MutableLiveData<ToolbarState> toolbarLiveData = new MutableLiveData<>();

    public final SingleLiveEvent2<o_2> navigateEvent = new SingleLiveEvent2<>();

    public final SingleLiveEvent2<o_2> errorEvent = new SingleLiveEvent2<>();

    public final SingleLiveEvent2<o_2> finishEvent = new SingleLiveEvent2<>();

    public final MutableLiveData<WaitingRoomSection> screenStateLiveData = new MutableLiveData<>();

    public final SingleLiveEvent2<Boolean> backEvent = new SingleLiveEvent2<>();

    public String callTitle;

    public String callSubtitle;

    public int elapsedMinutes;

    public WaitingRoomSection currentState;

    public boolean isCallStarted;

    public ToolbarState toolbarState;

    /**
     * Starts in the waiting room section, with a close action and no subtitle. The title is read
     * from resources once, here. toolbarState is not published until updateToolbarButtonType runs,
     * so toolbarLiveData stays empty until then.
     */
    public VideoCallToolbarViewModel(ErrorManager errorManager, ErrorMapper errorMapper, ResourceHelper resourceProvider) {
        super(errorManager, errorMapper);
        j_2.g(errorManager, "errorManager");
        j_2.g(errorMapper, "errorMapper");
        j_2.g(resourceProvider, "resourceProvider");
        this.currentState = WaitingRoomSection.WAITING_ROOM;
        String title = resourceProvider.getString(2132019694);
        j_2.f(title, "resourceProvider.getStri\u2026video_call_toolbar_title)");
        this.toolbarState = new ToolbarState(title, ToolbarAction.CLOSE, null);
    }

    public final void emitCloseEvent() {
        this.closeEvent.setValue(null);
    }

    /**
     * Replaces only the action. The title and subtitle of the current state carry over, and the
     * new state is both stored and published.
     */
    public final void updateToolbarButtonType(ToolbarAction toolbarButtonType) {
        j_2.g(toolbarButtonType, "toolbarButtonType");
        ToolbarState current = this.toolbarState;
        this.toolbarState = new ToolbarState(current.title, toolbarButtonType, current.subtitle);
        this.toolbarLiveData.setValue(this.toolbarState);
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }
}
