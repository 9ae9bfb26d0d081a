package loginflow;

import android.content.Intent;

/**
 * The login screen's host as its fragments see it: it hides its loader when a login attempt ends
 * and receives the login result, which it hands back to whoever opened the login.
 */
public interface LoginActivityController {
    void onLoginResult(Intent data, int resultCode);

    void hideLoader();
}
