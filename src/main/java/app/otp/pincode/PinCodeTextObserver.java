/*
 * Reacts to three view-model streams chosen by type. Type 0 shows or clears the error text, type 1
 * returns the login status to the caller and closes the screen, and any other type announces that
 * resending is blocked.
 */
package app.otp.pincode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import java.util.Objects;

public final class PinCodeTextObserver implements Observer {
    public final int type;
    public final PinCodeFragment fragment;

    public PinCodeTextObserver(PinCodeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (this.type) {
            case 0:
                PinCodeFragment pinCodeFragment = this.fragment;
                // The value is either a string resource id or null.
                Integer num = (Integer) p0;
                // A null resource id clears the error. INVISIBLE rather than GONE keeps the
                // view's layout space.
                if (num == null) {
                    pinCodeFragment.errorView.setVisibility(View.INVISIBLE);
                    pinCodeFragment.errorView.setText((CharSequence) null);
                    return;
                }
                // A resource id sets the text, makes the view visible and reads the same string
                // aloud.
                pinCodeFragment.errorView.setText(num.intValue());
                pinCodeFragment.errorView.setVisibility(View.VISIBLE);
                pinCodeFragment.errorView.announceForAccessibility(pinCodeFragment.getString(num.intValue()));
                return;
            case 1:
                Fragment pinCodeFragment2 = this.fragment;
                // Unboxed directly, so loginStatus must not emit null.
                int loginStatus = (Integer) p0;
                int i12 = PinCodeFragment.ZERO_CODE;
                Objects.requireNonNull(pinCodeFragment2);
                Intent intent = new Intent();
                intent.putExtra("EXTRA_USER_LOGIN_STATUS", loginStatus);
                // Returns RESULT_OK with the status in an extra, then finishes the activity
                // so the caller receives it.
                pinCodeFragment2.getActivity().setResult(Activity.RESULT_OK, intent);
                // getActivity is not null-checked. The observer is bound to the view lifecycle, so
                // it runs only while the fragment's view exists.
                pinCodeFragment2.getActivity().finish();
                return;
            default:
                PinCodeFragment fragment = this.fragment;
                // The value is a Void event that carries no data, so each emission only triggers
                // the announcement.
                Void unused = (Void) p0;
                int i14 = PinCodeFragment.ZERO_CODE;
                fragment.resendView.announceForAccessibility(fragment.getString(R.string.pin_code_text_text));
                return;
        }
    }
}
