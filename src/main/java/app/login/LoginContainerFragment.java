/*
 * Drives the login screen: it inflates the form, wires the method buttons and input fields, and
 * passes each user choice to the LoginView presenter, which calls back into the public view
 * methods here. The chosen LoginMethod is kept in loginMethod, and updateLoginMethod reshapes the
 * form for it. The presenter is started in onResume and destroyed in onPause. A finished login
 * goes through handleLoginResult. That method either reports to the host LoginActivityController
 * or starts the terms-of-use or update-details screen, and their results come back through
 * onActivityResult and return to handleLoginResult. Most prompts are CustomDialog instances built
 * with DialogButton builders, and the fingerprint flow adds a delayed LoginFragment dialog.
 */
package app.login;

import app.common.AlertDialogHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import app.common2.AppUtils;
import app.common2.BiometricAuthHelper;
import app.common2.PermissionsManager;
import app.security.CardViewModel;
import app.ui.base.Presenter;
import app.landevex.BiLogger;
import app.appointment.observers.LiveDataDispatcher;
import app.paging2.DialogAction;
import app.doctorrequest.handlers.ViewClickListener;
import app.updatedetails.ActionClickListener;
import app.validation5.IdNumberPresenterImpl;
import auth.password.DefaultPasswordPresenter;
import appointments.visit.ActionRouter;
import familymembers2.GetAuthenticatedUser;
import ui.doctorprovider.ProviderClickListener;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import fingerprint.LoginFragment;
import di.injection.ContentView;
import okhttp.tracing.ClickTrace;
import timber.log.Timber;
import app.dialog.GeneralMessageDialogFragment;
import datepicker.BirthDatePickerDialog;
import loginflow.LoginActivityController;
import loginflow.LoginMethod;
import membership.Membership;
import membership.MembershipRepository;
import viewmodel3.ViewModelFactory;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.internal.$Gson$Preconditions;
import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.civil_code.CivilCodeSpinner;
import com.renletix.obnetec.ui.custom.idnumber.IdNumber;
import com.renletix.obnetec.ui.custom.password.Password;
import com.renletix.obnetec.ui.details.update_details.UpdateDetailsActivity;
import com.renletix.obnetec.ui.login.LoginActivity;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;
import com.renletix.obnetec.ui.termsofuse.view.TermsOfUseActivity;
import com.obnetec.customviews.ui.loginbutton.LoginMethodButton;

import java.util.Calendar;
import java.util.Date;
import app.customer.SignedInCustomer;

/**
 * The host activity must implement LoginActivityController, as onAttach enforces. The presenter
 * must be supplied through setPresenter before onActivityCreated and onResume, since both
 * dereference it.
 */
public class LoginContainerFragment extends Fragment implements ContentView, LoginViewProvider, View.OnClickListener, LoginFragment.Callback {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the enum itself, stored as a Serializable, under this key in the arguments. It is also
     * used as the extra name for the method reported in the login result intent.
     */
    public static final String KEY_SELECTED_LOGIN_METHOD = "EXTRA_SELECTED_LOGIN_METHOD";
    public static final String KEY_SHOULD_HIDE_USER_NAME = "EXTRA_SHOULD_HIDE_USER_NAME";
    public static final String KEY_SHOULD_DISABLE_WEAK_LOGIN = "EXTRA_SHOULD_DISABLE_WEAK_LOGIN";
    public static final String KEY_ENABLE_ONLY_CURRENT_LOGIN_METHOD = "EXTRA_ENABLE_ONLY_CURRENT_LOGIN_METHOD";

    private static final String TAG = "LoginContainerFragment";
    private static final String TAG_GENERAL_MESSAGE_DIALOG = "GeneralMessageDialogFragment";

    /**
     * The three request codes differ so that onActivityResult can tell which launched screen is
     * returning a result.
     */
    private static final int REQUEST_ID_OTP_LOGIN = 9997;
    private static final int REQUEST_ID_TERMS_OF_USE = 9998;
    private static final int REQUEST_ID_STRONG_LOGIN_UPDATE_DETAILS_AND_TERMS_OF_USE = 9999;

    /**
     * These login status values are passed to handleLoginResult. An OTP result can also return
     * them in its EXTRA_USER_LOGIN_STATUS extra.
     */
    private static final int CONTINUE_NORMALLY = 0;
    private static final int ACCEPT_TERMS_OF_USE = 1;
    private static final int UPDATE_PHONE_NO = 2;
    /**
     * Besides being a status, this value is also passed unchanged as the result code to
     * onLoginResult when a login is aborted.
     */
    private static final int ABORT_LOGIN_PROCESS = 3;

    /**
     * A new Handler is created on each fingerprint call. Its no-argument constructor binds to the
     * looper of the calling thread, so those methods must run on a looper thread such as the main
     * thread.
     */
    public Handler mHandler;
    /**
     * This is read from the arguments in onViewCreated and used only to enable or disable the
     * weak-login button.
     */
    public boolean weakLoginDisabled = false;

    public LoginActivityController activityController;
    public LoginMethod loginMethod;
    public TextView loginTitle;
    public TextView loginSubtitle;
    public IdNumber idNumberView;
    public Password passwordView;
    public LoginMethodButton weakLoginButton;
    public LoginMethodButton strongLoginButton;
    public LoginMethodButton fingerprintButton;
    public LoginMethodButton otpLoginButton;
    /**
     * Tracks which of the four method buttons is currently selected, so that highlightLoginMethod
     * can deselect it before selecting another one.
     */
    public LoginMethodButton selectedButton;
    public Button loginButton;
    public ImageView logoImage;
    public TextView loadingText;
    public View passwordContainer;
    public View otpContainer;
    public TextInputLayout hintLayout;
    public LoginView presenter;
    public PermissionsManager permissionHelper;
    /**
     * This field is not assigned in this class, so it must be set before onViewCreated, which
     * dereferences it.
     */
    public BiometricAuthHelper loginModel;
    public MembershipRepository membershipRepository;
    public ViewModelFactory viewModelFactory;

    public int errorCode;
    public String errorMessage;
    public String errorTitle;
    /**
     * Holds the most recent CustomDialog built by the fingerprint setup or login error dialogs.
     */
    public CustomDialog currentDialog;
    public LoginFragment fingerprintDialog;
    public View rootView;
    /**
     * Set when the terms-of-use or update-details screen is launched. It is then reported as
     * EXTRA_IGNORE_UPDATE_PHONE_POPUP on a normal completion.
     */
    public boolean updatePhonePopupShown = false;
    /**
     * Set by requestPostLoginDialog. showPostLoginDialog uses it to choose its dialog and clears
     * it afterwards.
     */
    public boolean pendingDialog = false;
    // Guards against completing the fingerprint login twice (button click and dialog dismiss)
    public boolean loginSuccessHandled = false;

    /**
     * Restored from saved state in onActivityCreated and saved again in onSaveInstanceState, so it
     * survives recreation.
     */
    public Date birthDate;
    public int memberIdCode;
    public String idNumber = "";
    public String password = "";
    public TextInputEditText birthDateInput;
    public BirthDatePickerDialog datePickerDialog;
    public TextInputEditText idInput;
    public TextInputEditText passwordInput;
    public CivilCodeSpinner civilCodeSpinner;


    /**
     * Rejects one invalid combination before building the arguments. A null login method is not
     * stored at all, so onViewCreated falls back to its OTP default.
     */
    public static LoginContainerFragment newInstance(
            boolean shouldDisableWeakLogin,
            LoginMethod loginMethod,
            boolean shouldHideUserName,
            boolean isEnableOnlyCurrentMethod
    ) throws IllegalStateException {
        // With weak login disabled, the weak button is turned off, so it could not also be the
        // preselected method. The factory throws instead of building that screen.
        if (shouldDisableWeakLogin && loginMethod == LoginMethod.WEAK) {
            throw new IllegalStateException("Weak login cannot be disabled and selected as the login method at the same time");
        }

        final Bundle args = new Bundle();
        args.putBoolean(KEY_SHOULD_DISABLE_WEAK_LOGIN, shouldDisableWeakLogin);
        args.putBoolean(KEY_SHOULD_HIDE_USER_NAME, shouldHideUserName);
        args.putBoolean(KEY_ENABLE_ONLY_CURRENT_LOGIN_METHOD, isEnableOnlyCurrentMethod);
        if (loginMethod != null) {
            args.putSerializable(KEY_SELECTED_LOGIN_METHOD, loginMethod);
        }

        final LoginContainerFragment fragment = new LoginContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void setPresenter(final LoginView presenter) {
        // Gson's checkNotNull throws a NullPointerException on null, so a missing presenter fails
        // here rather than later in a lifecycle callback.
        this.presenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        // The view is kept in rootView, and onViewCreated looks up every child through that field
        // rather than through its view parameter.
        rootView = inflater.inflate(R.layout.fragment_login_v2, container, false);
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This reads back the flag that onSaveInstanceState stored from
        // presenter.isBiometricAvailable() and passes it to setPasswordVisible.
        if (savedInstanceState != null) {
            final boolean wasPresenterStarted = savedInstanceState.getBoolean("state_presenter_is_started");
            presenter.setPasswordVisible(wasPresenterStarted);
        }
        if (savedInstanceState != null) {
            // Returns null if no date was saved, which leaves birthDate empty.
            birthDate = (Date) savedInstanceState.getSerializable("state_birth_date");
        }

        // The view model is scoped to the activity, so its navigation events are shared with other
        // fragments there. The observer is bound to the view lifecycle, so it stops when the view
        // is destroyed.
        new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(CardViewModel.class)
                .navigateEvent.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 13));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The method is chosen in this order: saved state first, then the arguments, then OTP. For
        // example, if the arguments ask for STRONG but a rotation saved FINGERPRINT, the screen
        // comes back on FINGERPRINT.
        loginMethod = LoginMethod.OTP;

        if (savedInstanceState != null && savedInstanceState.getSerializable("state_selected_login_method") != null) {
            loginMethod = (LoginMethod) savedInstanceState.getSerializable("state_selected_login_method");
        } else if (getArguments() != null && getArguments().getSerializable(KEY_SELECTED_LOGIN_METHOD) != null) {
            loginMethod = (LoginMethod) getArguments().getSerializable(KEY_SELECTED_LOGIN_METHOD);
        }

        if (getArguments() != null) {
            weakLoginDisabled = getArguments().getBoolean(KEY_SHOULD_DISABLE_WEAK_LOGIN, false);
        }

        loginButton = rootView.findViewById(R.id.button_login);
        logoImage = rootView.findViewById(R.id.imageView_logo);
        loginTitle = rootView.findViewById(R.id.textView_title);
        loginSubtitle = rootView.findViewById(R.id.textView_subtitle);
        weakLoginButton = rootView.findViewById(R.id.button_login_weak);
        strongLoginButton = rootView.findViewById(R.id.button_login_strong);
        fingerprintButton = rootView.findViewById(R.id.button_login_fingerprint);
        otpLoginButton = rootView.findViewById(R.id.button_login_otp);
        loadingText = rootView.findViewById(R.id.textView_loading);

        // onClick turns each tag back into its enum with LoginMethod.valueOf, so each tag must be
        // the exact enum constant name.
        weakLoginButton.setTag(LoginMethod.WEAK.name());
        strongLoginButton.setTag(LoginMethod.STRONG.name());
        fingerprintButton.setTag(LoginMethod.FINGERPRINT.name());
        otpLoginButton.setTag(LoginMethod.OTP.name());

        idNumberView = rootView.findViewById(R.id.edittext_id);
        passwordView = rootView.findViewById(R.id.edittext_password);
        passwordContainer = rootView.findViewById(R.id.password_edittext_container);
        otpContainer = rootView.findViewById(R.id.otp_edittext_container);
        hintLayout = rootView.findViewById(R.id.hint_layout);
        birthDateInput = rootView.findViewById(R.id.birth_date_edit_text);
        idInput = rootView.findViewById(R.id.id_edit_text);
        passwordInput = rootView.findViewById(R.id.password_edit_text);
        civilCodeSpinner = rootView.findViewById(R.id.id_spinner);

        // Makes the keyboard on the last text field show a Done action.
        passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

        weakLoginButton.setOnClickListener(this);
        strongLoginButton.setOnClickListener(this);
        fingerprintButton.setOnClickListener(this);
        otpLoginButton.setOnClickListener(this);

        loginButton.setOnClickListener(new ViewClickListener(this, 7));

        passwordContainer.setOnClickListener(new ActionClickListener(this, 7));

        otpContainer.setOnClickListener(new ProviderClickListener(this, 15));

        birthDateInput.setOnTouchListener(new BirthDateTouchListener(this));

        civilCodeSpinner.setCivilSpinnerListener(new CivilCodeListener(this));

        birthDateInput.setOnFocusChangeListener(new app.common.FormFieldFocusListener(this, 3));

        idInput.addTextChangedListener(new IdNumberTextWatcher(this));

        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));

        new IdNumberPresenterImpl(idNumberView);
        new DefaultPasswordPresenter(passwordView).fallbackError = getString(R.string.password_validation_error);

        // Also runs when the arguments are absent, in which case weakLoginDisabled keeps its false
        // default.
        weakLoginButton.setEnabled(!weakLoginDisabled);

        if (getArguments() != null) {
            final boolean shouldHideUserName = getArguments().getBoolean(KEY_SHOULD_HIDE_USER_NAME, false);
            loginSubtitle.setVisibility(shouldHideUserName ? View.GONE : View.VISIBLE);
        }

        // With no key listener and no cursor, the birth date field cannot be typed into. Its value
        // comes only from the picker, which the touch and focus listeners on this field can open.
        birthDateInput.setKeyListener(null);
        birthDateInput.setCursorVisible(false);
        // The submit button starts disabled and only changes through setSubmitEnabled, which the
        // presenter can call as the inputs change.
        loginButton.setEnabled(false);

        // Applies the chosen method to the buttons, the password and hint views and the button
        // text before any input. Passing false keeps the loading text hidden even for fingerprint.
        restoreLoginMethod(false);

        loginModel.keyInvalidatedListener = new DialogClickAction(this, 0);
        // The manager is created with this fragment, and onRequestPermissionsResult forwards every
        // permission result to it.
        permissionHelper = new PermissionsManager(this);
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the controller fails right away, with a message that
        // names the required interface, instead of failing on a later call.
        try {
            activityController = (LoginActivityController) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Parent activity must implement LoginActivityController");
        }
    }

    /**
     * The picker opens on today's month and day, thirty years back. The latest selectable date is
     * today, or twelve years ago when the method is OTP. minCal only supplies that initial year,
     * and no minimum date is set on the picker.
     */
    public final void showBirthDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar minCal = Calendar.getInstance();
        minCal.add(Calendar.YEAR, -30);
        Calendar maxCal = Calendar.getInstance();
        if (loginMethod == LoginMethod.OTP) maxCal.add(Calendar.YEAR, -12);

        if (getActivity() != null) {
            datePickerDialog = new BirthDatePickerDialog(
                    getActivity(),
                    android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                    dateSetListener,
                    minCal.get(Calendar.YEAR),
                    month,
                    day
            );

            datePickerDialog.datePicker
                    .setMaxDate(maxCal.getTimeInMillis());
        }

        // This runs even when no activity was attached. It then shows whatever picker a previous
        // call left in datePickerDialog.
        datePickerDialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screens chain through handleLoginResult. For example, ACCEPT_TERMS_OF_USE opens
        // terms of use, and an OK result with result=true leads to UPDATE_PHONE_NO. That opens
        // update details, and its OK result leads to CONTINUE_NORMALLY. A cancel at either step
        // aborts the login.
        switch (requestCode) {
            case REQUEST_ID_STRONG_LOGIN_UPDATE_DETAILS_AND_TERMS_OF_USE:
                if (resultCode == Activity.RESULT_OK) {
                    handleLoginResult(CONTINUE_NORMALLY);
                } else {
                    handleLoginResult(ABORT_LOGIN_PROCESS);
                }
                break;
            case REQUEST_ID_TERMS_OF_USE:
                // The terms screen must return RESULT_OK and also a true "result" extra. A missing
                // intent or a false extra both count as an abort.
                if (data != null && resultCode == Activity.RESULT_OK && data.getBooleanExtra("result", false)) {
                    handleLoginResult(UPDATE_PHONE_NO);
                } else {
                    handleLoginResult(ABORT_LOGIN_PROCESS);
                }
                break;
            case REQUEST_ID_OTP_LOGIN:
                // A non-OK result for this request is ignored, and no status is reported. With
                // RESULT_OK and no status extra, the default of ABORT_LOGIN_PROCESS is used.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        final int userStatus = data.getIntExtra("EXTRA_USER_LOGIN_STATUS", ABORT_LOGIN_PROCESS);
                        handleLoginResult(userStatus);
                    } else {
                        Timber.tag(TAG).log(Log.ERROR, "Cannot set activity result for OTP - user login status missing in intent's result");
                    }
                }
                break;
        }
    }

    /**
     * Calendar.set changes only the year, month and day, so the date keeps the current time of
     * day. The month is zero-based, as Calendar uses it, and is passed to the presenter unchanged.
     */
    public BirthDatePickerDialog.OnDateSetListener dateSetListener = (year, month, dayOfMonth) -> {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        presenter.setBirthDate(calendar.getTime(), year, month, dayOfMonth);
    };

    @Override
    public final void onClick(View view) {
        // The try/finally makes sure ClickTrace.exit runs even when the tag is missing or is not a
        // valid enum name, which makes valueOf throw.
        ClickTrace.enter(view);
        try {
            final LoginMethod loginMethod = LoginMethod.valueOf((String) view.getTag());
            // Clicking the method that is already active does nothing. This method does not change
            // this.loginMethod itself; it only asks the presenter.
            if (this.loginMethod != loginMethod) {
                presenter.setLoginMethodChoice(loginMethod);
            }
        } finally {
            ClickTrace.exit();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This pairs with presenter.start() in onResume, so the presenter runs only while the
        // fragment is resumed.
        presenter.destroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are handed on to the PermissionsManager created in onViewCreated, so this relies
        // on onViewCreated having run.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public final void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);
        // These three keys must match the ones read back in onActivityCreated and onViewCreated.
        state.putSerializable("state_selected_login_method", loginMethod);
        state.putBoolean("state_presenter_is_started", presenter.isBiometricAvailable());
        state.putSerializable("state_birth_date", birthDate);
    }

    public final void clickStrongLogin() {
        // This goes through the normal click listener, so it reaches onClick and the same
        // presenter check as a real tap.
        strongLoginButton.performClick();
    }

    /**
     * First moves the UI to fingerprint and shows the stored error fields. After 300 ms it builds
     * a LoginFragment carrying the given status and the presenter's settings.
     */
    public final void startFingerprintLogin(int loginStatus) {
        loginMethod = LoginMethod.FINGERPRINT;
        highlightLoginMethod(loginMethod);
        updateLoginMethod(loginMethod);
        presenter.showErrorMessage(Integer.toString(errorCode), errorMessage, errorTitle);
        // If the activity is already gone, nothing is posted, and the fingerprint dialog never
        // appears.
        mHandler = new Handler();
        if (getActivity() != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fingerprintDialog = new LoginFragment();
                    fingerprintDialog.loginStatus = loginStatus;
                    fingerprintDialog.settings = presenter.getSettings();
                    // The settings object points its callback at the dialog that holds it. The
                    // target fragment links the dialog back to this fragment.
                    fingerprintDialog.settings.callback = fingerprintDialog;
                    fingerprintDialog.setTargetFragment(LoginContainerFragment.this, 0);
                    // This is checked again at run time because the fragment may have been paused
                    // or detached during the delay. In that case the dialog is built but not
                    // shown.
                    if (getActivity() != null && isResumed())
                        fingerprintDialog.show(getActivity().getSupportFragmentManager(), null);
                }
            }, 300L);
        }
    }

    /**
     * After 300 ms this shows an enroll prompt with a "later" button in the positive slot and an
     * "enter method" button in the negative slot. Settings state 1 uses a different message and
     * settings open and cancel actions; any other state uses dismissal actions.
     */
    public final void showFingerprintSetupDialog() {
        loginMethod = LoginMethod.FINGERPRINT;
        highlightLoginMethod(loginMethod);
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen left within the delay is detached and has no activity to show the dialog on.
                if (getActivity() == null)
                    return;
                if (presenter.getSettings().state == 1) {
                    DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.btn_enter_login_method);
                    buttonBuilder.listener = new OpenFingerprintSettingsAction(LoginContainerFragment.this);
                    DialogButton button = new DialogButton(buttonBuilder);
                    DialogButton.Builder altButtonBuilder = new DialogButton.Builder(R.string.later);
                    altButtonBuilder.listener = new CancelFingerprintSettingsAction(LoginContainerFragment.this);
                    DialogButton altButton = new DialogButton(altButtonBuilder);
                    CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(getActivity());
                    dialogBuilder.iconResId = R.drawable.ic_warning_rounded_icon;
                    dialogBuilder.title = getString(R.string.enter_method_enroll_pop_up_title);
                    dialogBuilder.message = getString(R.string.finger_print_enroll_pop_up_body_settings);
                    dialogBuilder.positiveButton = altButton;
                    dialogBuilder.negativeButton = button;
                    currentDialog = new CustomDialog(dialogBuilder);
                } else {
                    DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.btn_enter_login_method);
                    buttonBuilder.listener = new DismissDialogAction(LoginContainerFragment.this);
                    DialogButton button = new DialogButton(buttonBuilder);
                    DialogButton.Builder altButtonBuilder = new DialogButton.Builder(R.string.later);
                    altButtonBuilder.listener = new DismissDialogAltAction(LoginContainerFragment.this);
                    DialogButton altButton = new DialogButton(altButtonBuilder);
                    CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(getActivity());
                    dialogBuilder.iconResId = R.drawable.ic_warning_rounded_icon;
                    dialogBuilder.title = getString(R.string.enter_method_enroll_pop_up_title);
                    dialogBuilder.message = getResources().getString(R.string.enter_method_enroll_pop_up_body);
                    dialogBuilder.positiveButton = altButton;
                    dialogBuilder.negativeButton = button;
                    currentDialog = new CustomDialog(dialogBuilder);
                }
                currentDialog.show();
            }
        }, 300L);
    }

    public final void notifyLoginCancelled() {
        // Only hides the host's loader and leaves the chosen method and the form unchanged.
        activityController.hideLoader();
    }

    public final void openLoginActivity() {
        ((LoginActivity) getActivity()).showLoader();
    }

    @Override
    public final void onCredentialsSubmitted(int civilCode, String idNumber, String password) {
        // Only the civil code and the id number are logged. The password is passed on to the
        // presenter but never written to the log.
        Timber.tag(TAG).log(Log.INFO, "civilCode: " + civilCode + " | idNumber: " + idNumber);
        presenter.showAlert(civilCode, idNumber, password);
    }

    @Override
    public final void requestPostLoginDialog() {
        // The flag takes effect the next time showPostLoginDialog runs.
        pendingDialog = true;
    }

    public final String getMembershipStatusText() {
        // Passes true only when the stored membership status is ACTIVE, so the presenter receives
        // a boolean rather than the status.
        return presenter.getStatusText(getActivity(), membershipRepository.getMembership().status == Membership.Status.ACTIVE);
    }

    /**
     * Before branching, this stores the customer's Hebrew first name and records that a login has
     * happened, so SignedInCustomer.info must already be filled in. A status outside the four
     * known values matches no case, so only those preference writes happen.
     */
    public final void handleLoginResult(int loginStatus) {
        GetAuthenticatedUser response = new GetAuthenticatedUser();
        final int userID = SignedInCustomer.info.getIdCode();
        final String idNumber = SignedInCustomer.info.getIdNumber();
        saveStringPreference("MEMBER_NAME_PREFERENCE_KEY", SignedInCustomer.info.getFirstNameHebrew());

        // The flag is written once. After AppUtils reports an earlier login, this block is
        // skipped.
        if (!AppUtils.hasLoggedInEver()) {
            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObnetecApp.instance).edit();
            editor.putBoolean("HAS_LOGGED_IN_EVER_OCCURRED_KEY", true);
            editor.apply();
        }

        Intent resultIntent;
        Bundle extras;
        switch (loginStatus) {
            case CONTINUE_NORMALLY:
                BiLogger.logEvent("1880:1558:2918:2920");
                Timber.tag(TAG).log(Log.DEBUG, "setLoginStateActivityResult: (Success) | status: CONTINUE_NORMALLY");
                resultIntent = new Intent();
                resultIntent.putExtra("EXTRA_LOGIN_RESULT", true);
                resultIntent.putExtra(KEY_SELECTED_LOGIN_METHOD, loginMethod);
                resultIntent.putExtra("EXTRA_IGNORE_UPDATE_PHONE_POPUP", updatePhonePopupShown);
                // The success intent carries the method used and whether the update-phone popup
                // was shown, so the host can avoid showing that popup again.
                activityController.onLoginResult(resultIntent, Activity.RESULT_OK);
                break;
            case ABORT_LOGIN_PROCESS:
                Timber.tag(TAG).log(Log.DEBUG, "setLoginStateActivityResult: (aborted) | status: ABORT_LOGIN_PROCESS");
                resultIntent = new Intent();
                resultIntent.putExtra("EXTRA_LOGIN_RESULT", false);
                // Unlike success, no login method or popup flag is included, and the result code
                // is the status constant itself.
                activityController.onLoginResult(resultIntent, ABORT_LOGIN_PROCESS);
                break;
            case UPDATE_PHONE_NO:
                // Set before launching, so a CONTINUE_NORMALLY that comes back from update details
                // reports the popup as already shown.
                updatePhonePopupShown = true;
                final FragmentActivity activity = getActivity();
                extras = AlertDialogHelper.createBundle("EXTRA_MEMBER_ID_CODE", userID, "EXTRA_MEMBER_ID", idNumber);
                resultIntent = new Intent(activity, UpdateDetailsActivity.class);
                resultIntent.putExtras(extras);
                // The update details result returns through onActivityResult and is turned into
                // CONTINUE_NORMALLY or ABORT_LOGIN_PROCESS.
                startActivityForResult(resultIntent, REQUEST_ID_STRONG_LOGIN_UPDATE_DETAILS_AND_TERMS_OF_USE);
                break;
            case ACCEPT_TERMS_OF_USE:
                // Opens terms of use in editable mode. Its result comes back as
                // REQUEST_ID_TERMS_OF_USE and leads to either the phone update or an abort.
                updatePhonePopupShown = true;
                final Context context = getContext();
                extras = new Bundle();
                extras.putBoolean("EXTRA_READ_ONLY", false);
                resultIntent = new Intent(context, TermsOfUseActivity.class);
                resultIntent.putExtras(extras);
                startActivityForResult(resultIntent, REQUEST_ID_TERMS_OF_USE);
                break;
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background,
     * without reporting whether the write succeeded.
     */
    public final void saveStringPreference(String key, String value) {
        final SharedPreferences.Editor sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ObnetecApp.instance).edit();
        sharedPreferences.putString(key, value);
        sharedPreferences.apply();
    }

    @Override
    public final void onOtpLoginRequested() {
        // Goes through onClick with the OTP button's tag, so nothing happens if OTP is already the
        // current method.
        onClick(otpLoginButton);
    }

    /**
     * The Boolean is unboxed, so passing null throws a NullPointerException. The presenter
     * receives the same flag together with the current method.
     */
    public final void setSubmitEnabled(Boolean isEnabled) {
        loginButton.setEnabled(isEnabled);
        presenter.updateLoginButton(isEnabled, loginMethod);

    }

    public final void setTitles(String title, String subtitle) {
        loginTitle.setText(title);
        loginSubtitle.setText(subtitle);
    }

    public final void highlightLoginMethod(@NonNull LoginMethod method) {
        // Clearing the previous selection first means that, through this method, only one method
        // button stays selected at a time.
        if (selectedButton != null) {
            selectedButton.setSelected(false);
        }
        switch (method) {
            case WEAK:
                weakLoginButton.setSelected(true);
                selectedButton = weakLoginButton;
                break;
            case STRONG:
                strongLoginButton.setSelected(true);
                selectedButton = strongLoginButton;
                break;
            case FINGERPRINT:
                fingerprintButton.setSelected(true);
                selectedButton = fingerprintButton;
                break;
            case OTP:
                otpLoginButton.setSelected(true);
                selectedButton = otpLoginButton;
                break;
        }
    }

    /**
     * Only FINGERPRINT honours showLoading; every other method hides the loading text. A null
     * loginMethod would throw at the switch, but onViewCreated always sets one first.
     */
    public final void restoreLoginMethod(boolean showLoading) {
        switch (loginMethod) {
            case WEAK:
                updateLoginMethod(LoginMethod.WEAK);
                setLoadingVisible(false);
                break;
            case STRONG:
                updateLoginMethod(LoginMethod.STRONG);
                setLoadingVisible(false);
                break;
            case FINGERPRINT:
                updateLoginMethod(LoginMethod.FINGERPRINT);
                setLoadingVisible(showLoading);
                break;
            case OTP:
                updateLoginMethod(LoginMethod.OTP);
                setLoadingVisible(false);
                break;
        }
    }

    public final void setLogoResource(int resource) {
        logoImage.setImageResource(resource);

    }

    /**
     * Highlights the method and records it as current. Then the button text and the visible inputs
     * are switched for it.
     */
    public final void updateLoginMethod(LoginMethod method) {
        highlightLoginMethod(method);
        this.loginMethod = method;

        if (method == LoginMethod.OTP) {
            loginButton.setText(getString(R.string.btn_login_request_password));
        } else {
            loginButton.setText(getString(R.string.login));
        }

        // WEAK and OTP hide the password views and show a single hint layout with a
        // method-specific hint. STRONG and FINGERPRINT do the opposite. INVISIBLE keeps the hidden
        // views' space, so the layout does not shift between methods.
        if (method == LoginMethod.WEAK || method == LoginMethod.OTP) {

            passwordContainer.setVisibility(View.INVISIBLE);
            otpContainer.setVisibility(View.INVISIBLE);
            hintLayout.setVisibility(View.VISIBLE);
            passwordView.setVisibility(View.INVISIBLE);

            if (method == LoginMethod.OTP)
                hintLayout.setHint(getString(R.string.password_hint));
            else hintLayout.setHint(getString(R.string.enter_password_hint));

        } else {
            passwordContainer.setVisibility(View.VISIBLE);
            otpContainer.setVisibility(View.VISIBLE);
            hintLayout.setVisibility(View.INVISIBLE);
            passwordView.setVisibility(View.VISIBLE);
        }

    }

    public final void setLoadingVisible(boolean isLoadingVisible) {
        if (isLoadingVisible) {
            loadingText.setVisibility(View.VISIBLE);
        } else {
            loadingText.setVisibility(View.GONE);
        }
    }

    /**
     * When registration is required, the button reads "buy" and only closes the dialog. Otherwise
     * it reads "cancel" and opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
     */
    public final void showRegistrationPrompt(boolean isRegistrationRequired) {
        int positiveButtonCaption;
        if (isRegistrationRequired) {
            positiveButtonCaption = R.string.buy_item;
        } else {
            positiveButtonCaption = R.string.cancel;
        }

        showAlertDialog(
                R.string.invitation_to_register,
                R.string.invitation_to_register_body,
                positiveButtonCaption,
                R.drawable.permission_popup_drive_clinic,
                d -> {
                    if (isRegistrationRequired) {
                        d.dismiss();
                    } else {
                        final Intent intent = new Intent(getContext(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
        );

    }

    /**
     * With shouldStartFingerprintLogin set, the button simulates a tap on the fingerprint button.
     * This goes through onClick, so the presenter is asked only if fingerprint is not already
     * current. Otherwise the dialog is just dismissed.
     */
    public final void showFingerprintRegistrationPrompt(boolean shouldStartFingerprintLogin) {
        showAlertDialog(
                R.string.invitation_to_register,
                R.string.invitation_to_register_body,
                R.string.invitation_to_register_button,
                R.drawable.permission_popup_drive_clinic,
                d -> {
                    if (shouldStartFingerprintLogin) {
                        fingerprintButton.performClick();
                    } else {
                        d.dismiss();
                    }
                }
        );
    }

    public final void showLoginMethodDialog() {
        showAlertDialog(
                R.string.login_method_dialog_title,
                R.string.login_method_dialog_body,
                R.string.login_method_dialog_button,
                R.drawable.ic_login_method_dialog,
                new DismissDialogListener()
        );
    }

    /**
     * Shows a single OK button, placed in the negative slot, and keeps the dialog in
     * currentDialog.
     */
    public final void showLoginErrorDialog() {
        String title = getResources().getString(R.string.temporary_issue_title);
        String message = getResources().getString(R.string.temporary_issue_please_try_again_later);

        DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.btn_dialog_ok);
        buttonBuilder.listener = new ClickAndDismissAction(this);
        DialogButton button = new DialogButton(buttonBuilder);

        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(getActivity());
        dialogBuilder.iconResId = R.drawable.ic_warning_rounded_icon;
        dialogBuilder.title = title;
        dialogBuilder.message = message;
        dialogBuilder.negativeButton = button;
        currentDialog = new CustomDialog(dialogBuilder);
        currentDialog.show();
    }

    /**
     * Does nothing when the fragment has no activity. The single button sits in the negative slot,
     * and its listener decides whether the dialog is dismissed.
     */
    public final void showAlertDialog(
            @StringRes int title,
            @StringRes int message,
            @StringRes int dismissButtonCaption,
            @DrawableRes int icon,
            @NonNull DialogButton.ButtonListener listener
    ) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final DialogButton.Builder buttonBuilder = new DialogButton.Builder(dismissButtonCaption);
            buttonBuilder.listener = listener;
            final DialogButton button = new DialogButton(buttonBuilder);
            final CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            dialogBuilder.negativeButton = button;
            dialogBuilder.iconResId = icon;
            AlertDialogHelper.show(dialogBuilder);
        }
    }

    @Override
    public final void showFingerprintLoginSuccessDialog(int loginStatus) {
        DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.btn_continue);
        buttonBuilder.listener = clickedDialog -> {
            if (!loginSuccessHandled) {
                loginModel.setLastUnreadMessages(AppUtils.getStoredString("MEMBER_MESSAGE_COUNTER_JWT_KEY"));
                loginModel.setLastLoggedInUserName();
                loginSuccessHandled = true;
                onFingerprintLoginSuccess(loginStatus);
            }
        };
        DialogButton button = buttonBuilder.create();
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(getActivity());
        dialogBuilder.iconResId = R.drawable.ic_fingerprint_success;
        dialogBuilder.title = getResources().getString(R.string.fingerprint_login_success_title);
        dialogBuilder.message = getResources().getString(R.string.fingerprint_login_success_message);
        dialogBuilder.negativeButton = button;
        Dialog dialog = new CustomDialog(dialogBuilder);
        dialog.setOnDismissListener(dismissedDialog -> {
            if (!loginSuccessHandled) {
                loginModel.setLastUnreadMessages(AppUtils.getStoredString("MEMBER_MESSAGE_COUNTER_JWT_KEY"));
                loginModel.setLastLoggedInUserName();
                loginSuccessHandled = true;
                onFingerprintLoginSuccess(loginStatus);
            }
        });
        dialog.show();
    }

    @Override
    public final void showPostLoginDialog(final int loginStatus) {
        final FragmentActivity activity = getActivity();
        // Returning early here skips the reset at the end, so a pending request survives until a
        // call with an activity attached.
        if (activity == null) return;

        if (pendingDialog) {
            // Stored credentials count only when the preference, whose key is read from a string
            // resource, holds a non-empty value. An empty or missing entry leads to the warning
            // branch.
            if (!TextUtils.isEmpty(loginModel.prefs.getString(loginModel.userSession.getString(R.string.pref_key_fingerprint_credentials), ""))
                    && loginModel.hasEnrolledFingerprints()) {
                DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.btn_dialog_ok);
                buttonBuilder.listener = new DialogClickAction(this, 1);
                DialogButton button = new DialogButton(buttonBuilder);
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
                dialogBuilder.iconResId = R.drawable.ic_error_icon_new;
                dialogBuilder.setTitle(R.string.biometric_authentication_dialog_error_title);
                dialogBuilder.setMessage(R.string.password_changed_error);
                dialogBuilder.negativeButton = button;
                AlertDialogHelper.show(dialogBuilder);
            } else {
                final FragmentActivity currentActivity = getActivity();
                DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.re_considered);
                buttonBuilder.listener = new BiometricsWarningButtonListener(this, loginStatus, 2);
                DialogButton button = new DialogButton(buttonBuilder);
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(currentActivity);
                dialogBuilder.iconResId = R.drawable.ic_warning_icon_new;
                dialogBuilder.setTitle(R.string.biometric_authentication_dialog_no_longer_use);
                dialogBuilder.setMessage(R.string.sure_to_continue);
                dialogBuilder.negativeButton = button;
                AlertDialogHelper.show(dialogBuilder);
            }
        } else {
            DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.later2);
            buttonBuilder.listener = new ActionRouter(this, 6);
            DialogButton button = new DialogButton(buttonBuilder);
            DialogButton.Builder altButtonBuilder = new DialogButton.Builder(R.string.btn_dialog_ok);
            altButtonBuilder.listener = new DialogConfirmAction(this, 0);
            DialogButton altButton = new DialogButton(altButtonBuilder);
            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
            dialogBuilder.iconResId = R.drawable.ic_information_icon_new;
            dialogBuilder.setTitle(R.string.biometric_authentication_dialog_set_lately_title);
            dialogBuilder.setMessage(R.string.biometric_authentication_dialog_set_lately_msg);
            dialogBuilder.positiveButton = button;
            dialogBuilder.negativeButton = altButton;

            AlertDialogHelper.show(dialogBuilder);
        }
        // The request is consumed whichever dialog was shown, so the next call shows the
        // informational prompt unless requestPostLoginDialog runs again.
        pendingDialog = false;

    }

    public final void onFingerprintLoginSuccess(int loginStatus) {
        Timber.tag(TAG).log(Log.DEBUG, "loginSuccessAfterFingerPrint: (Success) ");
        // Goes straight to handleLoginResult with the same status that started the fingerprint
        // flow.
        handleLoginResult(loginStatus);
    }

    /**
     * A value of -1 for the title or a button caption omits it. A missing title becomes an empty
     * string, and a missing button is left unset. The message has no such check, so it must be a
     * valid string resource. The confirm button always uses the shared default click listener, and
     * only the dismiss button gets the given listener.
     */
    public final void showConfirmDialog(
            int dismissButtonCaption,
            int confirmButtonCaption,
            int title,
            int message,
            DialogButton.ButtonListener listener,
            int icon
    ) {
        String animTitle = "";
        if (title != -1) {
            animTitle = getString(title);
        }
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(getActivity());
        dialogBuilder.iconResId = icon;
        dialogBuilder.title = animTitle;
        dialogBuilder.message = getString(message);
        if (dismissButtonCaption != -1) {
            DialogButton.Builder buttonBuilder = new DialogButton.Builder(dismissButtonCaption);
            buttonBuilder.listener = listener;
            dialogBuilder.negativeButton = new DialogButton(buttonBuilder);
        }
        if (confirmButtonCaption != -1) {
            DialogButton.Builder buttonBuilder = new DialogButton.Builder(confirmButtonCaption);
            buttonBuilder.listener = handlers.StaticHandlers.DEFAULT_CLICK;
            dialogBuilder.positiveButton = new DialogButton(buttonBuilder);
        }
        AlertDialogHelper.show(dialogBuilder);
    }

    public final void showGeneralMessage() {
        // The dialog fragment gets an adapter that holds both this fragment and the dialog as its
        // listener.
        GeneralMessageDialogFragment generalMessageDialogFragment = GeneralMessageDialogFragment.newInstance(
                getString(R.string.enrollment_message_title),
                getString(R.string.enrollment_message_body),
                getString(R.string.enrollment_message_button),
                R.drawable.ic_warning_icon
        );
        generalMessageDialogFragment.listener = new LoginCallbackAdapter(this, generalMessageDialogFragment);
        final FragmentManager fm = getFragmentManager();
        // The dialog is shown only when the lifecycle is at least STARTED. Otherwise it is not
        // shown at all and is not queued for later.
        if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            generalMessageDialogFragment.show(fm, TAG_GENERAL_MESSAGE_DIALOG);
        }

    }


}
