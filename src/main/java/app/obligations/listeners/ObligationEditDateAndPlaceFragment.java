package app.obligations.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import app.common2.FormatUtils;
import app.obligation.edit.EditScreen;
import app.obligation.ui3.AppointmentEditViewModel;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.treatment_date_picker.TreatmentDatePicker;
import datepicker.DatePickerPresenter;
import places.PlaceSelection;

/**
 * The date-and-place screen of the obligation edit flow. It shares the edit activity's view model,
 * which the activity creates before it adds this fragment.
 */
public final class ObligationEditDateAndPlaceFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public TextView textViewHeader;
    public View divider;
    public TextView textViewChangePlaceInstructions;
    public TextView textViewEditPlaceTitle;
    public TextView textViewSearchPlace;
    public View dividerNoPlaceToChoose;
    public TextView textViewTreatmentPlaceHeader;
    public TextView textViewTreatmentPlace;
    public TreatmentDatePicker treatmentDatePickerView;
    // The date the user picked, as the screen shows it; null until one is picked.
    public String selectedDate;

    public ObligationEditDateAndPlaceFragment() {
        super(R.layout.fragment_obligation_edit_date_and_place);
    }

    public final AppointmentEditViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(AppointmentEditViewModel.class);
    }

    public final String getSelectedDate() {
        return selectedDate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textViewHeader = view.findViewById(R.id.textViewHeader);
        divider = view.findViewById(R.id.divider);
        textViewChangePlaceInstructions = view.findViewById(R.id.textViewChangePlaceInstructions);
        textViewEditPlaceTitle = view.findViewById(R.id.textViewEditPlaceTitle);
        textViewSearchPlace = view.findViewById(R.id.textViewSearchPlace);
        dividerNoPlaceToChoose = view.findViewById(R.id.dividerNoPlaceToChoose);
        textViewTreatmentPlaceHeader = view.findViewById(R.id.textViewTreatmentPlaceHeader);
        textViewTreatmentPlace = view.findViewById(R.id.textViewTreatmentPlace);
        handleScreen(EditScreen.APPOINTMENT_EDIT_DETAILS);
        AppointmentEditViewModel viewModel = getViewModel();
        LifecycleOwner owner = getViewLifecycleOwner();
        // With the obligation's providers loaded the place may change: the search shows the picked place.
        viewModel.confirmEnabled.observe(owner, new TreatmentPlaceVisibilityObserver(this));
        SearchPlaceTextObserver placeText = new SearchPlaceTextObserver(this);
        viewModel.selectedProviderState.observe(owner, place -> placeText.onChanged(new PlaceSelection(place.type)));
        viewModel.dateDialogVisible.observe(owner, new PlaceDialogObserver(this));
        viewModel.showProviderDialog.observe(owner, new ProviderDialogObserver(this));
        viewModel.showActivityDialog.observe(owner, new ActivityDialogObserver(this));
        viewModel.showExpectedMedicationsDialog.observe(owner, new ExpectedMedicationsDialogObserver(this));
        // The place search lists the places the obligation may move to; the button asks to send the change.
        textViewSearchPlace.setOnClickListener(v -> navigateTo(EditScreen.PREFERRED_TREATMENT_PLACES));
        view.findViewById(R.id.button_next).setOnClickListener(v -> viewModel.dateDialogVisible.setValue(Boolean.TRUE));
        // The treatment date: none until the member picks one, then as the request reads it.
        treatmentDatePickerView = view.findViewById(R.id.l_treatmentDateBox);
        new DatePickerPresenter(treatmentDatePickerView);
        treatmentDatePickerView.errorMessage = "";
        treatmentDatePickerView.updateDisplayedDate(getString(R.string.text_date_box));
        treatmentDatePickerView.setOnDatePickedListener(date -> selectedDate = FormatUtils.formatDate(date, "dd/MM/yyyy"));
    }

    /** Logs the shown screen and updates the toolbar for it. */
    public final void handleScreen(EditScreen screen) {
        getViewModel().openScreen(screen);
    }

    /** Asks the edit activity to show the given screen. */
    public final void navigateTo(EditScreen screen) {
        getViewModel().screenEvents.setValue(screen);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
