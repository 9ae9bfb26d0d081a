/*
 * Declares the calls the update-details fragment makes on its presenter: wiring the root view,
 * loading state, launching a result activity, field visibility from validation flags, filling the
 * form, and error display.
 */
package app.updatedetails;

import android.app.Activity;
import android.view.View;

import app.ui.base.Presenter;
import callbacks.ConfirmCallback;

/**
 * Presenter side of the update-details screen, as UpdateDetailsFragment calls it.
 */
public interface ActionView extends Presenter {

    /**
     * The callback receives keyboard visibility changes, as PasswordFocusListener does.
     */
    void showItem(View rootView, ConfirmCallback callback);

    void setLoading(boolean loading);

    void startActivityForResultFor(Activity activity, int size);

    void updateVisibility(boolean isMinor, boolean doPasswordsMatch, boolean otherPhone, boolean homePhone, boolean emailValid);

    void showDetails(int memberIdCode, String memberId, String forgotPassConf, String phonePrefix, String phoneNumber, String homePrefix, String homePhoneNumber, String email);

    void showError(Throwable throwable);
}
