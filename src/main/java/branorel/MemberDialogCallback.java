package branorel;

import com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity;
import messagedialog.GeneralMessageDialogFragment;

/**
 * Both buttons reset the error dialog event to null. Showing and hiding need no handling.
 */
public final class MemberDialogCallback implements GeneralMessageDialogFragment.Listener {
    public final MyObnetecActivity activity;

    public MemberDialogCallback(MyObnetecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShown() {}

    @Override
    public final void onHidden() {}

    @Override
    public final void onPositiveClick() {
        // Both buttons clear the event in the same way.
        this.activity.viewModel.errorDialogEvent.setValue(null);
    }

    @Override
    public final void onNegativeClick() {
        this.activity.viewModel.errorDialogEvent.setValue(null);
    }
}
