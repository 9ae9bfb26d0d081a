/*
 * Fragment for a prescription whose medication has been dispensed. On resume it reports the
 * acquired-medication screen once a presenter is set. showContent binds a MedicationDetails model
 * together with the presenter as the layout's callbacks, then reveals the main scroll view.
 */
package app.medication;

import android.view.View;

import app.landevex.ScreenCode;

import app.medication.content.ContentModel;

import app.medication.content.MedicationDetails;

import com.renletix.obnetec.R;

import databinding.MedicationsBinding;

public class MedicationsInfoDispensedFragment extends BaseMedicationFragment<MedicationsBinding> {

    // region LIFECYCLE METHODS
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.trackScreenEvent(ScreenCode.PRESCRIPTION_MEDICATION_ACQUIRED);
        }
    }
    // endregion

    // region INTERFACE IMPLEMENTATIONS
    @Override
    public void showContent(ContentModel contentModel) {
        // Any other ContentModel subtype throws ClassCastException here, and the scroll view is
        // shown only once content is bound.
        MedicationDetails medicationDetails = (MedicationDetails) contentModel;
        binding.setMedicationDetails(medicationDetails);
        binding.setCallbacks(presenter);

        View rootView = binding.getRoot();
        rootView.findViewById(R.id.scrollview_medication_fragment_main).setVisibility(View.VISIBLE);
    }

    @Override
    public String getScreenName() {
        return "MedicationsInfoDispensedFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medication_info_dispensed;
    }
    // endregion
}
