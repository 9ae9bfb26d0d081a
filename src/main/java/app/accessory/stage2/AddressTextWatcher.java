/*
 * Feeds edits of the address field into the PrileVex view model, marking the form as changed and
 * posting EMPTY or VALID as its stage 2 result.
 */
package app.accessory.stage2;

import android.text.Editable;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

import app.prilevex.PrileVexViewModel;
import app.validation.ValidationResult;

public final class AddressTextWatcher implements SingleLineTextAndError.TextWatcherCallback {
    public String previousText;
    public final ValtaTroFragment owner;

    public AddressTextWatcher(ValtaTroFragment owner) {
        this.owner = owner;
        this.previousText = "";
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        // Keeps the latest text seen by onTextChanged; afterTextChanged reads the Editable
        // directly instead.
        this.previousText = String.valueOf(s);
    }

    @Override
    public final void beforeTextChanged() {

    }

    @Override
    public final void afterTextChanged(Editable s) {

        final String input = String.valueOf(s);
        final PrileVexViewModel viewModel = owner.getViewModel();
        viewModel.hasChanges = true;
        // Only the length matters here: a single space counts as VALID, and only an empty string
        // gives EMPTY.
        viewModel.stage2Result.setValue(input.length() == 0 ? ValidationResult.EMPTY : ValidationResult.VALID);
    }
}
