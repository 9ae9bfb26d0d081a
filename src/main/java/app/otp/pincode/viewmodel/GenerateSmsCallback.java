package app.otp.pincode.viewmodel;

import auth.otp.OtpSmsCallback;
import com.renletix.obnetec.api.model.otp.OtpServiceResponse;

/** Receives the outcome of sending a new code: the new code is checked with the new token. */
public final class GenerateSmsCallback implements OtpSmsCallback {
    public final PinCodeViewModel viewModel;

    public GenerateSmsCallback(PinCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(String token, String phoneNumber) {
        viewModel.jwt = token;
    }

    @Override
    public void onResponse(OtpServiceResponse response) {
        viewModel.onOtpError(response);
    }
}
