/*
 * Message dialog listener that closes the given dialog fragment when its button or its close
 * control is used, and ignores cancel and shown events.
 */
package app.login;

import app.dialog.GeneralMessageDialogFragment;

public final class LoginCallbackAdapter implements GeneralMessageDialogFragment.Listener {

    public final LoginContainerFragment owner;
    public final GeneralMessageDialogFragment fragment;

    public LoginCallbackAdapter(LoginContainerFragment owner, GeneralMessageDialogFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override public void onCancel() {}

    @Override public void onShown() {}

    @Override public void onButtonClick() {
        fragment.dismiss();
    }

    @Override public void onClose() {
        fragment.dismiss();
    }
}
