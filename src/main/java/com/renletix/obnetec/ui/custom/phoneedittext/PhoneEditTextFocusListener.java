/*
 * Focus handler for PhoneEditText: on focus loss it asks the view's presenter to validate, then
 * passes the focus state to the view's optional FocusListener whether focus was gained or lost.
 */
package com.renletix.obnetec.ui.custom.phoneedittext;

import android.view.View;

public final class PhoneEditTextFocusListener implements View.OnFocusChangeListener {
    public final PhoneEditText phoneEditText;

    public PhoneEditTextFocusListener(PhoneEditText phoneEditText) {
        this.phoneEditText = phoneEditText;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.phoneEditText.presenter.validate();
        }
        if (phoneEditText.listener != null) {

            phoneEditText.listener.onFocusChanged(hasFocus);
        }
    }
}
