/*
 * Copies every edit of the watched text into firstNameInput's ui model, and clears lastNameInput's
 * message once the watched text is empty while lastNameInput is blank as well.
 */
package updatepersonaldetails.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;

public final class MirrorTextWatcher implements TextWatcher {
    public final UpdatePersonalDetailsFragment fragment;

    public MirrorTextWatcher(final UpdatePersonalDetailsFragment fragment) {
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
        fragment.firstNameInput.getUiModel().text = s.toString();
        // When this field becomes empty and lastNameInput is blank too, lastNameInput's error is
        // cleared, since neither field holds a value.
        if (s.length() == 0 && fragment.lastNameInput.isTextBlank()) {
            fragment.lastNameInput.getUiModel().setMessage(null);
        }
    }
}
