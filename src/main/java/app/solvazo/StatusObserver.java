package app.solvazo;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;

/**
 * Hands the screen's errors to the hosting waiting room activity, whose error dialog shows them.
 */
public final class StatusObserver implements Observer<ErrorType> {
    public final SolvaZoFragment fragment;

    public StatusObserver(SolvaZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ErrorType errorType) {
        ((VideoCallWaitingRoomActivity) fragment.requireActivity()).getViewModel().statusLiveData.setValue(errorType);
    }
}
