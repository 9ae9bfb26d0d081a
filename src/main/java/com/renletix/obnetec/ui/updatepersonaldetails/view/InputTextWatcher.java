/*
 * Keeps a SingleLineTextInput's UI model text in step with its edit box: after every edit the
 * whole current text is copied into the model, while the before- and on-change callbacks do
 * nothing.
 */
package com.renletix.obnetec.ui.updatepersonaldetails.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;

public final class InputTextWatcher implements TextWatcher {

    public final SingleLineTextInput input;

    public InputTextWatcher(SingleLineTextInput input) {
        this.input = input;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        input.getUiModel().text = editable.toString();
    }
}
