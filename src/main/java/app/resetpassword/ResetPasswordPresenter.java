/*
 * Presenter for the reset-password screen: it sends the forgot-password request off the main
 * thread and writes the enabled state, accessibility text and birth date back into the fragment.
 * It reaches fields by casting the screen, so the screen passed in must be a
 * ResetPasswordFragment, and the constructor registers itself as that fragment's presenter.
 * Results come back on the main thread to two consumers, and handleErrorCode hides the loader and
 * then maps a code to one of three dialogs.
 */
package app.resetpassword;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.parcel.ViewUtils;
import app.password.DispatchingConsumer;
import app.ui.base.BasePresenter;

import com.google.android.material.textfield.TextInputEditText;
import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.ForgotPasswordBody;

import datos.SwitchConsumer;

import handlers.StaticHandlers;

import java.util.UUID;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ResetPasswordPresenter extends BasePresenter implements ResetPasswordView {

	public ResetPasswordScreen screen;
	public GetServiceRequest dataSource;

	public ResetPasswordPresenter(
			ResetPasswordScreen resetPasswordScreen, GetServiceRequest getServiceRequest,
			ErrorManager errorManager, ErrorMapper errorMapper
	) {
		super(errorManager, errorMapper);
		this.screen = resetPasswordScreen;
		this.dataSource = getServiceRequest;

		((ResetPasswordFragment) resetPasswordScreen).presenter = this;
	}

	/**
	 * Shows the loader before calling. The birth date string is passed to ViewUtils.concat with a
	 * T00:00:00 suffix, and each request carries a fresh random UUID. The network call is
	 * subscribed on the computation scheduler and observed on the main thread.
	 */
	@Override
	public final void resetPassword(int civilCode, String str, String str2, String str3) {
		((ResetPasswordFragment) screen).loaderController.showLoader();

		((ResetPasswordDataSource) dataSource).apiProvider.dataSources.secondaryApiService.forgotPassword(
				civilCode, str,
				new ForgotPasswordBody(
						ViewUtils.concat(str2, "T00:00:00"),
						str3,
						false,
						UUID.randomUUID()
								.toString()
				)
		)
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DispatchingConsumer(this,
						8
				), new SwitchConsumer(this, 11));
	}

	/**
	 * Start and destroy do no work, although the fragment calls them from onResume and onPause.
	 */
	@Override
	public final void start() {

	}

	@Override
	public final void destroy() {
	}

	@Override
	public final void setSubmitContentDescription(boolean isEnabled) {
		// Both strings are read through the application context, not the fragment, so this does
		// not depend on the fragment being attached.
		String submitContentDescription = isEnabled ? ObnetecApp.instance.getApplicationContext()
				.getString(R.string.awgResetPasswordSubmitContentDescriptionEnabled) : ObnetecApp.instance.getApplicationContext()
				.getString(R.string.awgResetPasswordSubmitContentDescriptionDisabled);
		((ResetPasswordFragment) screen).submitButton.setContentDescription(submitContentDescription);
	}

	@Override
	public final void setSubmitEnabled(boolean isEnabled) {
		if (isEnabled) {
			((ResetPasswordFragment) screen).submitButton.setEnabled(true);
		} else {
			((ResetPasswordFragment) screen).submitButton.setEnabled(false);
		}
	}

	/**
	 * The loader is dismissed first in every branch. Code 4 shows invalid login data. Code -1
	 * shows the email-sent message, whose OK button (kind 1) finishes the activity. Null or any
	 * other code shows the general error.
	 */
	public final void handleErrorCode(Integer errorCode) {
		((ResetPasswordFragment) screen).dismissLoader();
		if (errorCode != null && errorCode == 4) {
			((ResetPasswordFragment) screen).showErrorDialog(
					R.string.awgUnableToLoginWithBiometrics,
					R.string.forgotPasswordInvalidLoginData,
					R.string.ok,
					StaticHandlers.DEFAULT_CLICK
			);
		} else if (errorCode != null && errorCode == -1) {
			ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) screen;
			resetPasswordFragment.showErrorDialog(
					R.string.resetPasswordFlowTitle,
					R.string.resetPasswordFlowEmailSentMessage,
					R.string.okButton,
					new ResetPasswordDialogCallback(resetPasswordFragment, 1)
			);
		} else {
			((ResetPasswordFragment) screen).showErrorDialog(
					R.string.generalErrorMessageTitle,
					R.string.retrievingMessagesErrorMessage,
					R.string.common_ok,
					ui.dialog2.DialogButtonActions.Q
			);
		}
	}

	/**
	 * Builds dd/MM/yyyy by hand from the picker's zero-based month: year 1994, month 2, day 5
	 * gives 05/03/1994.
	 */
	@Override
	public final void setBirthDateText(int year, int month, int dayOfMonth) {
		String day = String.valueOf(dayOfMonth);
		if (dayOfMonth < 10) {
			day = "0" + dayOfMonth;
		}

		// The pre-increment turns the zero-based month into 1 to 12 before both the text and the
		// padding check use it.
		String monthFormatted = String.valueOf(++month);
		if (month < 10) {
			monthFormatted = "0" + month;
		}
		TextInputEditText birthDateInput = ((ResetPasswordFragment) screen).birthDateInput;
		String format = day + "/" + monthFormatted + "/" + year;
		birthDateInput.setText(format);
	}
}
