/*
 * Marks the prescriptions view model as changed and loading after each edit of the watched text;
 * the before and during callbacks do nothing.
 */
package app.prescriptions.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment;
import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsViewModel;

public final class PrescriptionsTextWatcher implements TextWatcher {

    public final PrescriptionsRequestFragment fragment;

    public PrescriptionsTextWatcher(PrescriptionsRequestFragment f) {
        fragment = f;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // unused
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // unused
    }
    @Override
    public void afterTextChanged(Editable s) {
        PrescriptionsViewModel vm = fragment.viewModel;
        // Both values are set on every edit, so observers of either one hear about each change to
        // the text.
        vm.hasChanges.setValue(true);
        vm.loading.setValue(true);
    }
}
