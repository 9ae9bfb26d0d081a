/*
 * Handles four observed results for the prescriptions request fragment, with the constructor mode
 * picking the branch. The branches show a non-empty message, store fetched prescription lists and
 * draw the permanent and recent drug groups, save the current selection as a new or updated
 * section before leaving the screen, or rebuild the selected-drugs adapter from a list of chosen
 * codes. Each branch reads the fragment's view model and shared view model directly.
 */
package app.prescriptions.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.lifecycle.Observer;

import app.common2.KeyboardUtils;
import app.prescription.PrescriptionListAdapter;
import app.prescription.PrescriptionListEntity;
import app.requests.Prescription;
import app.requests.PrescriptionLists;
import app.requests.PrescriptionRequest;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment;
import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsViewModel;

import java.util.ArrayList;

public final class PrescriptionsResultObserver implements Observer {

    public final int mode;
    public final PrescriptionsRequestFragment fragment;

    public PrescriptionsResultObserver(PrescriptionsRequestFragment f, int mode) {
        this.mode = mode;
        fragment = f;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                {
                    String message = (String) o;
                    // A null or empty message leaves the text view untouched, including its
                    // visibility.
                    if (!TextUtils.isEmpty(message)) {
                        fragment.messageText.setText(message);
                        fragment.messageText.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            case 1:
                {
                    PrescriptionLists prescriptionLists = (PrescriptionLists) o;
                    if (prescriptionLists != null) {
                        // The lists are stored on the shared view model first; the two groups that
                        // are then drawn come from the fragment view model's selection.
                        fragment.sharedViewModel.prescriptionLists = prescriptionLists;
                        fragment.showSelectedDrugs(fragment.viewModel.selection.getPermanentPrescriptions());
                        fragment.showOtherDrugs(fragment.viewModel.selection.getRecentPrescriptions());
                    }
                    return;
                }
            case 2:
                {
                    PrescriptionsViewModel viewModel = fragment.viewModel;
                    // In section mode the existing section is updated; otherwise the request is
                    // added as a new section. Both paths build the selected medications before
                    // handing the request over.
                    if (viewModel.sectionMode) {
                        PrescriptionRequest request = viewModel.buildSelection(fragment.searchInput.getText());
                        request.buildSelectedMedications();
                        fragment.sharedViewModel.updateSection(request);
                    } else {
                        PrescriptionRequest request = viewModel.buildSelection(fragment.searchInput.getText());
                        request.buildSelectedMedications();
                        fragment.sharedViewModel.addSection(request);
                    }
                    // The keyboard is hidden first, then navigation goes to the destination with
                    // no arguments.
                    KeyboardUtils.hideKeyboard(fragment.requireActivity());
                    Navigation.findNavController(fragment.requireActivity(), R.id.prescriptions_result_view).navigate(R.id.rensa_rel_destination, null, null);
                    return;
                }
            default:
                {
                    ArrayList selectedCodes = (ArrayList) o;
                    ArrayList<Prescription> drugs = fragment.viewModel.selection.getPermanentPrescriptions();
                    // If the adapter, the codes or the drug list is null, the adapter keeps its
                    // current entries.
                    if (fragment.selectedAdapter != null && selectedCodes != null && drugs != null) {
                        ArrayList<PrescriptionListEntity> entities = new ArrayList<>();
                        for (int i = 0; i < drugs.size(); i++) {
                            Prescription drug = drugs.get(i);
                            // An entry is checked when its code is among the observed codes; for
                            // example, codes [A] against drugs A and B checks only A. The last
                            // flag is true for a permanent drug or for one whose request is
                            // allowed.
                            PrescriptionListEntity entity = new PrescriptionListEntity(drug.getLargoCode(), drug.getDrugName(), drug.getValidPrescriptionAlert(), selectedCodes.contains(drug.getLargoCode()), drug.isPermanentDrug() || drug.isPrescriptionRequestAllowed());
                            entities.add(entity);
                        }
                        PrescriptionListAdapter adapter = fragment.selectedAdapter;
                        // All entries are replaced, then the select-all entry is added and the
                        // whole list is redrawn.
                        adapter.entries = entities;
                        adapter.addSelectAllEntry();
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
        }
    }
}
