/*
 * Screen-side actions the change-password presenter calls back on: submit state, loader, dialogs,
 * field clearing and UI-thread work.
 */
package app.password;

import app.ui.base.PresenterView;

public interface ChangePasswordPresenter extends PresenterView<ChangePasswordView> {
    void clearFields();

    void disableSubmit();

    void enableSubmit();

    void hideLoader();

    void onRetry();

    void onUiCallback();

    void setDescription(String description);

    void showAlertDialog();

    void showNoConnectionDialog();

    void showRecoveryDialog();
}
