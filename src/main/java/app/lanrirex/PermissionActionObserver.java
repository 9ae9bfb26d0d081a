/*
 * Maps each requested action code to a way of getting a file. 100 opens the gallery picker; 101
 * opens the camera if the camera permission is held and otherwise shows a disclosure dialog; 9999
 * opens a document picker. The pickers return to the activity under request codes 100 and 103, and
 * any other code does nothing.
 */
package app.lanrirex;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.clicklisteners.ActionClickListener;
import app.clicklisteners.FilesDismissClickListener;
import app.common2.Analytics;
import app.dialog.MessageDialog;
import app.dialogs.GenericDialogHelper;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionActionObserver
        implements Observer {
    public final AppointmentFilesActivity activity;

    public PermissionActionObserver(AppointmentFilesActivity paramAppointmentFilesActivity) {
        activity = paramAppointmentFilesActivity;
    }

    @Override
    public final void onChanged(Object paramT) {

        Integer action = (Integer) paramT;
        AppointmentFilesActivity localAppointmentFilesActivity = activity;
        // A null action throws before any branch runs.
        Intrinsics.checkNotNullExpressionValue(action, "action");
        int i = action.intValue();
        if (i != 100) {
            if (i != 101) {
                if (i == 9999) {
                    String[] types = new String[1];
                    types[0] = localAppointmentFilesActivity.getString(R.string.file_pick_mime_type);
                    Intent pickIntent = Analytics.createIntent(types);
                    localAppointmentFilesActivity.startActivityForResult(pickIntent, 103);
                }
            } else {
                String[] permissions = new String[]{Manifest.permission.CAMERA};
                boolean granted = true;
                // Before Android M, permissions are granted at install time, so granted stays true
                // and the camera starts without a check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The loop stops at the first permission not granted; with the single CAMERA
                    // entry, one denial is enough to show the dialog.
                    for (int j = 0; j < 1; j+=1) {
                        if (ContextCompat.checkSelfPermission(localAppointmentFilesActivity, permissions[j]) != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                            break;
                        }
                    }
                }
                if (granted) {
                    localAppointmentFilesActivity.launchCamera();
                } else {
                    GenericDialogHelper helper = localAppointmentFilesActivity.prominentDisclosureHelper;
                    if (helper != null) {
                        // Shows a fixed disclosure message and title. The permission is not
                        // requested here; what happens next is left to the dialog's two listeners.
                        MessageDialog dialog = helper.createDialog(localAppointmentFilesActivity, "אפליקציית אקמה צריכה להשתמש במצלמה כדי לאפשר את צילום המסמך", "מצלמה");
                        dialog.neutralClickListener = new ActionClickListener(localAppointmentFilesActivity, dialog, 1);
                        dialog.secondaryClickListener = new FilesDismissClickListener(dialog, 1);
                        dialog.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prominentDisclosureHelper");
                        throw null;
                    }
                }
            }
        } else {
            Intent intent = new Intent();
            // This is ACTION_PICK with only a MIME type set, and the result returns under request
            // code 100, the same number as the action.
            intent.setType(localAppointmentFilesActivity.getString(R.string.gallery_pick_mime_type));
            intent.setAction(Intent.ACTION_PICK);
            localAppointmentFilesActivity.startActivityForResult(intent, 100);
        }
    }
}
