/*
 * Routes edits of a stage 2 text field to the service request view model's input formatter and
 * passes it both the earlier text and the current text.
 */
package app.accessory.stage2;

import android.text.Editable;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

import app.prilevex.InputChangedCallback;
import app.prilevex.ServiceRequestViewModel;

public final class PreviousTextWatcher implements SingleLineTextAndError.TextWatcherCallback {
    public String previousText;
    public final ValtaTroStage2Fragment fragment;

    public PreviousTextWatcher(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
        this.previousText = "";
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        // previousText holds whatever onTextChanged last received and starts as the empty string
        // set in the constructor.
        this.previousText = String.valueOf(s);
    }

    @Override
    public final void beforeTextChanged() {

    }

    @Override
    public final void afterTextChanged(Editable s) {

        final String input = String.valueOf(s);
        final ServiceRequestViewModel viewModel = fragment.getStage2ViewModel();
        // Each call gives the formatter the stored text, the new text and a fresh
        // InputChangedCallback bound to the view model.
        viewModel.inputChangeHandler.formatInput(previousText, input, new InputChangedCallback(viewModel));
    }
}
