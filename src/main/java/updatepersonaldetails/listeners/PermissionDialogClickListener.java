/*
 * Click handler for the permission rationale dialogs opened by UpdatePersonalDetailsActivity,
 * chosen by kind. Kind 0 asks for the gallery permission through the activity's permissionHandler
 * with a GalleryPermissionCallback. Any other kind reports a camera-permission rejection to the
 * view model. Both branches dismiss the dialog afterward and wrap their work between ClickTrace
 * begin and end.
 */
package updatepersonaldetails.listeners;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.ui.base.BaseViewModel;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;
import app.common2.PermissionRejection;
import app.dialog.MessageDialog;
import app.errordialog.ErrorDialogAction;
import okhttp.tracing.ClickTrace;

import java.util.Objects;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final UpdatePersonalDetailsActivity activity;
    /**
     * The dialog that owns this listener; it is dismissed once the click is handled.
     */
    public final MessageDialog dialog;

    public PermissionDialogClickListener(UpdatePersonalDetailsActivity updatePersonalDetailsActivity, MessageDialog messageDialog, int kind) {
        this.kind = kind;
        this.activity = updatePersonalDetailsActivity;
        this.dialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                UpdatePersonalDetailsActivity activity = this.activity;
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int REQUEST_CODE_DEFAULT = UpdatePersonalDetailsActivity.REQUEST_CODE_DEFAULT;
                ClickTrace.begin(view);
                try {
                    // Same SDK split as ErrorMessageObserver: READ_MEDIA_IMAGES from API 33,
                    // READ_EXTERNAL_STORAGE before it.
                    String GALLERY_IMAGE_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                    Objects.requireNonNull(activity);

                    // GalleryPermissionCallback kind 11 receives the same permission name that is
                    // passed to askForPermission.
                    GalleryPermissionCallback request = new GalleryPermissionCallback(activity, GALLERY_IMAGE_PERMISSION, 11);
                    activity.permissionHandler.askForPermission(request, GALLERY_IMAGE_PERMISSION);
                    // Dismissal comes after the request call. If that call throws, the dialog
                    // stays open, while finally still ends the trace.
                    dialog.dismiss();
                } finally {
                    ClickTrace.end();
                }
                return;
            }
            default: {
                UpdatePersonalDetailsActivity activity = this.activity;
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int REQUEST_CODE_DEFAULT = UpdatePersonalDetailsActivity.REQUEST_CODE_DEFAULT;
                ClickTrace.begin(view);
                try {
                    BaseViewModel viewModel = activity.viewModel;
                    PermissionRejection rejection = PermissionRejection.CAMERA_PERMISSION_REJECTED;
                    Objects.requireNonNull(viewModel);
                    // handleError receives a PermissionRejectedException built from
                    // CAMERA_PERMISSION_REJECTED, together with ErrorDialogAction.DISMISS_ONLY.
                    viewModel.handleError(new PermissionRejectedException(rejection), ErrorDialogAction.DISMISS_ONLY);
                    dialog.dismiss();
                } finally {
                    ClickTrace.end();
                }
                return;
            }
        }
    }
}
