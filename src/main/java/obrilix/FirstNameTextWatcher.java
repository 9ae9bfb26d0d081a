package obrilix;

import android.text.Editable;
import android.text.TextWatcher;

import app.patientdetails.PatientDetailsViewModel;
import textinput.SingleLineUiModel;

/**
 * Copies each edit into firstNameField.text and viewModel.firstName, then updates the field's
 * error state.
 */
public final class FirstNameTextWatcher implements TextWatcher {
    public final ZenteRiaFragment fragment;


    public FirstNameTextWatcher(ZenteRiaFragment zenteRiaFragment) {
        this.fragment = zenteRiaFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(final Editable editable) {

        final ZenteRiaFragment registrationFragment = this.fragment;
        PatientDetailsViewModel patientDetailsViewModel = registrationFragment.viewModel;
        String text = editable.toString();
        SingleLineUiModel firstNameField = patientDetailsViewModel.firstNameField;
        firstNameField.text = text;
        patientDetailsViewModel.firstName = text;
        // Empty text gets no error here. Only non-empty invalid text sets the message and error
        // icons; every other case clears them.
        if (!firstNameField.validate(text) && !text.isEmpty()) {
            patientDetailsViewModel.firstNameField.setMessage(patientDetailsViewModel.buildMessage(2132019579));
            patientDetailsViewModel.firstNameField.setFrameDrawable(2131231634);
            patientDetailsViewModel.firstNameField.setEndDrawable(2131231243);
            return;
        }
        patientDetailsViewModel.firstNameField.setMessage(null);
        patientDetailsViewModel.firstNameField.setFrameDrawable(2131231633);
        patientDetailsViewModel.firstNameField.setEndDrawable(2131231242);
    }
}
