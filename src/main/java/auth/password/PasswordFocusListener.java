/*
 * Passes focus changes, together with the field's current text, to the Password's presenter.
 * Events are ignored while no presenter is attached.
 */
package auth.password;

import android.view.View;

import com.renletix.obnetec.ui.custom.password.Password;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final Password password;

    public PasswordFocusListener(Password password) {
        this.password = password;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        PasswordPresenter presenter = this.password.presenter;
        if (presenter != null) {
            presenter.onFocusChanged(hasFocus, this.password.passwordField.getText().toString());
        }
    }
}
