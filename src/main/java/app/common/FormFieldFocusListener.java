package app.common;

import android.view.View;

import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;

import app.login.LoginContainerFragment;
import app.resetpassword.ResetPasswordFragment;

/**
 * Merged focus listener: the kind picks the screen the field belongs to. Kinds 3 and 4 open the
 * birth-date picker when the picker-driven field gains focus (login, reset password); kind 5 is
 * the English last name of the personal details screen, checked against the first name when it
 * loses focus, as FocusChangeListener kind 0 does for the first name.
 */
public final class FormFieldFocusListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FormFieldFocusListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 3:
                LoginContainerFragment loginFragment = (LoginContainerFragment) this.target;
                if (hasFocus && (loginFragment.datePickerDialog == null || !loginFragment.datePickerDialog.isShowing())) {
                    loginFragment.showBirthDatePicker();
                }
                return;
            case 4:
                if (hasFocus) {
                    ((ResetPasswordFragment) this.target).datePickerDialog.show();
                }
                return;
            default:
                UpdatePersonalDetailsFragment fragment = (UpdatePersonalDetailsFragment) this.target;
                if (!hasFocus) {
                    String firstInputText = fragment.firstNameInput.getInputText();
                    String lastInputText = fragment.lastNameInput.getInputText();
                    // The first-name error shows only when a last name is filled and the first
                    // name is empty.
                    if (!lastInputText.isEmpty() && firstInputText.isEmpty()) {
                        fragment.showFirstNameError();
                    } else {
                        fragment.viewModel.firstNameField.setMessage(null);
                    }
                }
                return;
        }
    }
}
