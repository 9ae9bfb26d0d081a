package app.login;

import app.messages.GeneralMessageDialogFragment;

/**
 * Either button only dismisses the fragment passed in. Cancel and shown events need no action.
 */
public final class LoginCallbackAdapter implements GeneralMessageDialogFragment.GeneralMessageListener {

    public final LoginContainerFragment owner;
    public final GeneralMessageDialogFragment fragment;

    public LoginCallbackAdapter(LoginContainerFragment owner, GeneralMessageDialogFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override public void onCanceled() {}

    @Override public void onShown() {}

    @Override public void onPositiveClick() {
        fragment.dismiss();
    }

    @Override public void onNegativeClick() {
        fragment.dismiss();
    }
}
