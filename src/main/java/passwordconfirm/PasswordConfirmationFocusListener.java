package passwordconfirm;

import android.view.View;

import com.renletix.obnetec.ui.custom.password_confirmation.PasswordConfirmation;

/**
 * Focus listener of the confirmation input: keeps the field's own focus handling and then tells
 * the presenter, as the password input's listener does.
 */
public final class PasswordConfirmationFocusListener implements View.OnFocusChangeListener {
    public final PasswordConfirmation view;
    public final View.OnFocusChangeListener original;

    public PasswordConfirmationFocusListener(PasswordConfirmation view, View.OnFocusChangeListener original) {
        this.view = view;
        this.original = original;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (original != null) {
            original.onFocusChange(v, hasFocus);
        }
        if (view.presenter != null) {
            view.presenter.onConfirmChanged(hasFocus, view.confirmation.isValid(), view.confirmation.getText(),
                    view.passwordInput.getText().toString());
        }
    }
}
