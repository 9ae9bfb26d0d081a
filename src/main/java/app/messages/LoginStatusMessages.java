package app.messages;

import android.content.Context;

import com.renletix.obnetec.R;

/**
 * The line under the login form: it tells that biometric login is on, and is empty otherwise.
 */
public final class LoginStatusMessages {

    private LoginStatusMessages() {
    }

    public static String getText(Context context, boolean isFingerprintAvailable) {
        return isFingerprintAvailable ? context.getString(R.string.login_container_is_enabled_biometrics) : "";
    }
}
