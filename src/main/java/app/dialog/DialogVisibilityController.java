/*
 * Owns one LoadingDialog made from the given context with the default alert theme, and maps a
 * nullable Boolean onto it: true shows it, false or null dismisses it.
 */
package app.dialog;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class DialogVisibilityController {
    public LoadingDialog dialog;

    public DialogVisibilityController(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.dialog = new LoadingDialog(context, 0, 2, null);
    }

    public final void setVisible(Boolean visible) {
        if (visible == null || !visible.booleanValue()) {
            this.dialog.dismiss();
        } else {
            this.dialog.show();
        }
    }
}
