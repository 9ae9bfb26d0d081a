/*
 * Keeps two code selections in the view model in step with checkbox changes from the two drug
 * lists. Mode 0 serves the permanent-drug list, which has a select-all entry and controls the
 * options container. Any other mode serves the recent-drug list. Both modes enable the buttons
 * first and finish by announcing the change for the matching list.
 */
package app.prescriptions.listeners;

import android.view.View;
import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment;
import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsViewModel;

import app.prescription.PrescriptionListAdapter;
import app.requests.Prescription;

import java.util.ArrayList;

public final class PrescriptionsSelectionListener
        implements PrescriptionListAdapter.OnEntryChangedListener {

    public final int mode;
    public final PrescriptionsRequestFragment fragment;

    public PrescriptionsSelectionListener(PrescriptionsRequestFragment f, int mode) {
        this.mode = mode;
        fragment = f;
    }

    @Override
    public void onEntryChanged(String code, boolean c, int i, StringBuilder b) {
        switch (mode) {
            case 0:
                {
                    PrescriptionsViewModel vm = fragment.viewModel;
                    vm.setButtonsEnabled(true);
                    // The select-all entry replaces the whole primary selection: it holds every
                    // permanent drug's code when checked and is emptied when cleared.
                    if (code.equals("selectAllButtonCode")) {
                        if (c) {
                            ArrayList<String> codes = new ArrayList<>();
                            ArrayList<Prescription> drugs = vm.selection.getPermanentPrescriptions();
                            for (Prescription drug : drugs) {
                                codes.add(drug.getLargoCode());
                            }
                            vm.setPrimarySelection(codes);
                        } else {
                            vm.setPrimarySelection(new ArrayList<>());
                        }
                    } else {
                        // The current list is edited in place without setValue, so
                        // primarySelection observers are not notified of these single-code
                        // changes.
                        final ArrayList<String> list = vm.primarySelection.getValue();
                        if (c) {
                            // The contains check stops the same code from being added twice.
                            if (!list.contains(code)) {
                                list.add(code);
                            }
                        } else {
                            list.remove(code);
                        }
                    }
                    // Any check shows the options. An uncheck hides them only once the primary
                    // selection is empty.
                    if (c) {
                        fragment.optionsContainer.setVisibility(View.VISIBLE);
                    } else if (fragment.viewModel.primarySelection.getValue().isEmpty()) {
                        fragment.optionsContainer.setVisibility(View.GONE);
                    }
                    fragment.announceSelection(i, c, b, fragment.selectedList);
                    return;
                }
            default:
                {
                    PrescriptionsViewModel vm = fragment.viewModel;
                    vm.setButtonsEnabled(true);
                    // This list is also edited in place: a code already present is not added
                    // again, and removing an absent code does nothing.
                    final ArrayList<String> list = vm.secondarySelection.getValue();

                    final boolean selected = c;
                    if (selected) {
                        if (!list.contains(code)) {
                            list.add(code);
                        }
                    } else {
                        list.remove(code);
                    }

                    fragment.announceSelection(i, selected, b, fragment.otherList);
                    return;
                }
        }
    }
}
