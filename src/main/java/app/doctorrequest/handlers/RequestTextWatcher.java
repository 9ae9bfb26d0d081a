/*
 * Text watcher that marks the request form as changed: after every edit it sets the view model's
 * isSubmitting value to true. The before and during callbacks do nothing.
 */
package app.doctorrequest.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;

public final class RequestTextWatcher implements TextWatcher {
    public final RequestFromDoctorFragment fragment;

    public RequestTextWatcher(RequestFromDoctorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs after every change, including changes made from code, and never sets the value back
        // to false.
        fragment.viewModel.isSubmitting.setValue(Boolean.TRUE);
    }
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i11, int i12) {
    }
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i11, int i12) {
    }
}
