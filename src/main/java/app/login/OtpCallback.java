/*
 * Receives the outcome of the OTP login that the presenter starts. A result opens PinCodeActivity
 * with the token, phone, member code and ID, and an error response is mapped by its error text to
 * one of the fragment's dialogs. Both paths first tell the fragment the login was cancelled. The
 * held presenter gives access to the fragment and is handed on to the dialog actions.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.otp.OtpServiceResponse;
import com.renletix.obnetec.ui.login.otp.pincode.view.PinCodeActivity;

import appointments.visit.ActionRouter;
import app.common2.AppUtils;
import app.startup.CallbackDispatcher;
import auth.otp.OtpSmsCallback;

public final class OtpCallback implements OtpSmsCallback {

    public final LoginContainerPresenter presenter;

    public OtpCallback(LoginContainerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String jwt, String phone) {
        ((LoginContainerFragment) presenter.view).notifyLoginCancelled();

        LoginContainerFragment container = (LoginContainerFragment) presenter.view;
        // Nothing opens when the fragment is detached from its activity; the cancel notice is then
        // the only effect.
        if (container.getActivity() != null) {
            FragmentActivity activity = container.getActivity();
            int memberIdCode = container.memberIdCode;
            // Uses the same zero stripping as the OTP login request, so the PIN screen gets the ID
            // in the form that was sent.
            String idNumber = AppUtils.stripLeadingZeros(container.idNumber);
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_JWT", jwt);
            bundle.putString("EXTRA_PHONE", phone);
            bundle.putInt("EXTRA_MEMBER_ID_CODE", memberIdCode);
            bundle.putString("EXTRA_MEMBER_ID", idNumber);
            Intent intent = new Intent(activity, PinCodeActivity.class);
            intent.putExtras(bundle);
            // Started from the fragment with request code 9997, so the result returns to the
            // fragment.
            container.startActivityForResult(intent, 9997);
        }
    }

    @Override
    public void onResponse(OtpServiceResponse otpServiceResponse) {
        ((LoginContainerFragment) presenter.view).notifyLoginCancelled();

        // A null response, or one without error text, shows the general message.
        if (otpServiceResponse != null && otpServiceResponse.getErrorMessage() != null) {
            // Known error texts choose their own dialogs, and unknown texts fall through to the
            // general message.
            switch (otpServiceResponse.getErrorMessage()) {
                case "SMS Target Invalid":
                case "phone is empty":
                    ((LoginContainerFragment) presenter.view).showConfirmDialog(
                            R.string.otp_callback_text_3,
                            R.string.collapsed,
                            R.string.otp_callback_text_2,
                            R.string.otp_callback_text_7,
                            new CallbackDispatcher(presenter, 4),
                            R.drawable.ic_summary_options_number);
                    break;
                // This dialog passes -1 as its second resource, unlike the other dialogs.
                case "Kosher SMS Target":
                    ((LoginContainerFragment) presenter.view).showConfirmDialog(
                            R.string.collapsed,
                            -1,
                            R.string.melvi_rel_builderexit_dialog,
                            R.string.otp_callback_text_4,
                            new ActionRouter(presenter, 7),
                            R.drawable.ic_summary_options_number);
                    break;
                case "OTP Delivery Failed":
                case "OTP Generation Failed":
                case "JWT Generation Failed":
                case "Too Many Retries":
                case "Failed To Get Details":
                case "Internal Error":
                    ((LoginContainerFragment) presenter.view).showGeneralMessage();
                    break;
                case "Not a Digital User":
                    ((LoginContainerFragment) presenter.view).showConfirmDialog(
                            R.string.otp_callback_text,
                            R.string.collapsed,
                            R.string.pin_code_text_2,
                            R.string.otp_callback_text_5,
                            new NavigationAction(presenter, 1),
                            R.drawable.ic_summary_options_number);
                    break;
                case "Invalid Age":
                    ((LoginContainerFragment) presenter.view).showConfirmDialog(
                            R.string.otp_callback_text_3,
                            R.string.collapsed,
                            R.string.pin_code_text_2,
                            R.string.otp_callback_text_6,
                            new NavigationAction(presenter, 0),
                            R.drawable.ic_summary);
                    break;
                case "Unauthorized":
                    // Only ordinals 1 to 3 of the OTP service show anything; any other ordinal
                    // leaves the user with just the cancel notice.
                    switch (otpServiceResponse.getOtpService().ordinal()) {

                        case 1:
                            ((LoginContainerFragment) presenter.view).showRegistrationPrompt(true);
                            break;
                        case 2:
                        case 3:
                            ((LoginContainerFragment) presenter.view).showGeneralMessage();
                            break;
                    }
                    break;
                // This text gets the login error dialog instead of the general message.
                case "TOO_MANY":
                    ((LoginContainerFragment) presenter.view).showLoginErrorDialog();
                    break;
                default:
                    ((LoginContainerFragment) presenter.view).showGeneralMessage();
                    break;

            }
        } else {
            ((LoginContainerFragment) presenter.view).showGeneralMessage();
        }
    }
}
