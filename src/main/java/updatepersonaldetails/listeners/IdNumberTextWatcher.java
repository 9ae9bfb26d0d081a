/*
 * Formats the text of one SingleLineTextInput as the user types: dashes are stripped, one dash is
 * reinserted after a two- or three-character prefix found in the fragment's phonePrefixes, and the
 * input's maximum length is set to fit. beforeTextChanged records the old text so afterTextChanged
 * can tell a deleted dash from other edits.
 */
package updatepersonaldetails.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;

public final class IdNumberTextWatcher implements TextWatcher {
    public final UpdatePersonalDetailsFragment fragment;
    public final SingleLineTextInput input;
    public String previousText;

    public IdNumberTextWatcher(final UpdatePersonalDetailsFragment fragment, final SingleLineTextInput input) {
        this.fragment = fragment;
        this.input = input;
        previousText = "";
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Get entered text
        String text = s.toString();

        // Nothing to do when the text did not change
        if (text.equals(previousText)) {
            return;
        }

        // When only the dash was removed, also remove the character before it
        if (previousText.contains("-") && previousText.replace("-", "").equals(text)) {
            final int index = previousText.indexOf("-");
            // Example: previousText "12-345" and the user deletes the dash, so text is "12345";
            // index is 2 and deleteCharAt(1) gives "1345", so one backspace over the dash also
            // removes the character before it.
            text = new StringBuilder(text).deleteCharAt(index - 1).toString();
        }

        // Remove dashes and insert one after a known prefix
        String finalText = text.trim().replace("-", "");
        final String prefix2 = finalText.length() >= 2 ? finalText.substring(0, 2) : "";
        final String suffix2 = finalText.length() <= 2 ? "" : finalText.substring(2);
        final String prefix3 = finalText.length() >= 3 ? finalText.substring(0, 3) : "";
        final String suffix3 = finalText.length() <= 3 ? "" : finalText.substring(3);
        // Two-character prefixes are tried first, so if both "12" and "123" were listed, "12345"
        // would become "12-345".
        if (fragment.phonePrefixes.contains(prefix2)) {
            finalText = prefix2 + "-" + suffix2;
        } else if (fragment.phonePrefixes.contains(prefix3)) {
            finalText = prefix3 + "-" + suffix3;
        }

        // Adjust input length
        if (finalText.contains("-")) {
            final String ids = finalText.split("-")[0];
            // A three-character prefix allows 11 characters and a two-character one 10, so 3+1+7
            // and 2+1+7 both leave seven characters after the dash.
            if (ids.length() == 3) {
                input.setMaxChars(11);
            } else {
                input.setMaxChars(10);
            }
        } else {
            input.setMaxChars(10);
        }

        // The ui model gets the text before dash formatting; the formatted value is written back
        // only when it differs, so a pass over already formatted text writes nothing.
        input.getUiModel().text = text;

        if (!finalText.equals(text)) {
            input.setInputText(finalText);
        }
    }
}
