/*
 * Presenter operations the fragment calls: submitting, validity updates from its watchers, submit
 * toggling and the tooltip.
 */
package app.password;

import android.view.View;

import app.ui.base.Presenter;

import callbacks.ConfirmCallback;

public interface ChangePasswordView extends Presenter {
    void setSubmitEnabled(boolean enabled);

    void showTooltip(View view, ConfirmCallback confirmCallback);

    void submitPasswordChange(int memberIdCode, String memberId, String currentPassword, String newPassword);

    void updateValidity(boolean first, boolean second);
}
