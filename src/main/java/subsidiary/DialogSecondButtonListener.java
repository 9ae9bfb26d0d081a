/*
 * Click handler for the second dialog button, mirroring the first-button listener but sending a
 * confirm action: ConfirmRegister or ConfirmUnregister goes to the controller's view model before
 * the dialog is dismissed, traced by ClickTrace.
 */
package subsidiary;

import android.view.View;

import app.dialog.MessageDialog;
import okhttp.tracing.ClickTrace;

public final class DialogSecondButtonListener implements View.OnClickListener {

    // 0 for the register dialog, anything else for the unregister dialog
    public final int kind;

    public final SubsidiaryController controller;

    public final MessageDialog dialog;

    public DialogSecondButtonListener(SubsidiaryController controller, MessageDialog messageDialog, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.dialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 confirms registration; any other kind, such as the 1 passed for the unregister
        // popup, confirms unregistering.
        switch (kind) {
            case 0:
                ClickTrace.enter(view);
                try {
                    // The event is sent before dismiss, so if onEvent throws the dialog stays
                    // open.
                    this.controller.viewModel.onEvent(SubsidiaryController.DialogAction.ConfirmRegister.INSTANCE);
                    this.dialog.dismiss();
                } finally {
                    ClickTrace.exit();
                }
                return;
            default:
                ClickTrace.enter(view);
                try {
                    this.controller.viewModel.onEvent(SubsidiaryController.DialogAction.ConfirmUnregister.INSTANCE);
                    this.dialog.dismiss();
                } finally {
                    ClickTrace.exit();
                }
                return;
        }
    }
}
