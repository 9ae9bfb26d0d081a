/*
 * Dialog button listener for the reset screen: kind 0 sends the reset request using the fragment's
 * current form values, and any other kind closes the host activity.
 */
package app.resetpassword;

import app.common2.FormatUtils;

import java.util.Locale;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ResetPasswordDialogCallback implements DialogButton.ButtonListener {

	public final int kind;
	public final ResetPasswordFragment fragment;

	public ResetPasswordDialogCallback(ResetPasswordFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onDialogButtonClick(CustomDialog customDialog) {
		if (kind == 0) {
			ResetPasswordFragment resetPasswordFragment = fragment;
			// The birth date is formatted as yyyy-MM-dd with Locale.US, so the digits and pattern
			// do not change with the device locale.
			resetPasswordFragment.presenter.resetPassword(
					resetPasswordFragment.getCivilCode(),
					resetPasswordFragment.idNumberView.getText(),
					FormatUtils.formatDateLocale(resetPasswordFragment.birthDate, "yyyy-MM-dd", Locale.US),
					resetPasswordFragment.emailEditText.getText()
			);
		} else {
			int index = ResetPasswordFragment.DEFAULT_INDEX;
			fragment.requireActivity().finish();
		}
	}
}
