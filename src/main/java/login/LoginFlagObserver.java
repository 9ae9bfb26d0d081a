package login;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.login.LoginActivity;

/**
 * LoginActivity observer; kind 0 shows the loader while the flag is true, kind 1 hides it.
 */
public final class LoginFlagObserver implements Observer {
    public final LoginActivity activity;
    public final int kind;

    public LoginFlagObserver(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 0 && Boolean.TRUE.equals(value)) {
            activity.showLoader();
        } else {
            activity.hideLoader();
        }
    }
}
