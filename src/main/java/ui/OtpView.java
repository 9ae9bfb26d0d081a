package ui;

import app.otp.pincode.viewmodel.PinCodeViewModel;
import com.renletix.obnetec.api.model.otp.OtpServiceResponse;

/**
 * The screen side of an OTP login step: the login callbacks report into its view model, and a
 * failed step is shown through showError.
 */
public abstract class OtpView {
    public final PinCodeViewModel viewModel;

    protected OtpView(PinCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public abstract void showError(OtpServiceResponse response);
}
