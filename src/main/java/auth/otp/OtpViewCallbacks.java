/*
 * Forwards login flow events to an OtpView's view model: the JWT counter text, the loading flag
 * and the login status, or an error dialog.
 */
package auth.otp;

import app.login.strong.StrongLoginPresenter;
import com.renletix.obnetec.api.model.otp.OtpServiceResponse;
import ui.OtpView;

public final class OtpViewCallbacks implements StrongLoginPresenter.LoginCallback {
    /**
     * Must be an OtpView at runtime, because every callback casts it and would otherwise throw
     * ClassCastException.
     */
    public final OtpSession host;

    public OtpViewCallbacks(OtpSession host) {
        this.host = host;
    }

    @Override
    public void onJwtReceived(String otp) {
        ((OtpView) host).viewModel.messageCounterJwt.setValue(otp);
    }

    @Override
    public void onJwtComplete() {
        ((OtpView) host).viewModel.messageCounterJwt.setValue("");
    }

    @Override
    public void onLoginStatusReceived(int errorCode) {
        OtpView view = (OtpView) host;
        // The loading indicator is turned off before the login status is published.
        view.viewModel.loading.setValue(false);
        view.viewModel.loginStatus.setValue(errorCode);
    }

    /**
     * The throwable is not inspected; every error shows the same general response with code -999.
     */
    @Override
    public void onLoginError(Throwable throwable) {
        ((OtpView) host).showError(new OtpServiceResponse(-999, "ERROR_GENERAL_SMALL_DIALOG", OtpServiceType.NOTIFY_PULSE_SERVICE));
    }
}
