/*
 * Pushes each String emitted by the observed LiveData into the text input dialog's inputUiModel as
 * a lava-colored message. When inputUiModel is null the value is dropped. onViewCreated creates
 * that model only in the ordinal-3 view state.
 */
package app.ui.dialogs;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import textinput.SingleLineUiModel;
import app.ui.textinput.ColoredText;

public final class ErrorMessageObserver implements Observer {

    public final TextInputDialogFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        SingleLineUiModel singleLineUiModel = this.fragment.inputUiModel;
        if (singleLineUiModel != null) {
            singleLineUiModel.setMessage(new ColoredText(message, R.color.lava));
        }
    }

    public ErrorMessageObserver(TextInputDialogFragment textInputDialogFragment) {
        this.fragment = textInputDialogFragment;
    }
}
