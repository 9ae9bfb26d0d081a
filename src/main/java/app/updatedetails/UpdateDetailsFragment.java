/*
 * Screen with new password and confirmation fields and, for members aged 18 or more, home and
 * other phone fields, an email field and an email opt-in checkbox. The fields are filled from
 * SignedInCustomer.info. Every text, checkbox and focus change leads to updateSubmitButtonState,
 * which hands the field checks to the presenter to enable or disable the submit button. Layout
 * changes go through KeyboardHeightListener to the presenter, which calls back showListView or
 * showBackView. Submitting splits each phone into prefix and number and passes them, with the
 * email and the confirmation text, to presenter.showDetails.
 */
package app.updatedetails;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.common.AlertDialogHelper;
import app.email.EmailPresenterImpl;
import app.paging2.DialogAction;
import app.ui.base.Presenter;
import auth.password.AlphanumericPasswordRule;
import okhttp.tracing.ClickTrace;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.internal.$Gson$Preconditions;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.custom.email_edittext.EmailEditText;
import com.renletix.obnetec.ui.custom.password.Password;
import com.renletix.obnetec.ui.custom.password_confirmation.PasswordConfirmation;
import com.renletix.obnetec.ui.custom.phoneedittext.PhoneEditText;
import com.renletix.obnetec.ui.details.update_details.UpdateDetailsActivity;
import di.injection.ContentView;
import familymembers2.GetAuthenticatedUser;
import passwordconfirm.PasswordConfirmationPresenterImpl;
import phoneinput.PhoneInputPresenterImpl;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import app.customer.SignedInCustomer;

public class UpdateDetailsFragment extends Fragment implements ActionPresenter, ContentView {

    public static final int INITIAL_ZERO = 0;

    /**
     * Shared by both phone widgets through setPrefixInvalidationList; how a matching prefix is
     * treated is decided inside PhoneEditText.
     */
    public final String[] invalidPhonePrefixes = new String[]{"04", "08", "054", "09", "02", "03", "067", "052", "050",
            "055", "066", "053", "056", "058", "059", "068", "064", "065", "051", "158", "153", "077", "072", "151", "073", "074", "076"};

    /**
     * Set by setPresenter, which the presenter's constructor calls. onViewCreated and the
     * lifecycle callbacks dereference it, so it must be set before the view is created.
     */
    public ActionView presenter;
    public TextView submitButton;
    public PhoneEditText homePhoneEditText;
    public PhoneEditText otherPhoneEditText;
    public PasswordConfirmation passwordConfirmation;
    public EmailEditText emailEditText;
    public CheckBox emailOptInCheckBox;
    public AlphanumericPasswordRule confirmationValidator;
    public TextView noticeTitleText;
    public TextView noticeText;
    public TextView checkBoxLabelText;
    public ScrollView scrollView;
    public CustomerInfo customerInfo;
    public TextInputEditText newPasswordInput;
    public TextInputEditText confirmPasswordInput;
    public TextInputEditText otherPhoneInput;
    public TextInputEditText homePhoneInput;
    public TextInputEditText emailInput;
    /**
     * Host activity, cast and stored in onAttach.
     */
    public Dismissible controller;
    public ArrayList<Password> passwordFields;
    public Password newPasswordField;
    public Password confirmPasswordField;
    public View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Casting on attach makes a host that is not a Dismissible fail at once, with the
            // message below.
            controller = (Dismissible) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Parent activity must implement UpdateDetailsActivityController");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // destroy on each pause pairs with start on each resume.
        presenter.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        BiLogger.logScreen(FeatureModule.LOGIN, ScreenCode.UPDATE_AND_VERIFY_DETAILS);
        presenter.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored because onViewCreated, KeyboardHeightListener and the presenter's setup read
        // views and height through this field rather than through the view parameter.
        rootView = inflater.inflate(R.layout.fragment_update_details, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new GetAuthenticatedUser();
        // isMinor reloads this snapshot if it is null, which happens before the getters below read
        // the stored phones and email.
        customerInfo = SignedInCustomer.info;
        submitButton = rootView.findViewById(R.id.update_details_submit_button);
        passwordConfirmation = rootView.findViewById(R.id.password_confirmation_view);
        homePhoneEditText = rootView.findViewById(R.id.update_details_home_phone);
        otherPhoneEditText = rootView.findViewById(R.id.update_details_other_phone);
        emailEditText = rootView.findViewById(R.id.edit_text_member_email);
        emailOptInCheckBox = rootView.findViewById(R.id.email_opt_in_check_box);
        noticeTitleText = rootView.findViewById(R.id.phone_notice_title_text_view);
        noticeText = rootView.findViewById(R.id.notice_text_view);
        checkBoxLabelText = rootView.findViewById(R.id.email_opt_in_label_text_view);
        scrollView = rootView.findViewById(R.id.scrollView);

        // Text fields
        newPasswordInput = passwordConfirmation.findViewById(R.id.new_password_input).findViewById(R.id.password_field);
        // Each Password and PhoneEditText widget wraps an inner edit text; the watchers are
        // attached to these inner inputs, not to the wrappers.
        confirmPasswordInput = passwordConfirmation.findViewById(R.id.confirmation_input).findViewById(R.id.password_field);
        otherPhoneInput = otherPhoneEditText.findViewById(R.id.phone_edit_text_edit);
        homePhoneInput = homePhoneEditText.findViewById(R.id.phone_edit_text_edit);
        emailInput = emailEditText.findViewById(R.id.edit_text_2);
        newPasswordField = rootView.findViewById(R.id.new_password_input);
        confirmPasswordField = rootView.findViewById(R.id.confirmation_input);
        passwordFields = new ArrayList<>();
        passwordFields.add(newPasswordField);
        passwordFields.add(confirmPasswordField);

        // Registers keyboard tracking on the activity. The layout listener on the next line also
        // checks on every layout pass whether the keyboard covers the screen.
        presenter.showItem(rootView, new PasswordFocusListener(this));
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener(this));
        // Routed through the static onSubmitClick so that each click is wrapped in ClickTrace
        // enter and exit calls.
        submitButton.setOnClickListener(v -> onSubmitClick(this, v));
        emailOptInCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateSubmitButtonState());
        // confirmPasswordWatcher goes on the new password input and rechecks
        // passwordConfirmation.password. newPasswordWatcher goes on the confirmation input and
        // rechecks its confirmation field.
        newPasswordInput.addTextChangedListener(confirmPasswordWatcher);
        confirmPasswordInput.addTextChangedListener(newPasswordWatcher);
        // One watcher serves both phones, since a change in either can decide whether an empty one
        // should show as valid.
        otherPhoneInput.addTextChangedListener(phoneWatcher);
        homePhoneInput.addTextChangedListener(phoneWatcher);
        emailInput.addTextChangedListener(emailWatcher);
        otherPhoneEditText.setPhoneEditTextListener(phoneFocusListener);
        homePhoneEditText.setPhoneEditTextListener(phoneFocusListener);

        // Minors see only the password fields. INVISIBLE hides the contact fields but keeps their
        // space, and updateVisibility ignores the phone and email checks for minors.
        if (isMinor()) {
            noticeTitleText.setVisibility(View.INVISIBLE);
            otherPhoneEditText.setVisibility(View.INVISIBLE);
            homePhoneEditText.setVisibility(View.INVISIBLE);
            emailEditText.setVisibility(View.INVISIBLE);
            emailOptInCheckBox.setVisibility(View.INVISIBLE);
            checkBoxLabelText.setVisibility(View.INVISIBLE);
            noticeText.setVisibility(View.INVISIBLE);
        }

        ((Password) passwordConfirmation.findViewById(R.id.new_password_input))
                .setErrorString(getString(R.string.update_and_verify_details_new_pass_does_not_meet));
        ((Password) passwordConfirmation.findViewById(R.id.confirmation_input))
                .setErrorString(getString(R.string.update_and_verify_details_new_pass_does_not_meet));

        // More presenters
        new PhoneInputPresenterImpl(homePhoneEditText);
        // Only the email presenter is kept in a local, so that its error text can be set below.
        new PhoneInputPresenterImpl(otherPhoneEditText);
        EmailPresenterImpl emailPresenter = new EmailPresenterImpl(emailEditText);
        new PasswordConfirmationPresenterImpl(passwordConfirmation);

        // Set email error string
        emailPresenter.errorRes = R.string.left_menu_my_details_update_mail_error;
        // One list instance is passed to both phone widgets.
        List<String> invalidationList = Arrays.asList(invalidPhonePrefixes);

        // Set other phone options and error strings
        otherPhoneEditText.setPrefixInvalidationList(invalidationList);
        otherPhoneEditText.setEmptyErrorText(getString(R.string.must_not_be_empty_home_phone));
        otherPhoneEditText.setInvalidErrorText(getString(R.string.invalid_landline_other_phone));

        // Set home phone options and error strings
        homePhoneEditText.setPrefixInvalidationList(invalidationList);
        homePhoneEditText.setEmptyErrorText(getString(R.string.must_not_be_empty_home_phone));
        homePhoneEditText.setInvalidErrorText(getString(R.string.invalid_landline_other_phone));
        homePhoneEditText.setHint(getString(R.string.update_and_verify_details_edit_text_phone_hint));

        // Set text views with content according to Customer
        homePhoneEditText.setText(formatPhone(customerInfo.getHomePhoneAreaCode(), customerInfo.getHomePhone()));
        // The stored area code and number become one dashed string, or an empty field when either
        // part is missing or "0"; see formatPhone.
        otherPhoneEditText.setText(formatPhone(customerInfo.getOtherPhoneAreaCode(), customerInfo.getOtherPhone()));
        emailInput.setText(customerInfo.getEmail());

        // Sets the initial enabled state from the prefilled values, so a form that is already
        // complete starts with the button enabled.
        updateSubmitButtonState();

        if (isMinor()) {
            scrollView.setContentDescription("");
        } else {
            scrollView.setContentDescription(getString(R.string.update_details_description));
        }

        // Appends the label text to the checkbox's description, since the label is a separate
        // TextView.
        emailOptInCheckBox.setContentDescription(getString(R.string.update_details_email_opt_in_check_box_cont_description) + " " + checkBoxLabelText.getText().toString());

        // Shows the password rule dialog each time the view is created. Without an activity, the
        // presenter's showError handles the error with EXIT_ACTIVITY instead.
        if (getActivity() != null) {
            DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.ok);
            buttonBuilder.listener = handlers.StaticHandlers.DEFAULT_CLICK;
            DialogButton positiveButton = new DialogButton(buttonBuilder);
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.iconResId = R.drawable.ic_alert_blue;
            builder.setTitle(R.string.dialog_password_confirmation_rule_title_mobile);
            builder.setMessage(R.string.update_and_verify_details_new_pass_does_not_meet);
            builder.negativeButton = positiveButton;
            builder.cancelable = true;
            AlertDialogHelper.show(builder);
        } else {
            presenter.showError(new Throwable("showChooseNewPasswordPopUp getActivity() == null"));
        }
    }

    @Override
    public void setPresenter(Presenter presenter) {
        // The cast throws ClassCastException for any presenter that is not an ActionView, and
        // checkNotNull rejects null.
        this.presenter = $Gson$Preconditions.checkNotNull((ActionView) presenter);
    }

    private void submitUpdate() {
        // Member ids come from the fragment arguments, which the host must have set; a null
        // arguments bundle throws here.
        int memberIdCode = getArguments().getInt("EXTRA_MEMBER_ID_CODE");
        String memberId = getArguments().getString("EXTRA_MEMBER_ID");
        String forgotPassConf = confirmPasswordInput.getText().toString();
        String otherPhone = otherPhoneEditText.getTextWithDashInCorrectPlace();
        String homePhone = homePhoneEditText.getTextWithDashInCorrectPlace();
        // A phone is sent only when its widget reports valid and its text has a dash, and it is
        // split at the first dash. For example, "03-1234567" gives prefix "03" and number
        // "1234567". Otherwise both parts are empty strings, which showDetails sends as prefix "0"
        // and number 0.
        boolean hasDashPhone = otherPhoneEditText.isValid() && otherPhone.contains("-");
        String phoneNumber = hasDashPhone ? otherPhone.substring(otherPhone.indexOf("-") + 1) : "";
        String phonePrefix = hasDashPhone ? otherPhone.substring(0, otherPhone.indexOf("-")) : "";
        boolean hasDashHomePhone = homePhoneEditText.isValid() && homePhone.contains("-");
        String homeNumber = hasDashHomePhone ? homePhone.substring(homePhone.indexOf("-") + 1) : "";
        String homePrefix = hasDashHomePhone ? homePhone.substring(0, homePhone.indexOf("-")) : "";

        // The confirmation input text is passed along with the phone parts and the typed email.
        presenter.showDetails(memberIdCode, memberId, forgotPassConf, phonePrefix,
                phoneNumber, homePrefix, homeNumber, emailEditText.getText());
    }

    /**
     * Adds a leading zero to the area code: area "3" and number "1234567" give "03-1234567". An
     * empty or "0" value on either side gives an empty string, so an unset phone shows as a blank
     * field.
     */
    public String formatPhone(String area, String number) {
        if (TextUtils.isEmpty(area) || "0".equals(area) || TextUtils.isEmpty(number) || "0".equals(number)) {
            return "";
        }

        return "0" + area + "-" + number;
    }

    /**
     * An age under 18 counts as minor, so "17" is a minor and "18" is not. The age is parsed as a
     * decimal integer, so a null or non-numeric age throws NumberFormatException.
     */
    public boolean isMinor() {
        if (customerInfo == null) {
            new GetAuthenticatedUser();
            customerInfo = SignedInCustomer.info;
        }

        return Integer.parseInt(customerInfo.getAge()) < 18;
    }

    /**
     * The email condition passes when the typed address is valid or the opt-in checkbox is
     * checked, so a checked box lets an invalid email through.
     */
    public void updateSubmitButtonState() {
        presenter.updateVisibility(isMinor(),
                passwordConfirmation.checkMatch(),
                otherPhoneEditText.isValid(),
                homePhoneEditText.isValid(),
                emailEditText.presenter.isValidEmail(emailEditText.editText.getText().toString())
                        || emailOptInCheckBox.isChecked());
    }

    /**
     * The soft keyboard covers the layout: the submit button is hidden so that it does not sit
     * over the fields being typed in.
     */
    @Override
    public void showListView() {
        submitButton.setVisibility(View.GONE);
    }

    /**
     * The soft keyboard is closed: the submit button shows again.
     */
    @Override
    public void showBackView() {
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the host to be an UpdateDetailsActivity and the fragment to still be attached.
     * hideLoader runs on the UI thread whichever thread calls this.
     */
    public void notifyHostActivity() {
        getActivity().runOnUiThread(() -> ((UpdateDetailsActivity) getActivity()).hideLoader());
    }

    /**
     * Field initializers run when the fragment is constructed, so all watchers and the focus
     * listener exist before onViewCreated attaches them.
     */
    public final TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButtonState();
        }
    };

    public final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing first lets a phone that has just become empty drop its error look before
            // the button state is recomputed.
            clearEmptyPhoneFields(UpdateDetailsFragment.this);
            updateSubmitButtonState();
        }
    };

    /**
     * When a phone loses focus and both phones are empty, both show the empty error, since adults
     * need at least one valid phone. Otherwise any empty one is reset to the valid look.
     */
    public final PhoneEditText.FocusListener phoneFocusListener = hasFocus -> {
        if (!hasFocus) {
            if (homePhoneInput.getText().toString().isEmpty() && otherPhoneInput.getText().toString().isEmpty()) {
                homePhoneEditText.showEmpty();
                otherPhoneEditText.showEmpty();
            } else {
                clearEmptyPhoneFields(UpdateDetailsFragment.this);
            }
        }
    };

    /**
     * An empty phone is shown as valid, because updateVisibility needs only one of the two phones
     * to be valid.
     */
    public static void clearEmptyPhoneFields(UpdateDetailsFragment v) {
        if (v.homePhoneInput.getText().toString().isEmpty()) {
            v.homePhoneEditText.showValid();
        }

        if (v.otherPhoneInput.getText().toString().isEmpty()) {
            v.otherPhoneEditText.showValid();
        }
    }

    public final TextWatcher newPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit of the confirmation input and rechecks that field against
            // confirmationValidator before recomputing the button.
            passwordConfirmation.confirmation.validateWith(confirmationValidator);
            updateSubmitButtonState();
        }
    };


    public final TextWatcher confirmPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit of the new password input and rechecks that field against
            // confirmationValidator.
            passwordConfirmation.password.validateWith(confirmationValidator);
            updateSubmitButtonState();
        }
    };

    public static void onSubmitClick(UpdateDetailsFragment v, View b) {
        // The finally block makes onClickExit run even when submitUpdate throws, so enter and exit
        // calls stay paired.
        ClickTrace.onClickEnter(b);
        try {
            v.submitUpdate();
        } finally {
            ClickTrace.onClickExit();
        }
    }
}
