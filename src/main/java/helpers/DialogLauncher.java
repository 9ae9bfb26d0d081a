package helpers;

import ui.dialog2.CustomDialog;

/**
 * Outlined "build the dialog and show it" step.
 */
public final class DialogLauncher {

    private DialogLauncher() {
    }

    public static void show(CustomDialog.Builder builder) {
        builder.create().show();
    }
}
