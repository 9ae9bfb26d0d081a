package callbacks;

import com.renletix.obnetec.ui.custom.password.Password;

import app.password.ChangePasswordFragment;

/**
 * Keyboard callback of the change-password screen: when the keyboard hides, the field that still
 * has focus validates its text and shows its error.
 */
public final class FragmentCallbacks implements ConfirmCallback {
    public final Object target;
    public final int kind;

    public FragmentCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
        ChangePasswordFragment fragment = (ChangePasswordFragment) target;
        if (visible || fragment.passwordFields == null) {
            return;
        }
        for (Password password : fragment.passwordFields) {
            if (password.hasFocus()) {
                password.presenter.validateAndShowError(password.passwordField.getText().toString());
            }
        }
    }
}
