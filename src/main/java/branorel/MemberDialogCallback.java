/*
 * Listener for a GeneralMessageDialogFragment that pushes null into the activity view model's
 * navigateBack when the dialog's button is clicked or the dialog is closed; showing and cancelling
 * do nothing.
 */
package branorel;

import com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity;
import app.dialog.GeneralMessageDialogFragment;

public final class MemberDialogCallback implements GeneralMessageDialogFragment.Listener {
    public final MyObnetecActivity activity;

    public MemberDialogCallback(MyObnetecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShown() {}

    @Override
    public final void onCancel() {}

    @Override
    public final void onButtonClick() {
        this.activity.myObnetecViewModel.navigateBack.setValue(null);
    }

    @Override
    public final void onClose() {
        this.activity.myObnetecViewModel.navigateBack.setValue(null);
    }
}
