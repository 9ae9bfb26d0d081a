/*
 * Applies observed LiveData values to the prescriptions request fragment, with the constructor
 * mode choosing the behaviour. The modes toggle the shared progress indicator, re-validate the
 * search input under a new allow-empty flag, navigate to a result destination with the current
 * selection, or mark one of three option views as selected. Mode 1 and the default branch do the
 * same allow-empty update and validation.
 */
package app.prescriptions.listeners;

import android.os.Bundle;

import androidx.navigation.Navigation;
import androidx.lifecycle.Observer;

import app.requests.PrescriptionRequest;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment;
import com.obnetec.customviews.ui.textinput.view.TextInputView;

public final class PrescriptionsLiveDataObserver implements Observer {

    /**
     * Fixed at construction: 0, 1, 2 and 3 pick their own cases, and every other value falls to
     * the default.
     */
    public final int mode;
    public final PrescriptionsRequestFragment fragment;

    public PrescriptionsLiveDataObserver(PrescriptionsRequestFragment f, int mode) {
        this.mode = mode;
        fragment = f;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                {
                    Boolean showProgress = (Boolean) o;
                    // A null value counts as false, so the progress indicator is hidden.
                    if (showProgress != null && showProgress) {
                        fragment.sharedViewModel.showProgress();
                    } else {
                        fragment.sharedViewModel.hideProgress();
                    }
                    return;
                }
            case 1:
                {
                    // The value is unboxed, so this mode expects a non-null Boolean.
                    boolean f = (Boolean) o;
                    fragment.searchInput.setAllowEmpty(f);
                    TextInputView view = fragment.searchInput;
                    // Validation runs right after the flag changes, so the input's error state
                    // follows the new rule at once.
                    view.validate();
                    return;
                }
            case 2:
                {
                    // The observed value is ignored here; the request is rebuilt from the current
                    // search text.
                    PrescriptionRequest request = fragment.viewModel.buildSelection(fragment.searchInput.getText());
                    boolean editMode = fragment.viewModel.sectionMode;
                    Bundle bundle = new Bundle();
                    // The bundle gets a new PrescriptionRequest constructed from the selection,
                    // together with the edit-mode flag, under the two argument keys.
                    bundle.putParcelable("ARG_PRESCRIPTION_SECTION", new PrescriptionRequest(request));
                    bundle.putBoolean("ARG_IS_IN_EDIT_MODE", editMode);
                    Navigation.findNavController(fragment.requireActivity(), R.id.prescriptions_result_view).navigate(R.id.navigate, bundle, null);
                    return;
                }
            case 3:
                {
                    // Marks the option matching the selected value (1, 2 or 3)
                    Integer option = (Integer) o;
                    // Null, or any value other than 1, 2 or 3, leaves all three options as they
                    // were. For example, 2 clears the first and third options and selects the
                    // second.
                    if (option != null) {
                        int value = option;
                        if (value != 1) {
                            if (value != 2) {
                                if (value == 3) {
                                    fragment.firstOption.setSelected(false);
                                    fragment.secondOption.setSelected(false);
                                    fragment.thirdOption.setSelected(true);
                                }
                            } else {
                                fragment.firstOption.setSelected(false);
                                fragment.secondOption.setSelected(true);
                                fragment.thirdOption.setSelected(false);
                            }
                        } else {
                            fragment.firstOption.setSelected(true);
                            fragment.secondOption.setSelected(false);
                            fragment.thirdOption.setSelected(false);
                        }
                    }
                    return;
                }
            default:
                {
                    boolean f = (Boolean) o;
                    fragment.searchInput.setAllowEmpty(f);
                    fragment.searchInput.validate();
                    return;
                }
        }
    }
}
