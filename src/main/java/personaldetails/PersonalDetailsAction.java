package personaldetails;

import android.Manifest;
import android.os.Build;

import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;

import app.common2.PermissionRejection;
import app.common2.PermissionsManager;
import app.errordialog.ErrorDialogAction;

import java.util.List;

/**
 * Merged permissions-result lambda of the personal details screen. Kind 24: the camera permission asked from the
 * photo dialog; a grant opens the camera, a denial with "don't ask again" shows the camera-permission error, as the
 * gallery's d_2 does for its permission.
 */
public final class PersonalDetailsAction implements PermissionsManager.PermissionsResultCallback {
    public final Object target;
    public final int kind;

    public PersonalDetailsAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult(boolean permissionsGranted, List<String> rejectedPermissions) {
        UpdatePersonalDetailsActivity activity = (UpdatePersonalDetailsActivity) this.target;
        if (permissionsGranted) {
            activity.openCamera();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            activity.viewModel.handleError(new PermissionRejectedException(PermissionRejection.CAMERA_PERMISSION_REJECTED), ErrorDialogAction.DISMISS_ONLY);
        }
    }
}
