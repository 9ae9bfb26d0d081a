/*
 * Drives a change-password screen: a current-password field plus a new and confirmation pair. A
 * TextWatcher revalidates each of them on every edit and then pushes the current validity and
 * match state to the ChangePasswordView presenter. The host activity must supply two callbacks,
 * checked in onAttach and dropped in onDetach. The presenter is injected through setPresenter and
 * must be set before onViewCreated, onResume or onDestroy, since each of them calls it. The
 * presenter calls back through the ChangePasswordPresenter methods to toggle submit, show dialogs
 * and hide the loader, and taps on the status text go through SubmitClickListener.
 */
package app.password;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import actions.FragmentActions;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.common2.BiometricAuthHelper;
import app.parcel.ViewUtils;
import app.ui.base.Presenter;

import auth.password.AlphanumericPasswordRule;
import auth.password.DefaultPasswordPresenter;
import auth.password.StrongPasswordRule;

import callbacks.FragmentCallbacks;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.internal.$Gson$Preconditions;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.password.Password;
import com.renletix.obnetec.ui.custom.password_confirmation.PasswordConfirmation;

import di.injection.ContentView;

import handlers.FragmentHandlers;

import java.util.ArrayList;

import passwordconfirm.PasswordConfirmationPresenterImpl;

import ui.components.ActionListener;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import ui.input.OrientationAwareKeyboardTracker;

public class ChangePasswordFragment extends Fragment implements ChangePasswordPresenter, ContentView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Member id sent to the screen logger when the arguments carry none.
     */
    private static final String EMPTY_VALUE = "0";
    private static final String ARG_MEMBER_ID_CODE = "ARG_MEMBER_ID_CODE";
    private static final String ARG_MEMBER_ID = "ARG_MEMBER_ID";
    public Password newPassword;
    public Password confirmPassword;
    public ArrayList<Password> passwordFields;
    public AlphanumericPasswordRule rule;
    public PasswordConfirmation confirmation;
    public BiometricAuthHelper retryHandler;
    public ActionListener loaderController;
    public ChangePasswordView view;
    public Password passwordField;
    public TextView statusText;
    public View rootView;
    public TextInputEditText firstInput;
    public TextInputEditText secondInput;
    public ChangePasswordListener passwordPresenter;
    /**
     * Fires on the confirmation edit text. It rechecks the confirmation sub-field of the
     * confirmation view, then refreshes the submit state.
     */
    public final TextWatcher repeatWatcher = new TextWatcher() {
        @Override
        public final void afterTextChanged(Editable editable) {
            PasswordConfirmation passwordConfirmation = confirmation;
            AlphanumericPasswordRule alphanumericPasswordRule = rule;
            passwordConfirmation.confirmation.validateWith(alphanumericPasswordRule);
            ChangePasswordFragment.updateSubmitState(ChangePasswordFragment.this);
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };
    /**
     * Fires on the new-password edit text and validates the password sub-field of the confirmation
     * view in the same way.
     */
    public final TextWatcher newWatcher = new TextWatcher() {
        @Override
        public final void afterTextChanged(Editable editable) {
            PasswordConfirmation passwordConfirmation = confirmation;
            AlphanumericPasswordRule alphanumericPasswordRule = rule;
            passwordConfirmation.password.validateWith(alphanumericPasswordRule);
            ChangePasswordFragment.updateSubmitState(ChangePasswordFragment.this);
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };
    /**
     * Fires on the current-password edit text and validates passwordField itself.
     */
    public final TextWatcher currentWatcher = new TextWatcher() {
        @Override
        public final void afterTextChanged(Editable editable) {
            passwordField.validateWith(rule);
            ChangePasswordFragment.updateSubmitState(ChangePasswordFragment.this);
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };

    /**
     * Sends the presenter two flags: whether the current password is valid and whether the new and
     * confirmation entries match. Every watcher ends here, so the presenter sees fresh state after
     * each edit.
     */
    public static void updateSubmitState(ChangePasswordFragment changePasswordFragment) {
        boolean isValid = changePasswordFragment.passwordField.isValid();
        PasswordConfirmation passwordConfirmation = changePasswordFragment.confirmation;
        changePasswordFragment.view.updateValidity(isValid, passwordConfirmation.checkMatch());
    }

    @Override
    public void clearFields() {
        this.secondInput.setText("");
        this.firstInput.setText("");
        this.passwordPresenter.setInputsEnabled(false);
    }

    @Override
    public void disableSubmit() {
        this.statusText.setEnabled(false);
        this.view.setSubmitEnabled(false);
    }

    @Override
    public void enableSubmit() {
        this.statusText.setEnabled(true);
        this.view.setSubmitEnabled(true);
    }

    @Override
    public void hideLoader() {
        this.loaderController.hideLoader();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host name is read first so that each failed cast below can name the host class and
        // the interface it lacks.
        String simpleName = context.getClass().getSimpleName();
        try {
            this.passwordPresenter = (ChangePasswordListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(ViewUtils.concat(simpleName, " must implement ChangePasswordFragmentListener"));
        }
        try {
            this.loaderController = (ActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(ViewUtils.concat(simpleName, " must implement LoaderController"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // clearFields and hideLoader need these references, so those methods may only run between
        // onAttach and onDetach.
        this.passwordPresenter = null;
        this.loaderController = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a running password change, so its callbacks do not reach the host after detach.
        this.view.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no arguments, the logger gets code 0 and id "0". If arguments exist but lack a key,
        // getInt gives 0 and getString falls back to "0".
        int memberIdCode = 0;
        String memberId = EMPTY_VALUE;
        if (getArguments() != null) {
            memberIdCode = getArguments().getInt(ARG_MEMBER_ID_CODE);
            memberId = getArguments().getString(ARG_MEMBER_ID, EMPTY_VALUE);
        }
        BiLogger.setCurrentScreen(FeatureModule.SETTINGS, ScreenCode.UPDATE_PASSWORD, String.valueOf(memberIdCode), memberId);
        // The presenter is started on every resume, after the screen has been logged.
        this.view.start();
    }

    @Override
    public void onViewCreated(View createdView, Bundle bundle) {
        super.onViewCreated(createdView, bundle);
        // Views are looked up on rootView, the view stored by onCreateView.
        this.passwordField = (Password) this.rootView.findViewById(R.id.password_current);
        this.statusText = (TextView) this.rootView.findViewById(R.id.text_status);
        ConstraintLayout constraintLayout = (ConstraintLayout) this.rootView.findViewById(R.id.container);
        this.confirmation = (PasswordConfirmation) this.rootView.findViewById(R.id.password_confirmation);
        TextView textView = (TextView) this.rootView.findViewById(R.id.warning);
        // Both edit texts are the R.id.password_field children inside the confirmation's two sub-fields.
        this.firstInput = (TextInputEditText) this.confirmation.findViewById(R.id.new_password_input).findViewById(R.id.password_field);
        this.secondInput = (TextInputEditText) this.confirmation.findViewById(R.id.confirmation_input).findViewById(R.id.password_field);
        new OrientationAwareKeyboardTracker();
        this.newPassword = (Password) this.rootView.findViewById(R.id.new_password_input);
        this.confirmPassword = (Password) this.rootView.findViewById(R.id.confirmation_input);
        ArrayList<Password> arrayList = new ArrayList<>();
        this.passwordFields = arrayList;
        arrayList.add(this.passwordField);
        this.passwordFields.add(this.newPassword);
        this.passwordFields.add(this.confirmPassword);
        // The status text serves as the submit button.
        this.statusText.setOnClickListener(new SubmitClickListener(this));
        this.view.showTooltip(this.rootView, new FragmentCallbacks(this, 0));
        this.firstInput.addTextChangedListener(this.newWatcher);
        this.secondInput.addTextChangedListener(this.repeatWatcher);
        ((TextInputEditText) this.passwordField.findViewById(R.id.password_field)).addTextChangedListener(this.currentWatcher);
        // Neither presenter is kept in a field. DefaultPasswordPresenter's constructor registers
        // itself on passwordField through setPresenter.
        PasswordConfirmationPresenterImpl passwordConfirmationPresenterImpl = new PasswordConfirmationPresenterImpl(this.confirmation);
        DefaultPasswordPresenter defaultPasswordPresenter = new DefaultPasswordPresenter(this.passwordField);
        // The limits of 7 to 30 match the {7,30} range in StrongPasswordRule, so the length check
        // and the pattern agree. Example: "abcdefg1" passes the length check but fails the pattern
        // because it has no capital letter.
        defaultPasswordPresenter.minLength = 7;
        defaultPasswordPresenter.maxLength = 30;
        defaultPasswordPresenter.rule = new StrongPasswordRule();
        this.passwordField.setHint(getString(R.string.empty_string));
        this.passwordField.setErrorString(getString(R.string.fields_invalid));
        ((Password) this.confirmation.findViewById(R.id.new_password_input)).setErrorString(getString(R.string.fields_invalid));
        ((Password) this.confirmation.findViewById(R.id.confirmation_input)).setErrorString(getString(R.string.fields_invalid));
        // Reports the state once before any typing, so the submit control starts out matching the
        // empty fields.
        this.view.updateValidity(this.passwordField.isValid(), this.confirmation.checkMatch());
    }

    @Override
    public void setPresenter(ChangePasswordView presenter) {
        // Gson's checkNotNull throws NullPointerException on null, so view is never null once it
        // has been set.
        this.view = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showAlertDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(requireActivity());
        builder.setTitle(R.string.file_preview_error_dialog);
        builder.setMessage(R.string.change_password_error_dialog);
        builder.iconResId = R.drawable.ic_appointment_2;
        builder.setPositiveButtonText(R.string.close);
        Dialog dialog = new CustomDialog(builder);
        // In this dialog and in showNoConnectionDialog, a tap outside does not dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void showNoConnectionDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(requireActivity());
        builder.setTitle(R.string.change_password_text);
        builder.setMessage(R.string.change_password_text_2);
        builder.iconResId = R.drawable.ic_appointment_2;
        builder.setPositiveButtonText(R.string.approval);
        Dialog dialog = new CustomDialog(builder);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void showRecoveryDialog() {
        DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.continue_key);
        // The continue button runs FragmentHandlers(this, 2). As with the other dialogs above, a
        // tap outside does not close this one.
        buttonBuilder.listener = new FragmentHandlers(this, 2);
        DialogButton button = new DialogButton(buttonBuilder);
        CustomDialog.Builder builder = new CustomDialog.Builder(requireActivity());
        builder.setTitle(R.string.change_password_text_3);
        builder.setMessage(R.string.change_password_text_4);
        builder.iconResId = R.drawable.ic_change_password;
        builder.positiveButton = button;
        Dialog dialog = new CustomDialog(builder);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onRetry() {
        // retryHandler must be set before this is called.
        this.retryHandler.clearStoredCredentials();
    }

    @Override
    public void setDescription(String description) {
        this.statusText.setContentDescription(description);
    }

    @Override
    public void onUiCallback() {
        // Posts the work to the UI thread, so the presenter may call this from a background
        // thread.
        requireActivity().runOnUiThread(new app.common.ScreenRunnable(this, 19));
    }

    public final void submitForm() {
        // Requires arguments to be set, unlike onResume, which falls back when they are null. The
        // new password sent is the confirmation input's text, which equals the first input only
        // when the match check passes.
        this.view.submitPasswordChange(getArguments().getInt(ARG_MEMBER_ID_CODE), getArguments().getString(ARG_MEMBER_ID), this.passwordField.getText(), this.secondInput.getText().toString());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view itself. The
        // view is kept in rootView for the lookups in onViewCreated.
        this.rootView = layoutInflater.inflate(R.layout.change_password_fragment, viewGroup, false);
        return this.rootView;
    }

    /**
     * Unlike the other dialogs here, this one keeps the default outside-touch behavior. Its close
     * button runs FragmentActions(fragment, 1).
     */
    public static void showCancelDialog(ChangePasswordFragment fragment) {
        DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.close);
        buttonBuilder.listener = new FragmentActions(fragment, 1);
        DialogButton button = buttonBuilder.create();
        CustomDialog.Builder builder = new CustomDialog.Builder(fragment.requireActivity());
        builder.iconResId = R.drawable.ic_summary_options_number;
        builder.setTitle(R.string.empty_first_name_popup_title);
        builder.setMessage(R.string.reset_password_text);
        builder.positiveButton = button;
        builder.create().show();
    }
}
