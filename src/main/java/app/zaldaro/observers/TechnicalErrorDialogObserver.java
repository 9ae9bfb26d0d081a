/*
 * On each payload-free event from the main screen, builds a new CustomDialog and shows it. The
 * dialog has an error icon, a connection-error title, the technical-exception text and one close
 * button whose clicks go to an ActionRouter.
 */
package app.zaldaro.observers;

import android.view.Window;

import androidx.lifecycle.Observer;

import appointments.visit.ActionRouter;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoActivity;
import kotlin.jvm.internal.Intrinsics;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class TechnicalErrorDialogObserver implements Observer<Void> {

    public final ZaldaRoActivity activity;

    public TechnicalErrorDialogObserver(ZaldaRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Void v) {
        DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.close);
        // The ActionRouter is bound to this activity with 9 as its second argument, where the
        // availability screen's variant passes 10.
        buttonBuilder.listener = new ActionRouter(activity, 9);
        DialogButton dialogButton = buttonBuilder.create();
        String string = activity.getString(R.string.obnetec_red_technical_exception);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.macca\u2026_red_technical_exception)");
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
        dialogBuilder.iconResId = R.drawable.icon_not_match;
        dialogBuilder.title = activity.getString(R.string.connecting_error);
        dialogBuilder.message = string;
        dialogBuilder.negativeButton = dialogButton;
        CustomDialog customDialog = new CustomDialog(dialogBuilder);

        // Clearing the window background keeps the default dialog frame from showing behind the
        // custom layout; getWindow is null-checked first.
        Window window = customDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(
                    android.R.color.transparent);
        }
        customDialog.show();
    }
}
