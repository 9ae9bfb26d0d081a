/*
 * Dialog button handler that, depending on kind, either starts strong login on the presenter's
 * fragment or opens an external sign-up page.
 */
package app.login;

import androidx.fragment.app.Fragment;

import app.common2.AppUtils;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class NavigationAction implements DialogButton.ButtonListener {
    public final int kind;
    public final LoginContainerPresenter owner;

    public NavigationAction(LoginContainerPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onDialogButtonClick(CustomDialog dialog) {
        switch (kind) {
            // Kind 0 needs the presenter's view to be a LoginContainerFragment; any other view
            // type throws ClassCastException.
            case 0:
                ((LoginContainerFragment) owner.view)
                        .clickStrongLogin();
                break;
            default:
                Fragment fragment = (LoginContainerFragment) owner.view;
                // requireContext throws IllegalStateException when the fragment is detached, and
                // the catch below absorbs that too.
                try {
                    AppUtils.openUrl(fragment.requireContext(), "https://portal.example/join?indexApp=1");
                } catch (Exception e) {
                    // Failure to open the sign-up page is ignored.
                }
                break;
        }
    }
}
