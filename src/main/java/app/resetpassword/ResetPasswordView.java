/*
 * Presenter contract the fragment calls: send a reset request, set the submit button's enabled
 * state and accessibility text, and fill the birth date field.
 */
package app.resetpassword;

import app.ui.base.Presenter;

public interface ResetPasswordView extends Presenter {

    void resetPassword(int civilCode,
                              String idNumber,
                              String birthDate,
                              String emailAddress);

    void setSubmitEnabled(boolean isEnabled);

    void setSubmitContentDescription(boolean isEnabled);

    /**
     * monthOfYear is zero-based, as the picker passes it.
     */
    void setBirthDateText(int year, int monthOfYear, int dayOfMonth);
}
