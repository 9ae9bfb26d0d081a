/*
 * Handles a gallery request event from the fragment. It picks the image-read permission by SDK
 * level and opens the image picker if that permission is held. Otherwise it shows a disclosure
 * dialog built by the fragment's dialog helper. The dialog's secondary button gets a
 * DermaDialogClickListener with index 0, which reports the gallery permission as refused and
 * dismisses the dialog. The neutral button gets an ActionClickListener. When the fragment has no
 * activity, no dialog is shown and an error message is logged through the activity's view model.
 */
package app.dialog2;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.callbacks4.DermaWebViewModel;
import app.clicklisteners.ActionClickListener;
import app.dialog.MessageDialog;
import app.dialogs.GenericDialogHelper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.renletix.obnetec.R;

/* ---------- [observers] ---------- */
public final class GalleryPermissionObserver implements Observer {
    public final DermaWebViewFragment fragment;

    public GalleryPermissionObserver(DermaWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Void ignored = (Void) value;
        DermaWebViewFragment fragment = this.fragment;
        DermaWebViewFragment.Companion companion = DermaWebViewFragment.Companion;

        /* ---------- [permission and sdk check] ---------- */
        String permission;
        // API 33 (TIRAMISU) and later check READ_MEDIA_IMAGES, and older levels check
        // READ_EXTERNAL_STORAGE. For example, API 34 checks READ_MEDIA_IMAGES, while API 30 checks
        // READ_EXTERNAL_STORAGE.
        boolean sdk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        if (sdk) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        /* ---------- [permission] ---------- */
        if (fragment.hasPermission(permission)) {
            fragment.launchImagePicker();
        } else {
            /* ---------- [activity check] ---------- */
            Unit unit = null;
            FragmentActivity activity = fragment.getActivity();
            Boolean check = activity != null;
            // A fragment that is no longer attached has no activity to host the dialog, so
            // building the dialog is skipped.
            if (check) {
                /* ---------- [helper] ---------- */
                GenericDialogHelper helper = fragment.analyticsHelper;
                if (helper != null) {
                    /* ---------- [dialog creation] ---------- */
                    String title = fragment.getString(R.string.gallery_permission_text_2);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.galery_permission_popup_title)");
                    String message = fragment.getString(R.string.gallery_permission_text);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.galer…rmission_popup_sub_title)");
                    MessageDialog dialog = helper.createDialog(activity, title, message);
                    dialog.neutralClickListener = new ActionClickListener(fragment, dialog, 12);
                    dialog.secondaryClickListener = new DermaDialogClickListener(fragment, dialog, 0);
                    dialog.show();

                    // Marks that a dialog was shown. A null helper throws before this line, so
                    // unit stays null only when the activity was null.
                    unit = Unit.INSTANCE;
                } else {
                    // A helper that was never set throws as an uninitialized property, so the
                    // logging fallback below is not reached.
                    Intrinsics.throwUninitializedPropertyAccessException("prominentDisclosureHelper");
                    throw null;
                }
            }

            /* ---------- [check] ---------- */
            if (unit == null) {
                DermaWebViewModel viewModel = fragment.getActivityViewModel();
                String stub = "activity = null";
                /* ---------- [log] ---------- */
                viewModel.logError(stub);
            }
        }
    }
}
