/*
 * Forwards each finished edit to the fragment's view model: stores the text and its length, then
 * calls onTextUpdated; the two earlier callbacks are left empty.
 */
package app.ui.charcount;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

import viewmodel.CharCountViewModel;

public final class CharCountWatcher
implements TextWatcher {

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputFragment fragment = this.fragment;
        TextInputFragment.Companion companion = TextInputFragment.Companion;

        CharCountViewModel viewModel = fragment.getViewModel();
        // String.valueOf maps a null editable to the text "null", length 4, rather than throwing.
        String text = String.valueOf(editable);
        Objects.requireNonNull(viewModel);
        viewModel.text = text;
        // Both fields are written before onTextUpdated so it runs against the new text.
        viewModel.textLength.setValue(text.length());
        viewModel.onTextUpdated();
    }

    public CharCountWatcher(TextInputFragment textInputFragment) {
        this.fragment = textInputFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    public final TextInputFragment fragment;
}
