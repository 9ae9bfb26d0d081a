/*
 * Shows or hides the activity's loader to match each Boolean it observes: true makes it visible,
 * false hides it.
 */
package appointment.details;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;

import loader.LoaderManager;

public final class LoaderVisibilityObserver implements Observer<Boolean> {

    public final VideoCallWaitingRoomActivity activity;

    public LoaderVisibilityObserver(VideoCallWaitingRoomActivity videoCallWaitingRoomActivity) {
        this.activity = videoCallWaitingRoomActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // A null value fails this check, so the loader keeps its last visibility.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // The LoaderManager lives in the field named binding; if it is null, either branch
            // throws UninitializedPropertyAccessException naming loaderManager instead of changing
            // visibility.
            LoaderManager loaderManager = this.activity.binding;
            if (loaderManager != null) {
                loaderManager.setLoaderVisible(Boolean.TRUE);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
                throw null;
            }
        } else {
            LoaderManager loaderManager2 = this.activity.binding;
            if (loaderManager2 != null) {
                loaderManager2.setLoaderVisible(Boolean.FALSE);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
                throw null;
            }
        }
    }
}
