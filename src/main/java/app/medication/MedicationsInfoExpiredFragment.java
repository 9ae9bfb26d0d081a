/*
 * Fragment for an expired prescription. On resume it reports the expired-medication screen when a
 * presenter is set. showContent binds a DrugInfoModel plus the presenter, then makes the expired
 * view visible, so that view appears only after data arrives.
 */
package app.medication;

import android.view.View;

import app.landevex.ScreenCode;

import app.medication.content.ContentModel;

import app.medication.content.DrugInfoModel;

import com.renletix.obnetec.R;

import databinding.MedicationsBinding2;

public class MedicationsInfoExpiredFragment extends BaseMedicationFragment<MedicationsBinding2> {

    // region LIFECYCLE METHODS
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.trackScreenEvent(ScreenCode.PRESCRIPTION_MEDICATION_EXPIRED);
        }
    }
    // endregion

    // region INTERFACE IMPLEMENTATIONS
    @Override
    public void showContent(ContentModel contentModel) {
        // The presenter must deliver a DrugInfoModel to this fragment; another model type throws
        // ClassCastException.
        DrugInfoModel medicationDetails = (DrugInfoModel) contentModel;
        binding.setMedicationInfo(medicationDetails);
        binding.setDoctor(presenter);

        View rootView = binding.getRoot();
        rootView.findViewById(R.id.medications_info_expired_view).setVisibility(View.VISIBLE);
    }

    @Override
    public String getScreenName() {
        return "MedicationsInfoExpiredFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medications_info_expired;
    }
    // endregion
}
