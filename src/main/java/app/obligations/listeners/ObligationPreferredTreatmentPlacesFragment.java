package app.obligations.listeners;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.obligation.edit.EditScreen;
import app.obligation.ui3.AppointmentEditViewModel;
import preferred.PreferredEditItem;
import com.renletix.obnetec.R;

/**
 * The preferred treatment places screen of the obligation edit flow. It shares the edit activity's
 * view model, which the activity creates before it adds this fragment.
 */
public final class ObligationPreferredTreatmentPlacesFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public ObligationPreferredTreatmentPlacesFragment() {
        super(R.layout.fragment_obligation_preferred_treatment_places);
    }

    public final AppointmentEditViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(AppointmentEditViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppointmentEditViewModel viewModel = getViewModel();
        viewModel.openScreen(EditScreen.PREFERRED_TREATMENT_PLACES);
        // One row a place that the obligation's providers list offers; a tap picks it.
        if (viewModel.providers != null) {
            for (PreferredEditItem place : viewModel.providers) {
                if (place.selectable) {
                    TextView row = new TextView(requireContext());
                    row.setText(place.type);
                    row.setOnClickListener(v -> openEditPlace(place));
                    ((ViewGroup) view).addView(row);
                }
            }
        }
    }

    /**
     * Opens the place editor, the edit flow's date-and-place screen; a non-null place is selected
     * first, null keeps the current selection.
     */
    public final void openEditPlace(PreferredEditItem place) {
        AppointmentEditViewModel viewModel = getViewModel();
        if (place != null) {
            viewModel.selectedProviderState.setValue(place);
        }
        viewModel.screenEvents.setValue(EditScreen.APPOINTMENT_EDIT_DETAILS);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
