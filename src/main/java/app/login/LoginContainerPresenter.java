/*
 * Drives the login container screen: it picks a logo and titles from TimeOfDayHelper's value for
 * the current time, enables or blocks the login method buttons, and starts weak, OTP or password
 * logins through the LoginDelegate model. Results are routed back to the LoginContainerFragment
 * view. Every use of the view and the model casts them to those concrete classes, so any other
 * LoginViewProvider or LoginMediator fails with a ClassCastException. The started flag makes the
 * setup part of start run once, until setPasswordVisible(false) clears it. lastRequestCode is
 * recorded by isFieldEnabled and reused whenever start or setLoginMethodChoice launch fingerprint
 * login.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.R;
import com.renletix.obnetec.exceptions.authentication.AuthenticationException;
import com.renletix.obnetec.network.JuniperOverloadException;
import com.renletix.obnetec.ui.login.forgotpassword.ForgotPasswordActivity;

import app.common2.AppUtils;
import app.common2.BiometricAuthHelper;
import app.home.ui.TimeOfDayHelper;
import loginflow.LoginMethod;
import app.login.strong.StrongLoginPresenter;
import app.messages.LoginStatusMessages;

import java.util.Date;
import timber.log.Timber;

public final class LoginContainerPresenter implements LoginView {

    public LoginMediator model;
    public LoginViewProvider view;

    /**
     * Set on the first start and read back by isBiometricAvailable; setPasswordVisible overwrites
     * it, so passing false makes the next start repeat its one-time setup.
     */
    public boolean started = false;
    /**
     * Stays -1 until isFieldEnabled records a request code; start and the FINGERPRINT choice pass
     * the latest value to startFingerprintLogin.
     */
    public int lastRequestCode = -1;
    /**
     * Registers itself on the view, which must be a LoginContainerFragment, so that the fragment
     * can call back through its presenter field, as setBirthDate and showLoginError do.
     */
    public LoginContainerPresenter(LoginViewProvider view, LoginMediator delegate) {
        this.view = view;
        model = delegate;
        ((LoginContainerFragment) view).setPresenter(this);
    }

    @Override
    public void start() {
        final LoginMethod fingerprint = LoginMethod.FINGERPRINT;
        // Only ordinals 0 to 3 change the header; any other value leaves the logo and titles as
        // they were.
        switch (TimeOfDayHelper.timeOfDay(System.currentTimeMillis()).ordinal()) {
            case 0:
                ((LoginContainerFragment) view).setLogoResource(R.drawable.ic_login_container_logo_3);
                ((LoginContainerFragment) view).setTitles(((LoginContainerFragment) view).getString(R.string.login_container_text_2), ((LoginContainerFragment) view).getMembershipStatusText());
                break;

            case 1: {
                LoginContainerFragment container = (LoginContainerFragment) view;
                container.setLogoResource(R.drawable.ic_login_container_logo_2);
                String title = container.getString(R.string.login_container_text_4);
                String hint = container.getMembershipStatusText();
                // title and subtitle stay blank while there is no login hint
                container.loginTitle.setText(hint.isEmpty() ? "" : title);
                container.loginSubtitle.setText(hint.isEmpty() ? "" : hint);
                break;
            }

            case 2:
                ((LoginContainerFragment) view).setLogoResource(R.drawable.ic_login_container_logo);
                ((LoginContainerFragment) view).setTitles(((LoginContainerFragment) view).getString(R.string.login_container_text), ((LoginContainerFragment) view).getMembershipStatusText());
                break;

            case 3:
                ((LoginContainerFragment) view).setLogoResource(R.drawable.ic_login_container_logo_4);
                ((LoginContainerFragment) view).setTitles(((LoginContainerFragment) view).getString(R.string.login_container_text_3), ((LoginContainerFragment) view).getMembershipStatusText());
                break;
        }


        // One-time setup: everything below runs only while started is false.
        if (!started) {
            started = true;

            ((LoginContainerFragment) view).fingerprintButton.setEnabled(((LoginDelegate) model).isFingerprintAvailable());
            // Without a PIN, the stored credentials are cleared and a visible fingerprint dialog
            // is told that the login state is off.
            if (!((LoginDelegate) model).isPinSet()) {
                getSettings().clearStoredCredentials();
                final LoginContainerFragment container = (LoginContainerFragment) view;
                final Fragment fragment = container.fingerprintDialog;
                if (fragment != null && fragment.isVisible()) {
                    container.fingerprintDialog.updateLoginState(false, false);
                }
            }


            final LoginContainerFragment container = (LoginContainerFragment) view;
            try {
                if (container.getArguments() != null) {
                    final LoginMethod selectedLoginMethod = (LoginMethod) container.getArguments().getSerializable("EXTRA_SELECTED_LOGIN_METHOD");
                    final boolean enableOnlyCurrentLoginMethod = container.getArguments().getBoolean("EXTRA_ENABLE_ONLY_CURRENT_LOGIN_METHOD", false);

                    // This runs after the availability-based enable above, so when the caller
                    // restricts the screen to one method, only that method's button stays enabled,
                    // and the fingerprint button too is disabled unless it is the selected method.
                    if (selectedLoginMethod != null && enableOnlyCurrentLoginMethod) {
                        container.weakLoginButton.setEnabled(selectedLoginMethod == LoginMethod.WEAK);
                        container.strongLoginButton.setEnabled(selectedLoginMethod == LoginMethod.STRONG);
                        container.fingerprintButton.setEnabled(selectedLoginMethod == fingerprint);
                        container.otpLoginButton.setEnabled(selectedLoginMethod == LoginMethod.OTP);
                    }
                }
            } catch (Exception e) {
                // A failure while reading the arguments is only logged, and the setup continues.
                Timber.tag("LoginContainerFragment").log(40, e.getMessage());
            }
            LoginMethod currentLogin = container.loginMethod;


            if (((LoginDelegate) model).isFingerprintAvailable()) {
                // Fingerprint login starts directly only when it is allowed in settings, the user
                // is remembered and the subtitle is visible; failing any of these leads to the
                // dialogs below.
                if (!((LoginDelegate) model).settings.canUseFingerprintLogin() || !((LoginDelegate) model).isRememberMe() || container.loginSubtitle.getVisibility() != View.VISIBLE) {
                    // isFingerprintAvailable is already true here, so this branch in effect needs
                    // only the fingerprint method with no PIN set.
                    if (currentLogin == fingerprint && ((LoginDelegate) model).isFingerprintAvailable() && !((LoginDelegate) model).isPinSet()) {

                        container.showLoginErrorDialog();
                    } else {
                        final BiometricAuthHelper settings = ((LoginDelegate) model).settings;
                        // The biometrics preference defaults to true when it was never stored;
                        // when it is false, nothing is shown and the remembered user is kept.
                        final boolean isEnabledBiometrics = settings.prefs.getBoolean(settings.userSession.getString(R.string.login_container_is_enabled_biometrics), true);
                        if (isEnabledBiometrics) {

                            if (((LoginDelegate) model).isPinSet()) {
                                container.showFingerprintSetupDialog();

                            } else {
                                container.showLoginErrorDialog();
                            }

                            ((LoginDelegate) model).clearRememberedUser();
                        }
                    }
                } else {
                    container.startFingerprintLogin(lastRequestCode);
                }
            }
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setPasswordVisible(boolean visible) {
        // Writes the started flag, not any view state: false lets the next start repeat its
        // one-time setup.
        started = visible;
    }

    @Override
    public void setLoginMethod(LoginMethod method) {
        // WEAK and OTP both send the birth date, each with its own callback; STRONG, FINGERPRINT
        // and any other method all go to the password login in startOtpLogin.
        switch (method) {
            case WEAK:
                ((LoginContainerFragment) view).openLoginActivity();
                ((LoginDelegate) model).weakLogin(((LoginContainerFragment) view).memberIdCode, AppUtils.stripLeadingZeros(((LoginContainerFragment) view).idNumber), ((LoginContainerFragment) view).birthDate, new WeakLoginCallback(this));
                break;
            case STRONG:
                startOtpLogin();
                break;
            case OTP:
                ((LoginContainerFragment) view).openLoginActivity();
                ((LoginDelegate) model).otpLogin(((LoginContainerFragment) view).memberIdCode, AppUtils.stripLeadingZeros(((LoginContainerFragment) view).idNumber),
                        ((LoginContainerFragment) view).birthDate, new OtpCallback(this));
                break;
            case FINGERPRINT:
                startOtpLogin();
                break;
            default:
                startOtpLogin();
                break;
        }
    }

    /**
     * Sends the member code, the ID with leading zeros stripped and the typed password to
     * performLogin; the anonymous callback reads the view field when it fires, not the locals
     * taken here.
     */
    public void startOtpLogin() {
        ((LoginContainerFragment) view).openLoginActivity();
        LoginMediator tmpModel = this.model;
        LoginViewProvider tmpView = this.view;
        ((LoginDelegate) tmpModel).performLogin(((LoginContainerFragment) tmpView).memberIdCode, AppUtils.stripLeadingZeros(((LoginContainerFragment) tmpView).idNumber),
                ((LoginContainerFragment) tmpView).password, new StrongLoginPresenter.LoginCallback() {
                    @Override
                    public void onLoginError(Throwable t) {
                        handleLoginError(LoginContainerPresenter.this, t, false);
                    }

                    @Override
                    public void onLoginStatusReceived(int userType) {

                        // The user type goes to showLoginError, which also uses it as the request
                        // code for a fingerprint attempt.
                        showLoginError(userType);
                    }

                    @Override
                    public void onJwtComplete() {

                        ((LoginContainerFragment) view).saveStringPreference("MEMBER_MESSAGE_COUNTER_JWT_KEY", "");
                    }

                    @Override
                    public void onJwtReceived(String unreadMessages) {

                        ((LoginContainerFragment) view).saveStringPreference("MEMBER_MESSAGE_COUNTER_JWT_KEY", unreadMessages);
                    }
                });
    }

    /**
     * The view is told the login was cancelled before any message. An authentication error caused
     * by overload then shows the error dialog, any other authentication error shows the
     * fingerprint registration prompt with the given flag, and every other throwable shows the
     * registration prompt with false.
     */
    public static void handleLoginError(LoginContainerPresenter loginContainerPresenter, Throwable t, boolean isLoginThroughFingerPrint) {
        ((LoginContainerFragment) loginContainerPresenter.view).notifyLoginCancelled();
        Timber.tag("LoginContainerPresenter").log(Log.INFO, t.getMessage());
        if (t instanceof AuthenticationException) {
            if (t.getCause() instanceof JuniperOverloadException) {
                ((LoginContainerFragment) loginContainerPresenter.view).showLoginErrorDialog();
            } else {
                ((LoginContainerFragment) loginContainerPresenter.view).showFingerprintRegistrationPrompt(isLoginThroughFingerPrint);
            }
        } else {
            ((LoginContainerFragment) loginContainerPresenter.view).showRegistrationPrompt(false);
        }
    }

    /**
     * Every choice first wipes the birth date and the password, both the stored values and the
     * inputs, and disables submit, so nothing typed for one method carries over into another.
     */
    @Override
    public void setLoginMethodChoice(LoginMethod method) {
        ((LoginContainerFragment) view).birthDate = null;
        ((LoginContainerFragment) view).birthDateInput.setText("");
        ((LoginContainerFragment) view).password = "";
        ((LoginContainerFragment) view).passwordView.setText("");
        ((LoginContainerFragment) view).setSubmitEnabled(false);
        switch (method) {
            case WEAK:
                ((LoginContainerFragment) view).updateLoginMethod(LoginMethod.WEAK);
                ((LoginContainerFragment) view).setLoadingVisible(false);
                break;
            case STRONG:
                ((LoginContainerFragment) view).updateLoginMethod(LoginMethod.STRONG);
                ((LoginContainerFragment) view).setLoadingVisible(false);
                break;
            case OTP:
                ((LoginContainerFragment) view).updateLoginMethod(LoginMethod.OTP);
                ((LoginContainerFragment) view).setLoadingVisible(false);
                break;
            case FINGERPRINT:
                // With fingerprint available but no PIN set, the error dialog is shown, the
                // remembered user is forgotten, and the method is not switched to fingerprint.
                if (((LoginDelegate) model).isFingerprintAvailable() && !((LoginDelegate) model).isPinSet()) {

                    ((LoginContainerFragment) view).showLoginErrorDialog();
                    ((LoginDelegate) model).clearRememberedUser();
                } else {
                    final boolean canUseFingerprintLogin = ((LoginDelegate) model).settings.canUseFingerprintLogin();

                    // Loading is shown at the end only while the biometric prompt has not yet been
                    // shown.
                    final boolean isPromptToBiometricEnabled = !getSettings().wasBiometricPromptShown();
                    final BiometricAuthHelper settings;
                    // The preference lookup is assigned inside the condition, so it only runs when
                    // the first three checks pass; its default is true.
                    if (((LoginDelegate) model).isFingerprintAvailable() && ((LoginDelegate) model).isPinSet() && !canUseFingerprintLogin
                            && (settings = ((LoginDelegate) model).settings).prefs.getBoolean(settings.userSession.getString(R.string.login_container_is_enabled_biometrics), true)) {

                        ((LoginContainerFragment) view).showFingerprintSetupDialog();

                        ((LoginDelegate) model).clearRememberedUser();
                    } else if (canUseFingerprintLogin && ((LoginDelegate) model).isRememberMe()) {
                        ((LoginContainerFragment) view).startFingerprintLogin(lastRequestCode);
                    }
                    ((LoginContainerFragment) view).updateLoginMethod(LoginMethod.FINGERPRINT);
                    ((LoginContainerFragment) view).setLoadingVisible(isPromptToBiometricEnabled);
                }
                break;
        }
    }

    @Override
    public void updateLoginButton(boolean enabled, LoginMethod method) {

        // Picks one of four texts: OTP and enabled takes text_8, OTP and disabled text_7, any
        // other method enabled text_6, and disabled text_5; all come from the application context.
        final String contentDescription = method.equals(LoginMethod.OTP)
                ? enabled ?
                ObnetecApp.instance.getApplicationContext().getString(R.string.login_container_text_8) :
                ObnetecApp.instance.getApplicationContext().getString(R.string.login_container_text_7)
                : enabled
                ? ObnetecApp.instance.getApplicationContext().getString(R.string.login_container_text_6) :
                ObnetecApp.instance.getApplicationContext().getString(R.string.login_container_text_5);

        ((LoginContainerFragment) view).loginButton.
                setContentDescription(contentDescription);

    }

    @Override
    public void onStrongLoginFieldsChanged(boolean enabled, boolean valid) {
        // Submit is enabled only when both flags are true.
        enabled = enabled && valid;
        ((LoginContainerFragment) view).setSubmitEnabled(enabled);
    }

    @Override
    public void onOtpLoginFieldsChanged(boolean enabled, boolean biometricAvailable) {
        // As with strong login, both must hold; setBirthDate calls this with the ID field's
        // validity and whether a date is set.
        enabled = enabled && biometricAvailable;
        ((LoginContainerFragment) view).setSubmitEnabled(enabled);
    }

    @Override
    public void setBirthDate(Date date, int year, int month, int day) {
        // The month arrives zero-based, as the +1 shows: day 5, month 0, year 1990 gives
        // 05/01/1990; the year is not padded.
        String day1 = day < 10 ? "0" + day : String.valueOf(day);
        String month1 = month + 1 < 10 ? "0" + (month + 1) : String.valueOf(month + 1);
        String fDate = day1 + "/" + month1 + "/" + year;
        LoginContainerFragment container = (LoginContainerFragment) view;
        container.birthDate = date;
        container.birthDateInput.setText(fDate);
        // Re-evaluates submit through the fragment's presenter, using the ID field's validity and
        // the new date.
        container.presenter.onOtpLoginFieldsChanged(container.idNumberView.isValid(), container.birthDate != null);
    }

    @Override
    public void showErrorMessage(String day, String month, String year) {
        // The regex drops leading zeros but keeps one digit, so 07 becomes 7 and 00 becomes 0; a
        // null month stays null and is concatenated as the text null. Day 05, month 07 and year
        // 1990 store 05/7/1990 in the settings' plainText.
        String cleanMonth = month != null ? month.replaceFirst("^0+(?!$)", "") : month;
        ((LoginDelegate) model).settings.plainText = day + "/" + cleanMonth + "/" + year;
    }

    /**
     * Runs a password login with the given values as they are, with no zero stripping; its
     * callbacks treat it as a fingerprint login.
     */
    @Override
    public void showAlert(int memberId, String id, String password) {
        ((LoginContainerFragment) view).openLoginActivity();
        ((LoginDelegate) model).performLogin(memberId, id, password, new StrongLoginPresenter.LoginCallback() {
            @Override
            public void onLoginError(Throwable t) {

                handleLoginError(LoginContainerPresenter.this, t, true);
            }

            @Override
            public void onLoginStatusReceived(int userType) {

                ((LoginContainerFragment) view).notifyLoginCancelled();
                // On a status, the last user name is stored in settings before the fragment
                // handles the successful fingerprint login.
                getSettings().setLastLoggedInUserName();
                ((LoginContainerFragment) view).onFingerprintLoginSuccess(userType);
            }

            @Override
            public void onJwtComplete() {

                // With no count, the settings store this fixed text as the last unread messages,
                // and the shared counter preference is cleared.
                getSettings().setLastUnreadMessages("LAST_BIOMETRIC_UN_SUCCESSFUL_LOGIN_USER_UNREAD_MESSAGES");
                ((LoginContainerFragment) view).saveStringPreference("MEMBER_MESSAGE_COUNTER_JWT_KEY", "");
            }

            @Override
            public void onJwtReceived(String unreadMessages) {
                getSettings().setLastUnreadMessages(unreadMessages);
                ((LoginContainerFragment) view).saveStringPreference("MEMBER_MESSAGE_COUNTER_JWT_KEY", unreadMessages);
            }
        });
    }

    @Override
    public void showSecondaryScreen() {
        ((LoginContainerFragment) view).startActivity(new Intent(((LoginContainerFragment) view).getActivity(),
                ForgotPasswordActivity.class));
    }

    public void setMessageCount(int count) {
        // The weak login's end (after its counter token is cleared) with the status 0 (continue normally),
        // as the strong login's onLoginStatusReceived.
        showLoginError(count);
    }

    @Override
    public String getStatusText(Context context, boolean isFingerprintAvailable) {
        String statusMessageText;
        // Without a context, the status is an empty string and an error is logged, so a null
        // context never reaches LoginStatusMessages.
        if (context != null) {
            statusMessageText = LoginStatusMessages.getText(context, isFingerprintAvailable);
        } else {
            statusMessageText = "";
            Timber.tag("LoginContainerPresenter").log(Log.ERROR, "context is null");

        }
        return statusMessageText;
    }

    @Override
    public void hideKeyboard() {
        Fragment fragment = (LoginContainerFragment) view;
        try {
            // Opens a fixed join web page through AppUtils in the fragment's activity.
            AppUtils.openUrl(fragment.getActivity(), "https://members.portal.example/join?indexApp=1");
        } catch (Exception e) {
            // failures to open the page are ignored
        }
    }

    @Override
    public BiometricAuthHelper getSettings() {
        // Returns the delegate's BiometricAuthHelper, which start, the dialogs and the login
        // callbacks all read and update.
        return ((LoginDelegate) model).settings;
    }

    @Override
    public boolean isFieldEnabled(int requestCode) {
        // Records the code first, even when fingerprint does not start, so that later calls to
        // start and FINGERPRINT choices reuse it.
        lastRequestCode = requestCode;
        // Fingerprint starts only when it is the fragment's current method, it is available and
        // the user is remembered; the result tells showLoginError whether it still needs
        // handleLoginResult.
        boolean shouldStartFingerprint = ((((LoginContainerFragment) view).loginMethod == LoginMethod.FINGERPRINT) && ((LoginDelegate) model).isFingerprintAvailable() && (((LoginDelegate) model).isRememberMe()));

        if (shouldStartFingerprint) {

            ((LoginContainerFragment) view).startFingerprintLogin(requestCode);
        }

        return shouldStartFingerprint;
    }

    @Override
    public boolean isBiometricAvailable() {
        // Reports the started flag that start and setPasswordVisible set.
        return started;
    }

    /**
     * The cancel notice comes first, and then the user type doubles as the request code: with user
     * type 2 and the WEAK method, no fingerprint login starts, lastRequestCode becomes 2 and
     * handleLoginResult(2) runs.
     */
    public void showLoginError(int userType) {
        ((LoginContainerFragment) view).notifyLoginCancelled();
        LoginContainerFragment container = (LoginContainerFragment) view;

        if(!container.presenter.isFieldEnabled(userType)) {
            container.handleLoginResult(userType);
        }
        // The accessibility announcement is made only while the login button is attached to a
        // window.
        if (container.loginButton.isAttachedToWindow()) {
            container.loginButton.announceForAccessibility(container.getString(R.string.login_container_text_9));
        }
    }

}
