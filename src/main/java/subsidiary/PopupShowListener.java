/*
 * Show listener that tells the controller's view model which popup just appeared, by sending a
 * ShowDialog action tagged REGISTRATION for kind 0 and UNREGISTER otherwise.
 */
package subsidiary;

import android.content.DialogInterface;

public final class PopupShowListener implements DialogInterface.OnShowListener {

    // 0 for the register dialog, anything else for the unregister dialog
    public final int kind;

    public final SubsidiaryController owner;

    public PopupShowListener(SubsidiaryController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                // A new ShowDialog is built per show because it carries the type; viewModel must
                // already be set by bind.
                this.owner.viewModel.onEvent(new SubsidiaryController.DialogAction.ShowDialog(
                        SubsidiaryController.DialogType.REGISTRATION));
                return;
            default:
                this.owner.viewModel.onEvent(new SubsidiaryController.DialogAction.ShowDialog(
                        SubsidiaryController.DialogType.UNREGISTER));
                return;
        }
    }
}
