package fragmentactions;

import androidx.fragment.app.Fragment;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * Merged dialog-button listener: the kind picks the fragment the button belongs to.
 */
public final class FragmentActionListener implements DialogButton.ButtonListener {
    public final Object target;
    public final int kind;

    public FragmentActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        // CustomDialog closes itself after the button.
        if (kind == 27) {
            // OK on the sent-successfully dialog: the request is done, so its screen closes.
            Fragment fragment = (Fragment) target;
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        }
    }
}
