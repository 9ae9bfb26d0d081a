/*
 * Hosts the reset-password form: ID number, civil code, email and a birth date picked from a
 * dialog. One text watcher on the ID, email and birth date inputs calls updateSubmitState, which
 * has the presenter enable submit only while the form is valid. Submitting either sends the
 * request through the presenter at once or first shows a confirmation dialog whose button sends
 * it. The presenter must be set, through setPresenter or the presenter's constructor, before
 * onViewCreated runs, and the host activity must implement ActionListener, which onAttach checks.
 */
package app.resetpassword;

import app.common.AlertDialogHelper;
import app.common2.BiometricAuthHelper;
import app.common2.DialogUtils;
import app.common2.FormatUtils;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.email.EmailPresenterImpl;
import app.ui.base.Presenter;
import app.validation5.IdNumberPresenterImpl;
import datepicker.BirthDatePickerDialog;
import okhttp.tracing.ClickTrace;
import ui.components.ActionListener;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import ui.doctorprovider.ProviderClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.civil_code.CivilCodeSpinner;
import com.renletix.obnetec.ui.custom.email_edittext.EmailEditText;
import com.renletix.obnetec.ui.custom.idnumber.IdNumber;

import di.injection.ContentView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ResetPasswordFragment extends Fragment
		implements ResetPasswordScreen, ContentView {

	public static final int DEFAULT_INDEX = 0;
	public ResetPasswordView presenter;
	/**
	 * Null until a date is picked, and null again after clearForm; the request formats this value,
	 * not the field's text.
	 */
	public Date birthDate;
	public ActionListener loaderController;
	public BirthDatePickerDialog datePickerDialog;
	public BiometricAuthHelper biometricHelper;
	public IdNumber idNumberView;
	public CivilCodeSpinner civilCodeSpinner;
	public EmailEditText emailEditText;
	public EditText idNumberEditText;
	public EditText emailInput;
	public TextInputEditText birthDateInput;
	public TextView submitButton;

	/**
	 * Keeps the picked date as a Date for the request and has the presenter write the display text
	 * into the birth date field, which in turn fires the text watcher.
	 */
	public BirthDatePickerDialog.OnDateSetListener birthDatePickerListener = new BirthDatePickerDialog.OnDateSetListener() {
		@Override
		public final void onDateSet(int year, int month, int day) {
			Calendar calendar = Calendar.getInstance();
			// The month is zero-based, as Calendar expects. Only year, month and day are set, so
			// the time of day stays at the current time.
			calendar.set(year, month, day);
			birthDate = calendar.getTime();

			presenter.setBirthDateText(year, month, day);
		}
	};
	/**
	 * Keeps the ID number input in line with the civil code choice: it resets the input, sets code
	 * 9 with the value 16, or empties the text when nothing is selected.
	 */
	public CivilCodeSpinner.CivilCodeSpinnerListener civilCodeListener = new CivilCodeSpinner.CivilCodeSpinnerListener() {
		@Override
		public final void onZeroSelected() {
			idNumberView.resetInput();
		}

		@Override
		public final void onNineSelected() {
			idNumberView.setCitizenshipCode9(16);
		}

		@Override
		public final void onNoneSelected() {
			idNumberEditText.setText("");
		}
	};

	/**
	 * Disabling first keeps a second tap from sending twice. The button comes back only when a
	 * later text change makes updateSubmitState run again.
	 */
	private void submitRequest() {
		submitButton.setEnabled(false);

		// Without status 1 a confirmation dialog is shown first; its button sends the request
		if (!(biometricHelper.state == 1)) {
			DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.awgUnableToLoginWithBiometrics);
			buttonBuilder.listener = new ResetPasswordDialogCallback(this, 0);
			DialogButton dialogButton = new DialogButton(buttonBuilder);
			CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(requireActivity());
			dialogBuilder.iconResId = R.drawable.ic_summary_options_number;
			dialogBuilder.setTitle(R.string.awgBiometricsAccessNotConfigured);
			dialogBuilder.setMessage(R.string.reset_password_text);
			dialogBuilder.positiveButton = dialogButton;
			AlertDialogHelper.show(dialogBuilder);
		} else {
			presenter.resetPassword(getCivilCode(), idNumberView.getText(),
			                        FormatUtils.formatDateLocale(birthDate, "yyyy-MM-dd",
			                                                     Locale.US
			                        ), emailEditText.getText());
		}
	}

	// Click entry point wrapped with click tracing
	public static void onSubmitClick(ResetPasswordFragment fragment, View view) {
		// The exit hook runs on both the normal and the throwing path, so every enter has a
		// matching exit. The throwable is then rethrown unchanged.
		ClickTrace.onClickEnter(view);
		try {
			fragment.submitRequest();
			ClickTrace.onClickExit();
		} catch (Throwable throwable) {
			ClickTrace.onClickExit();
			throw throwable;
		}
	}

	@Override
	public final void setPresenter(ResetPasswordView presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);

		try {
			// A failed cast is turned into a ClassCastException that names the host class, so a
			// host without the loader interface fails at attach time rather than at the first
			// request.
			loaderController = (ActionListener) context;
		} catch (ClassCastException exception) {
			throw new ClassCastException(context.getClass()
					                             .getSimpleName() + " must implement LoaderController");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		return layoutInflater.inflate(R.layout.reset_password_screen, viewGroup, false);
	}

	@Override
	public final void onResume() {
		super.onResume();
		BiLogger.logScreen(FeatureModule.LOGIN, ScreenCode.RESET_PASSWORD);
		// Paired with destroy in onPause, so the presenter's start and destroy follow the screen's
		// visible lifetime.
		presenter.start();
	}

	@Override
	public final void onPause() {
		super.onPause();
		presenter.destroy();
	}

	public final void showErrorDialog(int titleRes, int messageRes, int buttonRes, DialogButton.ButtonListener listener) {
		// Skipped while there is no host, as when the answer comes after the screen was left.
		FragmentActivity activity = getActivity();
		if (activity != null) {
			DialogUtils.showDialog(activity, buttonRes, -1, titleRes, messageRes,
					listener, null, R.drawable.ic_14dp_alert
			);
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);

		idNumberView = view.findViewById(R.id.etIdNumberView);
		idNumberEditText = idNumberView.findViewById(R.id.inputEditText);
		emailEditText = view.findViewById(R.id.etEmailView);
		emailInput = emailEditText.findViewById(R.id.inputEditText);
		birthDateInput = view.findViewById(R.id.datePickerInputView);
		civilCodeSpinner = view.findViewById(R.id.cbCivilCode);
		submitButton = view.findViewById(R.id.resetPasswordSubmitTextView);
		// Submit starts disabled, and the presenter gets the matching disabled description, until
		// the watcher finds a valid form.
		submitButton.setEnabled(false);
		presenter.setSubmitContentDescription(false);
		submitButton.setOnClickListener(new ProviderClickListener(this, 13));

		// The picker opens on today's month and day, thirty years back: opened on 15 March 2024 it
		// starts at 15 March 1994. The max date is now, so a future birth date can't be chosen.
		Calendar instance = Calendar.getInstance();
		Calendar minCalendar = Calendar.getInstance();
		minCalendar.add(Calendar.YEAR, -30);

		if (requireActivity() != null) {
			datePickerDialog = new BirthDatePickerDialog(
					requireActivity(),
					android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
					birthDatePickerListener,
					minCalendar.get(Calendar.YEAR),
					instance.get(Calendar.MONTH),
					instance.get(Calendar.DAY_OF_MONTH)
			);
			datePickerDialog.datePicker.setMaxDate(instance.getTimeInMillis());
		}

		civilCodeSpinner.setCivilSpinnerListener(civilCodeListener);

		// Focus or touch opens the picker instead of the keyboard, so the field's text comes from
		// the picker rather than from typing.
		birthDateInput.setShowSoftInputOnFocus(false);
		birthDateInput.setCursorVisible(false);
		birthDateInput.setOnFocusChangeListener(new app.common.FormFieldFocusListener(this, 4));
		birthDateInput.setOnTouchListener(new ResetPasswordTouchListener(this, 0));

		// One watcher serves all three inputs, so any edit re-runs the whole validation.
		ResetPasswordTextWatcher textWatcher = new ResetPasswordTextWatcher(this);
		idNumberEditText.addTextChangedListener(textWatcher);
		emailInput.addTextChangedListener(textWatcher);
		birthDateInput.addTextChangedListener(textWatcher);

		new IdNumberPresenterImpl(idNumberView);

		EmailPresenterImpl emailInputPresenter = new EmailPresenterImpl(emailEditText);
		emailInputPresenter.errorRes = R.string.email_not_valid;
		this.emailEditText.setHint(getString(R.string.email_address));

		idNumberView.setIdNumberHint(getString(R.string.reset_password_text_2));
		idNumberView.resetInput();
	}

	/**
	 * The form is valid when the ID number view reports valid, the email passes the email
	 * presenter's check and the birth date text is not empty. The civil code is not checked. The
	 * same flag sets both the enabled state and the accessibility description.
	 */
	public final void updateSubmitState() {
		boolean isValidForm = idNumberView.isValid() && emailEditText.presenter.isValidEmail(emailEditText.editText.getText()
				.toString()) && !birthDateInput.getText()
				.toString()
				.isEmpty();
		presenter.setSubmitEnabled(isValidForm);
		presenter.setSubmitContentDescription(isValidForm);
	}

	/**
	 * An empty spinner text maps to 0. Any other text goes to Integer.parseInt, so it must be
	 * numeric.
	 */
	public final int getCivilCode() {
		CivilCodeSpinner civilCodeSpinner = this.civilCodeSpinner;
		if (civilCodeSpinner.getText()
				.isEmpty()) {
			return 0;
		}
		return Integer.parseInt(civilCodeSpinner.getText());
	}

	/**
	 * Empties the ID number and the birth date after a reset went through. The email stays: the
	 * confirmation names the address the new password was sent to.
	 */
	public final void clearForm() {
		idNumberEditText.setText("");
		birthDateInput.setText("");
		birthDate = null;
	}

	public final void dismissLoader() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			// Posts to the UI thread, because the presenter may call this from a result callback.
			// It is skipped when the fragment has no activity.
			activity.runOnUiThread(new app.common.ScreenRunnable(this, 25));
		}
	}
}
