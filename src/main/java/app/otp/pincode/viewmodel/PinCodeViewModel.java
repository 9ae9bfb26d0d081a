package app.otp.pincode.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.errordialog.ErrorType;
import app.ui.base.BaseViewModel;
import app.ui.label.LabelState;
import auth.otp.OtpController;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.otp.OtpServiceResponse;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;

/**
 * State of the OTP code screen: the six digits, the resend lock, and the outcome of checking the
 * code (an error text or dialog, or the login status the screen closes with).
 */
public final class PinCodeViewModel extends BaseViewModel {
    /** Shown when the code is wrong or too short. */
    public static final int ERROR_TEXT_RES = R.string.pin_code_text;
    /** Underline colour of the digits while the code is in error. */
    public static final int ERROR_COLOR_RES = R.color.prescriptions_ui_colored_text;

    public final OtpController otpController;

    /** The token the code is checked with; set once per screen. */
    public String jwt;
    public int memberIdCode;
    public String memberId;
    public LabelState pinState;

    public final MutableLiveData<Integer> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resendLocked = new MutableLiveData<>();
    public final SingleLiveEvent2<Void> resendBlockedEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<String> maskedPhone = new MutableLiveData<>();
    public final SingleLiveEvent2<String> dialogTag = new SingleLiveEvent2<>();
    /** The login outcome the screen finishes with. */
    public final SingleLiveEvent2<Integer> loginStatus = new SingleLiveEvent2<>();
    /** The messages token the login hands back, stored for the message counter. */
    public final SingleLiveEvent2<String> messageCounterJwt = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<ErrorType> failureEvent = new SingleLiveEvent2<>();

    public PinCodeViewModel(ErrorManager errorManager, ErrorMapper errorMapper, OtpController otpController) {
        super(errorManager, errorMapper);
        this.otpController = otpController;
    }

    /** While locked, a resend tap only announces that a new code cannot be asked for yet. */
    public final void setResendState(boolean locked) {
        resendLocked.setValue(locked);
    }

    /** The resend cooldown runs while the resend is locked. */
    public final void setTimerRunning(boolean running) {
        setResendState(running);
    }

    /**
     * Shows why checking or sending the code failed: an overload or a general failure as a
     * dialog, anything else as the wrong-code error on the digits.
     */
    public final void onOtpError(OtpServiceResponse response) {
        loading.setValue(Boolean.FALSE);
        if (response == null) {
            dialogTag.setValue("DIALOG_TAG_GENERAL_ERROR");
            return;
        }
        String message = response.getErrorMessage();
        if ("TOO_MANY".equals(message)) {
            dialogTag.setValue("DIALOG_TAG_TOO_MANY");
        } else if ("ERROR_GENERAL_SMALL_DIALOG".equals(message)) {
            dialogTag.setValue("DIALOG_TAG_GENERAL_SMALL_DIALOG_ERROR");
        } else {
            errorMessage.setValue(ERROR_TEXT_RES);
            if (pinState != null) {
                pinState.setIcon(ERROR_COLOR_RES);
            }
        }
    }
}
