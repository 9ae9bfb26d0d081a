package app.otp.pincode.viewmodel;

import auth.otp.OtpSession;
import com.renletix.obnetec.api.model.otp.OtpServiceResponse;
import ui.OtpView;

/** Receives the outcome of checking the typed code, and of the login steps that follow it. */
public final class ValidateOtpCallback extends OtpView implements OtpSession {

    public ValidateOtpCallback(PinCodeViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void onResponse(OtpServiceResponse response) {
        showError(response);
    }

    @Override
    public void showError(OtpServiceResponse response) {
        viewModel.onOtpError(response);
    }
}
