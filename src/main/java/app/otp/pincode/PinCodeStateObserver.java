/*
 * Applies three view-model LiveData values to the pin-code screen, chosen by type. Type 0 puts the
 * masked phone into the description, type 1 applies the resend-lock flag to the timer and the
 * resend label, and any other type passes the loading flag to the host's loader.
 */
package app.otp.pincode;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.lifecycle.Observer;

import app.common2.FormatUtils;

import androidx.core.content.ContextCompat;
import com.renletix.obnetec.R;
import java.util.Objects;

public final class PinCodeStateObserver implements Observer {
    public final int type;
    public final PinCodeFragment fragment;

    public PinCodeStateObserver(PinCodeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (this.type) {
            case 0:
                PinCodeFragment pinCodeFragment = this.fragment;
                String str = (String) p0;
                int i11 = PinCodeFragment.ZERO_CODE;
                Objects.requireNonNull(pinCodeFragment);
                // A null phone leaves the description unchanged, but an empty string is still
                // formatted into the text. The phone is passed through FormatUtils.wrapLtr before
                // being inserted into the string resource.
                if (str != null) {
                    pinCodeFragment.descriptionView.setText(pinCodeFragment.getString(R.string.pin_code_state_text, FormatUtils.wrapLtr(str)));
                    return;
                }
                return;
            case 1:
                PinCodeFragment pinCodeFragment2 = this.fragment;
                // Unboxed directly, so resendLocked must not emit null.
                boolean bool = (Boolean) p0;
                int i12 = PinCodeFragment.ZERO_CODE;
                Objects.requireNonNull(pinCodeFragment2);
                SpannableString spannableString = new SpannableString(pinCodeFragment2.getString(R.string.pin_code_state_spannable_string));
                // The underline covers the whole label.
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This colour applies while resending is locked.
                int i13 = R.color.search_doctor_screen_add_color;
                // While locked, the countdown is shown and announced. When unlocked it is GONE
                // and the resend label takes the other colour.
                if (bool) {
                    pinCodeFragment2.timerView.setVisibility(View.VISIBLE);
                    pinCodeFragment2.timerView.announceForAccessibility(pinCodeFragment2.getString(R.string.code_is_on_the_way));
                } else {
                    pinCodeFragment2.timerView.setVisibility(View.GONE);
                    i13 = R.color.yale_blue;
                }
                // The text is set again on every change, so the underlined label is present in
                // both states.
                pinCodeFragment2.resendView.setText(spannableString);
                pinCodeFragment2.resendView.setTextColor(ContextCompat.getColor(pinCodeFragment2.getContext(), i13));
                return;
            default:
                PinCodeFragment pinCodeFragment3 = this.fragment;
                Boolean bool2 = (Boolean) p0;
                int i14 = PinCodeFragment.ZERO_CODE;
                Objects.requireNonNull(pinCodeFragment3);
                // Only an explicit TRUE shows the loader. False and null both hide it, through a
                // PinCodeRunnable posted to the UI thread, and nothing happens when the fragment
                // has no activity.
                if (bool2 == null || !bool2.booleanValue()) {
                    if (pinCodeFragment3.getActivity() != null) {
                        pinCodeFragment3.getActivity().runOnUiThread(new PinCodeRunnable(pinCodeFragment3, 1));
                        return;
                    }
                    return;
                }
                // loaderController is set in onAttach and cleared in onDetach.
                pinCodeFragment3.loaderController.showLoader();
                return;
        }
    }
}
