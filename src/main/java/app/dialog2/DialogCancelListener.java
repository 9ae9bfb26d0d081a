/*
 * One shared, stateless instance works as a dialog button listener, whichever button was pressed.
 */
package app.dialog2;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    /* cancels the dialog that was clicked */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
