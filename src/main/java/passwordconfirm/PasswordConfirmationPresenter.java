package passwordconfirm;

/**
 * Checks that the confirmation field repeats the password and reports a mismatch when the field
 * loses focus.
 */
public interface PasswordConfirmationPresenter {
    void start();

    void destroy();

    boolean isMatching(boolean confirmationValid, String confirmationText, String passwordText);

    void onConfirmChanged(boolean hasFocus, boolean confirmationValid, String confirmationText, String passwordText);
}
