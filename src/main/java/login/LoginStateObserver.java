package login;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.login.LoginActivity;

/**
 * LoginActivity observer; kind 0 shows or hides the loader for a loading flag, kind 1 closes the
 * screen with the result set by onLoginResult.
 */
public final class LoginStateObserver implements Observer {
    public final LoginActivity activity;
    public final int kind;

    public LoginStateObserver(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                if (Boolean.TRUE.equals(value)) {
                    activity.showLoader();
                } else {
                    activity.hideLoader();
                }
                return;
            default:
                activity.finish();
        }
    }
}
