package appointments.visit;

import android.Manifest;
import androidx.fragment.app.Fragment;

import android.os.Build;

import app.common2.AppUtils;
import app.common2.PermissionRejection;
import app.common2.PermissionsManager;
import app.dialog2.DermaWebViewFragment;
import app.errordialog.ErrorDialogAction;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;
import app.navigation3.DestinationUtils;
import app.navigation3.FamilyPickerHelper;
import app.ui.callbacks.MessageCallback;
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import ui.visitinstructions.VisitInstructionsText;

/**
 * Hands the family picker's choice on to the DestinationCallback waiting for it. As a dialog
 * button listener (constructed with the screen and a kind), the kind picks the screen the button
 * belongs to; CustomDialog closes itself after every button, so kinds that only close the dialog
 * (6, 8, 9, 10, 12, 16, 20, 25, 28: later, close, cancel and negative buttons, whose bodies are
 * lost) do nothing more here. The expand listener (kind 0, visit instructions), the selection
 * listener (kind 21, settings list) and the message callback (kind 26, refund request) have lost
 * bodies too; nothing in their screens tells what they do, so they only receive the call.
 */
public final class ActionRouter implements FamilyPickerHelper.FamilyPickerCallback, DialogButton.ButtonListener,
        VisitInstructionsText.ExpandListener, ButtonListMvvm.SelectionListener, MessageCallback,
        PermissionsManager.PermissionResultCallback {
    public final DestinationUtils.DestinationCallback callback;
    public final Object target;
    public final int kind;

    public ActionRouter(DestinationUtils.DestinationCallback callback, int kind) {
        this.callback = callback;
        this.target = callback;
        this.kind = kind;
    }

    public ActionRouter(Object target, int kind) {
        this.callback = null;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPicked(boolean userChoseSelf, int requestCode, String personalId) {
        callback.onSelected(userChoseSelf, requestCode, personalId);
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        if (kind == 11) {
            // The "call the phone service" button dials the service center, as the contact
            // screen's call button does.
            Fragment fragment = (Fragment) target;
            if (fragment.getActivity() != null) {
                AppUtils.dialPhone(fragment.getActivity(), "*1000");
            }
        }
    }

    @Override
    public final void onExpandedChanged(boolean expanded) {
    }

    @Override
    public final void onItemSelected(int index) {
        // Kind 21: a row of the settings list.
        if (kind == 21) {
            ((com.renletix.obnetec.ui.settings.view.SettingsFragment) target).onListItemClick(index);
        }
    }

    @Override
    public final void onMessage(String message) {
    }

    /** Kind 1: the camera permission asked by DermaWebViewFragment's disclosure dialog. */
    @Override
    public final void onResult2(boolean granted) {
        DermaWebViewFragment fragment = (DermaWebViewFragment) target;
        if (granted) {
            fragment.launchCamera();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            fragment.getMemberViewModel().handleError(
                    new PermissionRejectedException(PermissionRejection.CAMERA_PERMISSION_REJECTED), ErrorDialogAction.DISMISS_ONLY);
        }
    }
}
