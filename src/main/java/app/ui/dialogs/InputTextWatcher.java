/*
 * Copies the edited text into the bound SingleLineTextInput's UI model after every change, so the
 * model's text follows what the user typed. getUiModel is called on each change, so edits go to
 * whichever model is bound at that moment. The other two callbacks only check their argument.
 */
package app.ui.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;
import kotlin.jvm.internal.Intrinsics;

public final class InputTextWatcher implements TextWatcher {

    public final SingleLineTextInput textInput;

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        this.textInput.getUiModel().text = editable.toString();
    }

    public InputTextWatcher(SingleLineTextInput singleLineTextInput) {
        this.textInput = singleLineTextInput;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
