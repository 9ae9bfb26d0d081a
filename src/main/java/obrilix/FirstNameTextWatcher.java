/*
 * Keeps PatientDetailsViewModel's first name in step with the input and changes the field's
 * message and drawables as the user types.
 */
package obrilix;

import android.text.Editable;
import android.text.TextWatcher;

import app.patientdetails.PatientDetailsViewModel;
import com.renletix.obnetec.R;
import textinput.SingleLineUiModel;

public final class FirstNameTextWatcher implements TextWatcher {
    public final ZenteRiaFragment fragment;


    public FirstNameTextWatcher(ZenteRiaFragment zenteRiaFragment) {
        this.fragment = zenteRiaFragment;
    }

    /**
     * Only afterTextChanged does any work; this callback and the next are empty.
     */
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
        // Both the field model's text and the view model's firstName are updated on every change,
        // including a change to empty.
        firstNameField.text = text;
        patientDetailsViewModel.firstName = text;
        // Empty text is never marked here: for "" the second test fails, so the field goes back to
        // normal styling. Non-empty text that fails validate gets the message and error drawables,
        // then the method returns early.
        if (!firstNameField.validate(text) && !text.isEmpty()) {
            patientDetailsViewModel.firstNameField.setMessage(patientDetailsViewModel.buildMessage(R.string.middle_name_text_watcher_build_message));
            patientDetailsViewModel.firstNameField.setFrameDrawable(R.drawable.ic_text_input_frame_drawable);
            patientDetailsViewModel.firstNameField.setEndDrawable(R.drawable.ic_text_input_end_drawable);
            return;
        }
        patientDetailsViewModel.firstNameField.setMessage(null);
        patientDetailsViewModel.firstNameField.setFrameDrawable(R.drawable.ic_vitality_dialog_actions_ui_model);
        patientDetailsViewModel.firstNameField.setEndDrawable(R.drawable.ic_vitality_dialog_actions_end_icon);
    }
}
