package login;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.renletix.obnetec.ui.login.LoginActivity;

/**
 * Hands the result of an activity started from the login screen to LoginActivity.onLoginResult.
 */
public final class LoginResultCallback implements ActivityResultCallback<ActivityResult> {
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        activity.onLoginResult(result.getData(), result.getResultCode());
    }
}
