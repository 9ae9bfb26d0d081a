package obligation;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import app.errordialog.ErrorType;
import app.route.ScreenRoute;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;

import javax.inject.Inject;

import app.ui.base.StatusViewModel;

/**
 * View model shared by RensaRelActivity and the fragments of its request flow. It holds the
 * member and request the flow was opened for, and the events the activity turns into screens.
 */
public class ObligationInfo extends StatusViewModel {
    public int memberIdCode;
    public String memberId;
    public int requestId;
    public int requestStatusCode = -1;
    public boolean readState;
    public boolean infoScreenShown;

    /** true while a request is being loaded or sent. */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /** A route and whether its buttons are big; the activity opens the router screen for it. */
    public final MutableLiveData<Pair<ScreenRoute, Boolean>> routeEvent = new MutableLiveData<>();
    /** The summary screen of the request is to be shown. */
    public final MutableLiveData<Object> summaryEvent = new MutableLiveData<>();
    /** The prescription renewal info screen is to be shown. */
    public final MutableLiveData<Object> infoScreenEvent = new MutableLiveData<>();
    /** The button of an info screen was pressed; the flow goes on. */
    public final MutableLiveData<Object> nextScreenEvent = new MutableLiveData<>();
    /** The flow is done and its screen closes. */
    public final MutableLiveData<Object> closeEvent = new MutableLiveData<>();
    public final MutableLiveData<String> announcementEvent = new MutableLiveData<>();
    public final MutableLiveData<ErrorType> errorEvent = new MutableLiveData<>();

    @Inject
    public ObligationInfo(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
    }

    @Override
    public boolean isStatusEnabled() {
        return false;
    }

    /** Keeps the ids of the member and request the flow was opened with (see RensaRelActivity.createArguments). */
    public final void init(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        memberIdCode = arguments.getInt("EXTRA_MEMBER_ID_CODE");
        memberId = arguments.getString("EXTRA_MEMBER_ID");
        requestId = arguments.getInt("EXTRA_REQUEST_ID");
        requestStatusCode = arguments.getInt("EXTRA_REQUEST_STATUS_CODE", -1);
        readState = arguments.getBoolean("EXTRA_IS_READ_STATE");
    }

    /** An existing request opens on its summary; a new one stays on the graph's start, the router. */
    public void onViewReady() {
        if (requestId != 0) {
            summaryEvent.setValue(requestId);
        }
    }

    /** The info screen opened from infoScreenEvent is on screen. */
    public void onInfoScreenShown() {
        infoScreenShown = true;
    }

    /** An info screen's button; action 2 goes on with the flow. */
    public void onButtonAction(int action) {
        if (action == 2) {
            nextScreenEvent.setValue(action);
        }
    }
}
