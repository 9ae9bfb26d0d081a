/*
 * Click handler for a dialog shown by CropActivity. It asks the activity's permission helper for
 * the stored permission, supplying a PermissionCallback built from the same activity, Uri and
 * flag, and then dismisses the dialog. The permission outcome is handled by that callback, not
 * here.
 */
package app.clicklisteners;

import android.net.Uri;
import android.view.View;

import com.renletix.obnetec.alvizo.CropActivity;

import app.dialog.MessageDialog;

import okhttp.tracing.ClickTrace;

public final class CropImageClickListener implements View.OnClickListener {
    public final CropActivity activity;
    public final MessageDialog dialog;
    public final String permission;
    public final boolean requestPermission;
    public final Uri uri;

    /**
     * The flag requestPermission is later passed to PermissionCallback as fromGallery.
     */
    public CropImageClickListener(CropActivity cropActivity, String permission, Uri uri2, boolean requestPermission, MessageDialog messageDialog) {
        this.activity = cropActivity;
        this.permission = permission;
        this.uri = uri2;
        this.requestPermission = requestPermission;
        this.dialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        CropActivity cropActivity = this.activity;
        ClickTrace.onClickEnter(view);
        try {
            cropActivity.permissionHelper.askForPermission(new PermissionCallback(cropActivity, this.uri, this.requestPermission), this.permission);
            // Dismissal follows the request call directly and does not depend on whether
            // permission is granted; if askForPermission throws, the dialog stays open while
            // onClickExit still runs.
            this.dialog.dismiss();
        } finally {
            ClickTrace.onClickExit();
        }
    }
}
