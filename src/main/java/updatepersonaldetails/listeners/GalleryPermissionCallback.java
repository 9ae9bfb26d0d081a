package updatepersonaldetails.listeners;

import android.os.Build;

import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;

import app.common2.PermissionRejection;
import app.common2.PermissionsManager;
import app.errordialog.ErrorDialogAction;

/**
 * Merged permission-result lambda. Kind 11: the gallery
 * permission of the personal details screen; a grant opens the gallery picker, a denial with
 * "don't ask again" shows the gallery-permission error, as the crop screen's PermissionCallback does.
 */
public final class GalleryPermissionCallback implements PermissionsManager.PermissionResultCallback {
    public final Object target;
    public final String permission;
    public final int kind;

    public GalleryPermissionCallback(Object target, String permission, int kind) {
        this.target = target;
        this.permission = permission;
        this.kind = kind;
    }

    @Override
    public final void onResult2(boolean permissionGranted) {
        UpdatePersonalDetailsActivity activity = (UpdatePersonalDetailsActivity) this.target;
        if (permissionGranted) {
            activity.openGalleryPicker();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !activity.shouldShowRequestPermissionRationale(this.permission)) {
            activity.viewModel.handleError(new PermissionRejectedException(PermissionRejection.GALLERY_PERMISSION_REJECTED), ErrorDialogAction.DISMISS_ONLY);
        }
    }
}
