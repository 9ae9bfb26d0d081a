/*
 * Handles a camera request event from the fragment. If the camera permission is already granted,
 * the camera opens at once. Otherwise a disclosure dialog from the fragment's dialog helper is
 * shown first. That dialog's neutral button gets a DermaDialogClickListener with index 1, which
 * asks for the camera permission and then dismisses the dialog. Its secondary button gets a
 * DialogActionListener.
 */
package app.dialog2;

import android.Manifest;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.clicklisteners.DialogActionListener;
import app.dialog.MessageDialog;
import app.dialogs.GenericDialogHelper;
import kotlin.jvm.internal.Intrinsics;
import com.renletix.obnetec.R;

/* ---------- [observers] ---------- */
public final class CameraPermissionObserver implements Observer {
    public final DermaWebViewFragment fragment;

    public CameraPermissionObserver(DermaWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Void ignored = (Void) value;
        DermaWebViewFragment fragment = this.fragment;
        DermaWebViewFragment.Companion companion = DermaWebViewFragment.Companion;

        /* ---------- [permission] ---------- */
        String permission = Manifest.permission.CAMERA;

        /* ---------- [permission check] ---------- */
        if (fragment.hasPermission(permission)) {
            fragment.launchCamera();
        } else {
            /* ---------- [dialog config] ---------- */
            GenericDialogHelper helper = fragment.analyticsHelper;
            if (helper != null) {
                FragmentActivity activity = fragment.getActivity();
                // The dialog needs a host activity, so a fragment with no activity makes this
                // check throw instead of building a dialog.
                Intrinsics.checkNotNull(activity);

                /* ---------- [dialog creation] ---------- */
                String title = fragment.getString(R.string.camera);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.camera)");
                String message = fragment.getString(R.string.camera_permission_popup_sub_title);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.camer…rmission_popup_sub_title)");

                // Title and message are both resolved from the fragment's resources before the
                // helper builds the dialog, and each must be non-null.
                MessageDialog dialog = helper.createDialog(activity, title, message);
                dialog.neutralClickListener = new DermaDialogClickListener(fragment, dialog, 1);
                dialog.secondaryClickListener = new DialogActionListener(fragment, dialog, 9);

                /* ---------- [show] ---------- */
                dialog.show();
            } else {
                // A helper field that was never set throws as an uninitialized property, so no
                // dialog and no permission request happen.
                Intrinsics.throwUninitializedPropertyAccessException("prominentDisclosureHelper");
                throw null;
            }
        }
    }
}
