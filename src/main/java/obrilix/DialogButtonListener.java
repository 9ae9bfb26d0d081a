/*
 * Handles button clicks for ZenteRiaFragment's dialogs based on actionType. Type 0 sends the user
 * back to the first-name field; any other value resets submitEvent.
 */
package obrilix;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;

import java.util.Objects;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DialogButtonListener implements DialogButton.ButtonListener {
    public final int actionType;
    public final ZenteRiaFragment fragment;


    public DialogButtonListener(ZenteRiaFragment zenteRiaFragment, final int actionType) {
        this.actionType = actionType;
        this.fragment = zenteRiaFragment;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog dialog) {
        switch (actionType) {
            // Used by the edit button of DialogObserver's dialog. After dismissing, it focuses the
            // first-name EditText and asks the input method to show the keyboard for it.
            case 0: {

                final ZenteRiaFragment registrationFragment = this.fragment;
                dialog.dismiss();
                final SingleLineTextInput firstNameInput = registrationFragment.firstNameInput;
                firstNameInput.editText.requestFocus();
                final Object systemService = firstNameInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Throws NullPointerException if the input method service is missing, instead of
                // failing on a cast of null.
                Objects.requireNonNull(systemService);
                ((InputMethodManager) systemService).showSoftInput(firstNameInput.editText, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            default: {

                // Used by the exit dialog's cancel button. FALSE lets onBackPressed ask again on
                // the next back press.
                this.fragment.viewModel.submitEvent.setValue(Boolean.FALSE);
            }

        }

    }
}
