package app.login.strong;

import app.callbacks.OtpLoginHelper;

/**
 * A merged runnable: posted to the main looper after a failed login, it
 * hands the error to the login callback (kind 3 from OtpLoginHelper, kind 4 from
 * StrongLoginPresenter). A null callback drops the error.
 */
public final class LoginErrorRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public LoginErrorRunnable(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        StrongLoginPresenter.LoginCallback callback;
        switch (kind) {
            case 3:
                callback = ((OtpLoginHelper) target).callback;
                break;
            default:
                callback = ((StrongLoginPresenter) target).callback;
                break;
        }
        if (callback != null) {
            callback.onLoginError((Throwable) value);
        }
    }
}
