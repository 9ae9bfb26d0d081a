package passwordconfirm;

/**
 * The password-and-confirmation pair as its presenter sees it.
 */
public interface PasswordConfirmationView {
    void setPresenter(PasswordConfirmationPresenter presenter);

    void clearError();
}
