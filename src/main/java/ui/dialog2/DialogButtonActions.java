/*
 * Click handler for a dialog button whose mode number x picks the branch taken in
 * onDialogButtonClick. Every mode, 17 through 25 or any other, ends by dismissing the dialog
 * passed in, exactly once. The constants N to V are shared instances for modes 17 to 25.
 */
package ui.dialog2;

import addfiles.AddFilesFragment;
import app.contactus.ContactUsFragment;

// The app's dialog-button modes, moved out of the merged class com.couchbase.lite.b_2; x selects the behaviour.
public final class DialogButtonActions implements DialogButton.ButtonListener {
    public static final DialogButtonActions N = new DialogButtonActions(17);
    public static final DialogButtonActions O = new DialogButtonActions(18);
    public static final DialogButtonActions P = new DialogButtonActions(19);
    public static final DialogButtonActions Q = new DialogButtonActions(20);
    public static final DialogButtonActions R = new DialogButtonActions(21);
    public static final DialogButtonActions S = new DialogButtonActions(22);
    public static final DialogButtonActions T = new DialogButtonActions(23);
    public static final DialogButtonActions U = new DialogButtonActions(24);
    public static final DialogButtonActions V = new DialogButtonActions(25);
    /**
     * Set once in the constructor; a value with no matching case falls through to the plain
     * dismiss.
     */
    public final int x;

    public DialogButtonActions(int mode) { x = mode; }

    // DialogButton.ButtonListener
    @Override
    public final void onDialogButtonClick(CustomDialog dialog) {
        switch (x) {
            case 17:
                {
                    AddFilesFragment.Callback callback = AddFilesFragment.CALLBACK;
                    // Mode 17 dismisses here and returns, so the dismiss at the end is not reached
                    // a second time.
                    dialog.dismiss();
                    return;
                }

            case 18:
                {
                    int defaultValue = ContactUsFragment.DEFAULT_VALUE;
                    break;
                }
            case 19:
                {
                    int defaultValue = ContactUsFragment.DEFAULT_VALUE;
                    break;
                }
            // These modes do nothing beyond the shared dismiss below.
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                break;
        }
        // Reached by every mode except 17, including 25, which has no case of its own.
        dialog.dismiss();
    }
}
