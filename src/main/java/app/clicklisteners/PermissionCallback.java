/*
 * Receives the outcome of a permission request made for CropActivity. When permission is granted,
 * it starts cropping with the stored Uri and flag. When permission is denied, the flag picks which
 * permission's rationale is checked and which rejection is reported through the activity's
 * presenter with ErrorDialogAction.DISMISS_ONLY. For example, a denied request with fromGallery
 * true on API 23 or newer, where no rationale is to be shown, reports GALLERY_PERMISSION_REJECTED.
 */
package app.clicklisteners;

import android.Manifest;
import android.net.Uri;
import android.os.Build;

import com.renletix.obnetec.alvizo.CropActivity;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;

import app.errordialog.ErrorDialogAction;

import app.common2.PermissionRejection;
import app.common2.PermissionsManager;

public final class PermissionCallback implements PermissionsManager.PermissionResultCallback {
    public final CropActivity activity;
    public final Uri uri;
    public final boolean fromGallery;

    public PermissionCallback(CropActivity cropActivity, Uri uri2, boolean fromGallery) {
        this.activity = cropActivity;
        this.uri = uri2;
        this.fromGallery = fromGallery;
    }

    // On denial, reports an error only when the user chose not to be asked again
    @Override
    public final void onResult2(boolean z) {
        if (z) {
            this.activity.startCrop(this.uri, this.fromGallery);
        } else if (this.fromGallery) {
            // shouldShowRequestPermissionRationale exists only from API 23 (M), so the version
            // test comes first; on older versions a denial reports nothing in either branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !this.activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                this.activity.presenter.handleError(new PermissionRejectedException(PermissionRejection.GALLERY_PERMISSION_REJECTED), ErrorDialogAction.DISMISS_ONLY);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !this.activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            this.activity.presenter.handleError(new PermissionRejectedException(PermissionRejection.CAMERA_PERMISSION_REJECTED), ErrorDialogAction.DISMISS_ONLY);
        }
    }
}
