/*
 * Focus listener for the name and contact inputs on UpdatePersonalDetailsFragment, chosen by kind.
 * Kind 0 checks the first and last name pair when focus leaves. Any other kind clears the email
 * and mobile errors when focus arrives and validates the email fields when focus leaves.
 */
package updatepersonaldetails.listeners;

import android.view.View;

import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;

import java.util.Objects;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final UpdatePersonalDetailsFragment fragment;
    public final int kind;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                UpdatePersonalDetailsFragment fragment = this.fragment;
                int DEFAULT_RESULT = UpdatePersonalDetailsFragment.DEFAULT_RESULT;
                Objects.requireNonNull(fragment);
                // Gaining focus does nothing for kind 0; only losing focus triggers the check.
                if (!hasFocus) {
                    String firstInputText = fragment.firstNameInput.getInputText();
                    String lastInputText = fragment.lastNameInput.getInputText();

                    // The error appears only when the first name is filled and the last name is
                    // empty. For example, "a" and "" shows it, while "" and "" or two filled names
                    // clears lastNameField's message to null.
                    if (!firstInputText.isEmpty() && lastInputText.isEmpty()) {
                        fragment.showLastNameError();
                    } else {
                        fragment.viewModel.lastNameField.setMessage(null);
                    }
                }
                return;
            default:
                UpdatePersonalDetailsFragment fragment2 = this.fragment;

                int DEFAULT_RESULT2 = UpdatePersonalDetailsFragment.DEFAULT_RESULT;
                // Focus clears the errors on both the email and mobile inputs, even when only one
                // of them is focused.
                if (hasFocus) {
                    fragment2.clearError(fragment2.emailInput);
                    fragment2.clearError(fragment2.mobileInput);
                } else {
                    fragment2.validateEmailFields();
                }
        }
    }

    public FocusChangeListener(UpdatePersonalDetailsFragment updatePersonalDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = updatePersonalDetailsFragment;
    }


}
