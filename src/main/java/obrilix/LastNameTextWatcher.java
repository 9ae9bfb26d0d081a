/*
 * Copies whatever is typed into lastNameInput into the view model's idNumberField and idNumber,
 * and always resets that field to normal styling.
 */
package obrilix;

import android.text.Editable;
import android.text.TextWatcher;

import app.patientdetails.PatientDetailsViewModel;
import com.renletix.obnetec.R;
import textinput.SingleLineUiModel;

public final class LastNameTextWatcher implements TextWatcher {
    public final ZenteRiaFragment fragment;


    public LastNameTextWatcher(ZenteRiaFragment zenteRiaFragment) {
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
        // There is no validation here, so any text, empty included, clears the message and the
        // error drawables.
        patientDetailsViewModel.idNumberField.text = text;
        patientDetailsViewModel.idNumber = text;
        SingleLineUiModel idNumberField = registrationFragment.viewModel.idNumberField;
        idNumberField.setMessage(null);
        idNumberField.setFrameDrawable(R.drawable.ic_vitality_dialog_actions_ui_model);
        idNumberField.setEndDrawable(R.drawable.ic_vitality_dialog_actions_end_icon);
    }
}
