package app.ui.dialogs;

import androidx.lifecycle.Observer;

import textinput.SingleLineUiModel;
import app.ui.textinput.ColoredText;

public final class ErrorMessageObserver implements Observer {

    public final TextInputDialogFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        SingleLineUiModel singleLineUiModel = this.fragment.inputUiModel;
        if (singleLineUiModel != null) {
            singleLineUiModel.setMessage(new ColoredText(str, 2131099813));
        }
    }

    public ErrorMessageObserver(TextInputDialogFragment textInputDialogFragment) {
        this.fragment = textInputDialogFragment;
    }
}
