/*
 * Operations the login screen exposes to its presenter: switching and offering login methods,
 * receiving field validity for the strong and OTP forms, updating the login button, showing errors
 * and alerts, toggling password visibility, hiding the keyboard and setting the chosen birth date.
 */
package app.login;

import android.content.Context;

import loginflow.LoginMethod;
import app.common2.BiometricAuthHelper;
import app.ui.base.Presenter;

import java.util.Date;

public interface LoginView extends Presenter {

    void setLoginMethod(LoginMethod method);

    void setLoginMethodChoice(LoginMethod method);

    void onStrongLoginFieldsChanged(boolean idNumberValid, boolean passwordValid);

    boolean isBiometricAvailable();

    boolean isFieldEnabled(int fieldId);

    void showErrorMessage(String title, String message, String buttonText);

    void showSecondaryScreen();

    String getStatusText(Context context, boolean truncate);

    void updateLoginButton(boolean fieldsCompleted, LoginMethod method);

    void setPasswordVisible(boolean visible);

    BiometricAuthHelper getSettings();

    void showAlert(int buttonText, String title, String message);

    void hideKeyboard();

    void onOtpLoginFieldsChanged(boolean idNumberValid, boolean birthDateSet);

    void setBirthDate(Date birthDate, int year, int month, int date);
}
