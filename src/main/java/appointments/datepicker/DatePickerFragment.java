/*
 * Screen for picking a date, a time or both next to the service provider details, followed by a
 * continue button. onCreateView inflates the layout, and onViewCreated looks up the child views
 * and wires the date picker and the continue button. onActivityCreated, which the framework runs
 * after onViewCreated, then connects those views to two view models. The fragment-scoped
 * AppointmentEditViewModel receives the member data and new state objects, and the activity-scoped
 * shared view model supplies the texts, the patient info and the edit-mode flag. The screen type
 * from the arguments travels through intLiveData to ScreenTypeObserver, which sets the picker mode
 * that the continue click reads later.
 */
package appointments.datepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import accessibility.AccessibilityUtils;

import app.appointment.edit.AppointmentEditViewModel;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import app.callback2.MultiTypeCallback;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view.ExpandableServiceProviderDetailsView;
import com.renletix.obnetec.ui.custom.time_picker.TimePickerMVVM;
import com.renletix.obnetec.ui.custom.treatment_date_picker.TreatmentDatePicker;

import app.datetimeformat.DisplayFormat;

import app.dispatch2.CallbackDispatcher;

import di.injection.ContentView;

import navigation.AppNavigator;

import app.appointment.observers.LiveDataDispatcher;

import galrito.GalsalinDialogViewModel;

import summary.SummaryStateHolder;

import serviceprovider.ExpandableServiceProviderDetails;

import app.timepicker.TimeButtonStateObserver;
import app.timepicker.TimeSelectionState;
import app.timepicker.TimeTextObserver;

import datepicker.DatePickerPresenter;

import viewmodel3.ViewModelFactory;

public class DatePickerFragment extends Fragment implements ContentView {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_SCREEN;
    public GalsalinDialogViewModel sharedViewModel;
    public View rootView;
    public TreatmentDatePicker datePicker;
    public TextView titleView;
    public TimePickerMVVM timePicker;
    public Button confirmButton;
    public DisplayFormat selectedPickerMode;
    /**
     * Must be set before onActivityCreated, which passes it to both ViewModelProviders lookups.
     */
    public ViewModelFactory viewModelFactory;
    public ExpandableServiceProviderDetailsView providerDetailsView;
    public AppointmentEditViewModel viewModel;

    static {
        DEFAULT_SCREEN = 0;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Scoped to this fragment, whereas the next lookup is scoped to the activity, so the
        // shared view model is the same one other fragments of that activity get.
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(AppointmentEditViewModel.class);
        GalsalinDialogViewModel appointmentEditViewModel = ViewModelProviders.of(requireActivity(), this.viewModelFactory).get(GalsalinDialogViewModel.class);
        this.sharedViewModel = appointmentEditViewModel;
        // The member id and its code from the shared patient info go into the edit model's
        // phoneNumber and doctorId fields.
        String phoneNumber = appointmentEditViewModel.patientInfo.getMemberId();
        int doctorId = this.sharedViewModel.patientInfo.getMemberIdCode();
        AppointmentEditViewModel galsalinDialogViewModel = this.viewModel;
        galsalinDialogViewModel.doctorId = doctorId;
        galsalinDialogViewModel.phoneNumber = phoneNumber;
        // New LiveData and state objects replace any earlier ones; booleanLiveData must exist
        // before the callback below captures it and before it is observed further down.
        galsalinDialogViewModel.intLiveData = new MutableLiveData<>();
        galsalinDialogViewModel.booleanLiveData = new MutableLiveData<>();
        galsalinDialogViewModel.dataSource = new TimeSelectionState();
        galsalinDialogViewModel.repository = new SummaryStateHolder();
        galsalinDialogViewModel.repository.callback = new MultiTypeCallback(galsalinDialogViewModel.booleanLiveData, 23);
        this.titleView.setText(this.sharedViewModel.title);
        this.confirmButton.setText(this.sharedViewModel.buttonText);
        AccessibilityUtils.setHeading(this.titleView);
        TimePickerMVVM picker = this.timePicker;
        // The picker's presenter becomes the edit model's TimeSelectionState, and lifecycleOwner
        // is assigned before the next observe call reads it.
        TimeSelectionState state = picker.presenter = this.viewModel.dataSource;
        picker.lifecycleOwner = this;
        state.timeText.observe(this, new TimeTextObserver(picker));
        picker.presenter.timeSelected.observe(picker.lifecycleOwner, new TimeButtonStateObserver(picker));
        this.providerDetailsView.bindViewModel(this.viewModel.repository, requireActivity());
        if (getArguments() != null) {
            // Bundle.getInt gives 0 when ARG_SCREEN_TYPE is absent. The value is set before its
            // observer is added, and LiveData still delivers this latest value once the observer
            // becomes active.
            int screenType = getArguments().getInt("ARG_SCREEN_TYPE");
            this.viewModel.intLiveData.setValue(screenType);
            AppointmentEditViewModel dialogViewModel = this.viewModel;
            ExpandableServiceProviderDetails provider = (ExpandableServiceProviderDetails) getArguments().getParcelable("ARG_EXPANDABLE_PROVIDER");
            AppNavigator navigator = new AppNavigator(requireActivity());
            // Without a provider in the arguments, the state holder is not updated.
            if (provider != null) {
                dialogViewModel.repository.update(provider, navigator);
            }
        }
        this.viewModel.booleanLiveData.observe(this, new LiveDataDispatcher(this, 2));
        this.viewModel.intLiveData.observe(this, new ScreenTypeObserver(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the screen on every resume: edit mode picks the EDIT_ screen code, and the member
        // id code is sent as text together with the member id.
        String phoneNumber = this.sharedViewModel.patientInfo.getMemberId();
        int doctorId = this.sharedViewModel.patientInfo.getMemberIdCode();
        String doctorIdText = String.valueOf(doctorId);
        boolean editMode = this.sharedViewModel.eligibilityMode;
        BiLogger.setCurrentScreen(FeatureModule.APPOINTMENTS, editMode ? ScreenCode.EDIT_APPOINTMENTS_GALSALIN_SELECT_DATE : ScreenCode.APPOINTMENTS_GALSALIN_SELECT_DATE, doctorIdText, phoneNumber);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // rootView was set in onCreateView, which runs before this method.
        this.datePicker = (TreatmentDatePicker) this.rootView.findViewById(R.id.date_time_picker);
        this.timePicker = (TimePickerMVVM) this.rootView.findViewById(R.id.time_picker);
        this.confirmButton = (Button) this.rootView.findViewById(R.id.button_next);
        this.providerDetailsView = (ExpandableServiceProviderDetailsView) this.rootView.findViewById(R.id.service_provider_details);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title);
        new DatePickerPresenter(this.datePicker);
        this.datePicker.setOnShowDialogListener(new MultiTypeCallback(this, 26));
        // Sets a fixed initial display text, then the error text shown for a date that fails
        // validation.
        this.datePicker.updateDisplayedDate("\u05ea\u05d0\u05e8\u05d9\u05da");
        this.datePicker.setErrorMessage(getString(R.string.mcc_date_picker_not_legal));
        this.confirmButton.setOnClickListener(new DateSelectionClickListener(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container; the root is kept for the lookups in onViewCreated.
        return this.rootView = inflater.inflate(R.layout.fragment_date_picker, group, false);
    }
}
