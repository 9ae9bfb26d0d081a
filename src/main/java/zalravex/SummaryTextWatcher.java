/*
 * Watches the phone number field. It keeps the text from before each edit, passes the old and new
 * text to the fragment's phone input helper for formatting, then stores the result in the parent
 * view model.
 */
package zalravex;

import android.text.Editable;
import android.text.TextWatcher;

import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;

public final class SummaryTextWatcher implements TextWatcher {
    public final RequestFromDoctorSummaryFragment fragment;
    public String previousText;

    public SummaryTextWatcher(RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment) {
        this.fragment = requestFromDoctorSummaryFragment;
        this.previousText = null;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        this.fragment.phoneInputHelper.onTextChanged(editable, this.previousText);
        this.fragment.phoneInputHelper.formatAsTyped(editable);
        // Stored after formatAsTyped, so the view model holds the text as formatted.
        this.fragment.parentViewModel.phoneNumber = editable.toString();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Snapshot taken before each edit; afterTextChanged hands it to the helper alongside the
        // new text.
        this.previousText = charSequence.toString();
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
