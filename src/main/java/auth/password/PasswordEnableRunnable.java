/*
 * Re-enables a Password's visibility toggle and masks its text again. The view's presenter must be
 * set when this runs.
 */
package auth.password;

import com.renletix.obnetec.ui.custom.password.Password;

public final class PasswordEnableRunnable implements Runnable {
    public final Password password;

    public PasswordEnableRunnable(Password password) {
        this.password = password;
    }

    @Override
    public final void run() {
        Password password = this.password;
        password.toggleButton.setEnabled(true);
        password.presenter.hidePassword();
    }
}
