package dispatch;

import app.callbacks.OtpLoginHelper;
import app.login.strong.StrongLoginPresenter;

/**
 * Posted to the main looper when the OTP login completes: hands the login status to the helper's
 * callback. A null callback drops the status.
 */
public final class LoginSuccessRunnable implements Runnable {
    public final Object target;
    public final int status;
    public final int kind;

    public LoginSuccessRunnable(Object target, int status, int kind) {
        this.target = target;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        StrongLoginPresenter.LoginCallback callback = ((OtpLoginHelper) target).callback;
        if (callback != null) {
            callback.onLoginStatusReceived(status);
        }
    }
}
