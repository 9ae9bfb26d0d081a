/*
 * Screen fragment that inflates a data-bound layout in onCreateView. In onActivityCreated it
 * obtains a GalsalinDialogViewModel shared at activity scope, and an AppointmentViewModel at
 * fragment scope built from the argument entity, that view model's patient name and id, and the
 * repository, error manager and error mapper fields. The binding's provider-details view and
 * button list are bound to the appointment view model's state, and its loading and selection
 * LiveData are observed. Button taps come back through onItemSelected, and onResume reports the
 * current screen to BiLogger.
 */
package appointments.galsalin.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.fragment.app.Fragment;

import app.appointment.observers.LiveDataDispatcher;
import app.appointments.tracking.CalendarLogPaths;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import com.renletix.obnetec.R;
import errormapping.ErrorMapper;
import timber.log.Timber;
import navigation.AppNavigator;
import app.ui.appointments.AppointmentViewModel;
import app.ui.observers.ObserverDispatcher;

import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;

import databinding.ServiceProviderDetailsBaseBinding;

import di.injection.ContentView;

import errordialog.ErrorManager;

import selection.GalsalinChoiceSelectionEntity;

import galrito.GalsalinDialogViewModel;

import viewmodel3.ViewModelFactory;

/**
 * Shows the choice buttons for an Galsalin appointment and expects a ChoiceSelectionEntity under
 * ARGUMENT_CHOICE_SELECTION_ENTITY in its arguments.
 */
public class GalsalinChoiceSelectionFragment extends Fragment implements ButtonListMvvm.SelectionListener, ContentView {
    /**
     * The class itself assigns only binding and the two view models. appointmentRepository,
     * viewModelFactory, errorManager and errorMapper are read in onActivityCreated, so they must
     * be set before it runs.
     */
    public CalendarLogPaths appointmentRepository;
    public ServiceProviderDetailsBaseBinding binding;
    public GalsalinDialogViewModel galsalinViewModel;
    public AppointmentViewModel selectionViewModel;
    public ViewModelFactory viewModelFactory;
    public ErrorManager errorManager;
    public ErrorMapper errorMapper;

    @Override
    public void onItemSelected(int i2) {
        this.selectionViewModel.openAppointment(CalendarLogPaths.CalendarLogEvent.GALSALIN_CHOICE_SCREEN_CHOICE_BUTTON, this.galsalinViewModel.eligibilityMode);
        this.galsalinViewModel.selectOption(i2, null);
    }

    /**
     * This runs after onCreateView, so binding is already set. Without arguments it only logs, and
     * both view models stay null. onResume reads galsalinViewModel, so callers must always supply
     * arguments.
     */
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (getArguments() != null) {
            // galsalinViewModel must be assigned before the factory is built, because the patient
            // name and id passed to it are read from galsalinViewModel.
            GalsalinDialogViewModel viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(GalsalinDialogViewModel.class);
            this.galsalinViewModel = viewModel;
            String patientName = viewModel.patientInfo.getPatientName();
            int patientNumber = this.galsalinViewModel.patientInfo.getPatientId();
            GalsalinChoiceSelectionEntity choiceSelectionEntity = (GalsalinChoiceSelectionEntity) getArguments().getParcelable("ARGUMENT_CHOICE_SELECTION_ENTITY");
            // This provider is scoped to the fragment, and a ViewModelProvider uses the factory
            // only when no AppointmentViewModel is stored yet. After re-creation the stored
            // instance is reused, so the new arguments are not applied to it.
            AppointmentViewModel appointmentViewModel = ViewModelProviders.of(this, new AppointmentViewModel.AppointmentViewModelFactory(choiceSelectionEntity,
                    new AppNavigator(requireActivity()), this.appointmentRepository, patientNumber, patientName, this.errorManager, this.errorMapper)).get(AppointmentViewModel.class);
            this.selectionViewModel = appointmentViewModel;
            this.binding.serviceProviderDetails.bindViewModel(appointmentViewModel.summaryStateHolder, this);
            this.binding.buttonList.bindViewModel(this.selectionViewModel.buttonListState, getViewLifecycleOwner());
            // Registers this fragment as the selection listener, so taps on the list arrive in
            // onItemSelected.
            this.binding.buttonList.setListeners(this, null, null);
            // These observers are registered with the fragment's view lifecycle owner, so they
            // follow the view's lifecycle.
            this.selectionViewModel.loading.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 1));
            this.selectionViewModel.selection.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 2));
        } else {
            Timber.tag("GalsalinChoiceSelectionFragment").log(Log.WARN, "GalsalinChoiceSelectionFragment wasn't initialized properly - Please newInstance method ");
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (ServiceProviderDetailsBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_galsalin_choice_selection, viewGroup, false, null);
        return binding.getRoot();
    }

    public void onResume() {
        super.onResume();
        String patientName = this.galsalinViewModel.patientInfo.getPatientName();
        int patientId = this.galsalinViewModel.patientInfo.getPatientId();
        boolean eligibility = this.galsalinViewModel.eligibilityMode;

        // The edit-appointments screen code is reported when eligibilityMode is true and the plain
        // appointments one otherwise, along with the patient id as text and the patient name.
        BiLogger.setCurrentScreen(FeatureModule.APPOINTMENTS,
                eligibility ? ScreenCode.EDIT_APPOINTMENTS_GALSALIN_SELECT_APPOINTMENT_SCREEN
                        : ScreenCode.APPOINTMENTS_GALSALIN_SELECT_APPOINTMENT_SCREEN,
                String.valueOf(patientId), patientName);
    }
}
