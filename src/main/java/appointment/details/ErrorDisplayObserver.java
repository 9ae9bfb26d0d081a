/*
 * Shows an error dialog for each ErrorType through the activity's presenter, passing the activity
 * and its view model along with the type.
 */
package appointment.details;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;

import errordialog.ErrorDialogPresenter;
import app.errordialog.ErrorType;

public final class ErrorDisplayObserver implements Observer<ErrorType> {

    public final VideoCallWaitingRoomActivity activity;

    public ErrorDisplayObserver(VideoCallWaitingRoomActivity videoCallWaitingRoomActivity) {
        this.activity = videoCallWaitingRoomActivity;
    }

    @Override
    public final void onChanged(ErrorType errorType) {
        // The presenter is held in the field named analytics; if it is still null the call throws
        // UninitializedPropertyAccessException naming errorDisplayer and no dialog is shown.
        ErrorDialogPresenter errorDialogPresenter = this.activity.analytics;
        if (errorDialogPresenter != null) {
            errorDialogPresenter.showErrorDialog(errorType, this.activity, this.activity.getViewModel());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
    }
}
