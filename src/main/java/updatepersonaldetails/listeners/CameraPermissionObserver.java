/*
 * Reacts to LiveData events on UpdatePersonalDetailsActivity, choosing its branch by kind. Kind 0
 * takes an empty camera request and opens the camera if permission is already granted. Without
 * permission it shows an explanatory dialog whose buttons lead to DialogClickListener or to a
 * camera-rejection report. Any other kind takes an ErrorType, hides the loader and shows an error
 * dialog.
 */
package updatepersonaldetails.listeners;

import android.Manifest;
import androidx.lifecycle.Observer;

import app.clicklisteners.DialogClickListener;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;
import app.dialog.MessageDialog;
import app.errordialog.ErrorType;

public final class CameraPermissionObserver implements Observer {
    public final UpdatePersonalDetailsActivity activity;
    /**
     * Fixed at construction; it also fixes the type that onChanged casts obj to, so a mismatch
     * throws ClassCastException.
     */
    public final int kind;

    public CameraPermissionObserver(UpdatePersonalDetailsActivity updatePersonalDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = updatePersonalDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
            UpdatePersonalDetailsActivity activity = this.activity;

            Void void_ = (Void) obj;
            int REQUEST_CODE_DEFAULT = UpdatePersonalDetailsActivity.REQUEST_CODE_DEFAULT;
            if (activity.hasPermission(Manifest.permission.CAMERA)) {
                activity.openCamera();
            } else {
                MessageDialog create = activity.imageCompressor.createDialog(activity, "מצלמה", "אפליקציית שקד משתמשת במצלמה כדי לאפשר הוספת תמונות");
                create.neutralClickListener = new DialogClickListener(activity, create, 14);
                // PermissionDialogClickListener kind 1 reports CAMERA_PERMISSION_REJECTED through
                // the view model and dismisses this dialog.
                create.secondaryClickListener = new PermissionDialogClickListener(activity, create, 1);
                create.show();
            }
            break;
        default:
            UpdatePersonalDetailsActivity activity8 = this.activity;

            ErrorType error = (ErrorType) obj;
            int REQUEST_CODE_DEFAULT8 = UpdatePersonalDetailsActivity.REQUEST_CODE_DEFAULT;
            // The loader is hidden before the error is shown, so a failed request leaves no
            // progress indicator behind the dialog.
            activity8.hideLoader();
            activity8.personalDetailsMapper.showErrorDialog(error, activity8, activity8.viewModel);
            return;
        }
    }
}
