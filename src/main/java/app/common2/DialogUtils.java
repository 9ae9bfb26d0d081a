/*
 * Builds and shows a CustomDialog from string resource ids, where -1 means leave that part out.
 * The two shorter methods pass null listeners down to showDialogWithListeners, which does all the
 * work.
 */
package app.common2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import app.obligation.ui2.FunctionalCallback;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

@Deprecated
public final class DialogUtils {
    /**
     * Arguments in order are the negative button text, positive button text, title and message,
     * then the negative and positive button listeners and the icon resource id.
     */
    public static void showDialog(Activity activity, int i, int i2, int i3, int i4, DialogButton.ButtonListener buttonListener, DialogButton.ButtonListener buttonListener2, int i5) {
        showDialogWithShowListener(activity, i, i2, i3, i4, buttonListener, buttonListener2, i5, null);
    }

    public static void showDialogWithShowListener(Activity activity, int i, int i2, int i3, int i4, DialogButton.ButtonListener buttonListener, DialogButton.ButtonListener buttonListener2, int i5, DialogInterface.OnShowListener onShowListener) {
        showDialogWithListeners(activity, i, i2, i3, i4, buttonListener, buttonListener2, i5, onShowListener, null);
    }

    public static void showDialogWithListeners(Activity activity, int i, int i2, int i3, int i4, DialogButton.ButtonListener buttonListener, DialogButton.ButtonListener buttonListener2, int i5, DialogInterface.OnShowListener onShowListener, DialogInterface.OnDismissListener onDismissListener) {
        String str;
        // A title id of -1 gives an empty title rather than none, and the message follows the same
        // rule.
        if (i3 != -1) {
            str = activity.getString(i3);
        } else {
            str = "";
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.iconResId = i5;
        builder.title = str;
        builder.message = i4 != -1 ? activity.getString(i4) : "";
        // The negative button is added only for an id other than -1, and its listener is set even
        // when it is null.
        if (i != -1) {
            DialogButton.Builder builder2 = new DialogButton.Builder(i);
            builder2.listener = buttonListener;
            builder.negativeButton = new DialogButton(builder2);
        }
        if (i2 != -1) {
            DialogButton.Builder builder3 = new DialogButton.Builder(i2);
            if (buttonListener2 != null) {
                builder3.listener = buttonListener2;
            } else {
                // A positive button given no listener gets FunctionalCallback.DISMISS_EIGHTH
                // instead.
                builder3.listener = FunctionalCallback.DISMISS_EIGHTH;
            }
            builder.positiveButton = new DialogButton(builder3);
        }
        Dialog customDialog = new CustomDialog(builder);
        // Show and dismiss listeners are set only when given, and before show() so the show
        // listener can fire.
        if (onShowListener != null) {
            customDialog.setOnShowListener(onShowListener);
        }
        if (onDismissListener != null) {
            customDialog.setOnDismissListener(onDismissListener);
        }
        customDialog.show();
    }
}
