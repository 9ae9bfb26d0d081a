/*
 * Turns integer action codes from a LiveData into calls on the add-files activity: 100 opens the
 * gallery dialog, 101 checks the camera permission and starts the camera, 103 opens the file
 * picker, and any other code is ignored.
 */
package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity;

import java.util.Objects;

import app.clicklisteners.AlvizoActivity;

public final class ActionObserver implements Observer<Integer> {
    public final AddFilesActivity activity;

    public ActionObserver(AddFilesActivity addFilesActivity) {
        activity = addFilesActivity;
    }

    @Override
    public final void onChanged(Integer action) {
        AlvizoActivity alvizoActivity = this.activity;
        // A null code fails this check with an exception before any branch runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(action, "action");
        int actionCode = action.intValue();
        Objects.requireNonNull(alvizoActivity);
        if (actionCode != 100) {
            if (actionCode != 101) {
                if (actionCode != 103) {
                    return;
                }
                alvizoActivity.showFilePickerDialog();
                return;
            } else {
                alvizoActivity.checkCameraPermissionAndStart();
                return;
            }
        }
        alvizoActivity.showGalleryDialog();
    }
}
