package app.otp.pincode;

import androidx.fragment.app.Fragment;

import app.smsreader.SmsCodeReceiver;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * Finishes the host activity when a dialog button is clicked. registerSmsReceiver also sets it as
 * the SMS receiver's listener.
 */
public final class DialogDismissListener implements SmsCodeReceiver.Listener, DialogButton.ButtonListener {
    public final PinCodeFragment fragment;

    public DialogDismissListener(PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    /** A code read from the SMS is typed into the digits, as if the person had entered it. */
    @Override
    public final void onCodeReceived(String code) {
        fragment.pinCodeInput.setPinCode(code);
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        Fragment pinCodeFragment = this.fragment;
        int i11 = PinCodeFragment.ZERO_CODE;
        // getActivity() is not checked, so the fragment must still be attached when this runs.
        pinCodeFragment.getActivity().finish();
    }
}
