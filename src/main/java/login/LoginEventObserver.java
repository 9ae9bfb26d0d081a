package login;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.login.LoginActivity;

/**
 * LoginActivity observer of the error and clear events: either ends the loading state (the error
 * itself is shown by the view model's error manager).
 */
public final class LoginEventObserver implements Observer {
    public final LoginActivity activity;
    public final int kind;

    public LoginEventObserver(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        activity.hideLoader();
    }
}
