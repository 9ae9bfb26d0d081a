/*
 * Counterpart of MirrorTextWatcher with the two name inputs swapped: each edit is copied into
 * lastNameInput's ui model, and firstNameInput's message is cleared once the watched text is empty
 * while firstNameInput is blank too.
 */
package updatepersonaldetails.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;

public final class OtherMirrorTextWatcher implements TextWatcher {
    public final UpdatePersonalDetailsFragment fragment;

    public OtherMirrorTextWatcher(final UpdatePersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // The copy runs after each change, including deletion down to empty, so the ui model
        // follows the text as typed.
        fragment.lastNameInput.getUiModel().text = s.toString();
        // When this field becomes empty and firstNameInput is blank too, firstNameInput's error is
        // cleared, since neither field holds a value.
        if (s.length() == 0 && fragment.firstNameInput.isTextBlank()) {
            fragment.firstNameInput.getUiModel().setMessage(null);
        }
    }
}
