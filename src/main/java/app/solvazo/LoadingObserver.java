/*
 * Relays each loading value from the fragment's screen to the host activity's view model, whose
 * loader shows it.
 */
package app.solvazo;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;

/**
 * Shows or hides the hosting waiting room activity's loader.
 */
public final class LoadingObserver implements Observer<Boolean> {
    public final SolvaZoFragment fragment;

    public LoadingObserver(SolvaZoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by another activity.
     */
    @Override
    public final void onChanged(Boolean loading) {
        ((VideoCallWaitingRoomActivity) fragment.requireActivity()).getViewModel().loadingLiveData.setValue(loading);
    }
}
