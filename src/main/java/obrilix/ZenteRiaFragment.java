/*
 * Runs a registration form with two gender buttons, three text inputs and a birth-date picker
 * limited to the last six months, and keeps every value in a fragment-scoped
 * PatientDetailsViewModel. onViewCreated finds the views and sets the listeners, and
 * onActivityCreated, which runs after it, binds the inputs and attaches this package's watcher and
 * observer classes, each holding the fragment and using its public fields. Clicks post gender
 * codes or call validateAndSubmit; navigateEvent then has StepObserver send the registration
 * through ZenteRiaViewModel. A back press with any entered data opens an exit confirmation instead
 * of leaving.
 */
package obrilix;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.norvifen.ZenteRiaViewModel;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.common2.AppUtils;
import app.parcel.ViewUtils;
import app.patientdetails.PatientDetailsViewModel;
import viewmodel3.ViewModelFactory;
import okhttp.tracing.ClickTrace;
import di.injection.ContentView;
import listeners.ResultListener;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;

import java.util.Calendar;

public class ZenteRiaFragment extends Fragment implements ContentView, View.OnClickListener, ResultListener {
    public static final int STABLE = 0;

    /**
     * Form state shared with the helper classes in this package, which read and write its fields
     * directly.
     */
    public PatientDetailsViewModel viewModel;
    /**
     * This view field and those below are assigned in onViewCreated and are then used by the
     * listener and observer classes.
     */
    public NestedScrollView scrollView;
    public Button maleButton;
    public Button femaleButton;
    public Button continueButton;

    public TextView titleText;
    public TextView subtitleText;
    public SingleLineTextInput firstNameInput;
    public SingleLineTextInput middleNameInput;
    public SingleLineTextInput lastNameInput;
    public SingleLineTextInput birthDateInput;
    /**
     * The inner EditTexts with id et of the middle-name and birth-date inputs; observers set their
     * text directly.
     */
    public EditText middleNameEdit;
    public EditText birthDateEdit;
    public TextView errorText;


    /**
     * Must be set before onActivityCreated, which passes it to ViewModelProviders.
     */
    public ViewModelFactory viewModelFactory;

    /**
     * Built in onViewCreated with today as the starting date. The birth-date focus and touch
     * listeners show it.
     */
    public DatePickerDialog datePicker;
    /**
     * Obtained with the hosting activity. StepObserver uses it to run the registration request.
     */
    public ZenteRiaViewModel babyDetailsViewModel;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zente_ria_parent_details_view, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        babyDetailsViewModel = (ZenteRiaViewModel) ViewUtils.createViewModel(getActivity(), ZenteRiaViewModel.class);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PatientDetailsViewModel.class);
        // Needs the input views that onViewCreated assigns. lastNameInput is bound to
        // idNumberField.
        firstNameInput.bind(viewModel.firstNameField, this);
        middleNameInput.bind(viewModel.middleNameField, this);
        lastNameInput.bind(viewModel.idNumberField, this);
        birthDateInput.bind(viewModel.birthDateField, this);
        firstNameInput.setTextChangeListener(new FirstNameTextWatcher(this));
        middleNameInput.setTextChangeListener(new MiddleNameTextWatcher(this));
        lastNameInput.setTextChangeListener(new LastNameTextWatcher(this));
        // Every observer is tied to the view lifecycle, so it is removed when the view is
        // destroyed. A LiveData that already holds a value delivers it again once the view is
        // recreated.
        viewModel.submitEvent.observe(getViewLifecycleOwner(), new StepObserver(this, 0));
        viewModel.confirmDialogLiveData.observe(getViewLifecycleOwner(), new DialogObserver(this, 0));
        viewModel.genderLiveData.observe(getViewLifecycleOwner(), new GenderSelectionObserver(this, 0));
        viewModel.titleLiveData.observe(getViewLifecycleOwner(), new MiddleNameTextObserver(this));
        viewModel.subtitleLiveData.observe(getViewLifecycleOwner(), new BirthDateTextObserver(this));
        viewModel.invalidInputLiveData.observe(getViewLifecycleOwner(), new StepObserver(this, 1));
        viewModel.dateErrorEvent.observe(getViewLifecycleOwner(), new DialogObserver(this, 1));
        viewModel.genderErrorEvent.observe(getViewLifecycleOwner(), new GenderSelectionObserver(this, 1));
        viewModel.navigateEvent.observe(getViewLifecycleOwner(), new StepObserver(this, 2));
        // An optional last name in the arguments is stored on the view model.
        if(getArguments() != null){
            String lastName = getArguments().getString("ARG_USER_LAST_NAME");
            viewModel.lastName = lastName;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View genderContainer = view.findViewById(R.id.gender_container);
        scrollView = view.findViewById(org.koin.androidx.ext.R.id.scrollView);
        maleButton = genderContainer.findViewById(R.id.maleBtn);
        femaleButton = genderContainer.findViewById(R.id.femaleBtn);
        continueButton = view.findViewById(R.id.button_continue);
        titleText = genderContainer.findViewById(R.id.titleTV);
        subtitleText = genderContainer.findViewById(R.id.subtitleTV);
        firstNameInput = view.findViewById(R.id.et_firstName);
        middleNameInput = view.findViewById(R.id.et_middleName);
        lastNameInput = view.findViewById(R.id.et_lastName);
        birthDateInput = view.findViewById(R.id.et_birthDate);
        // Both inputs use the same inner id, so each lookup is limited to its own input view.
        middleNameEdit = middleNameInput.findViewById(R.id.et);
        birthDateEdit = birthDateInput.findViewById(R.id.et);
        errorText = genderContainer.findViewById(R.id.tv_error);
        maleButton.setOnClickListener(this);
        femaleButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        // When an input gains focus, the scroll view moves so that input's getTop offset is at the
        // top.
        middleNameInput.setEditTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scrollView.smoothScrollTo(0, middleNameInput.getTop());
            }
        });
        lastNameInput.setEditTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scrollView.smoothScrollTo(0, lastNameInput.getTop());
            }
        });
        // The birth date is set only through the picker: focus opens it, and a touch opens it and
        // disables the EditText until the picker is dismissed.
        birthDateInput.setEditTextFocusChangeListener(new DatePickerFocusListener(this));
        birthDateEdit.setOnTouchListener(new DatePickerTouchListener(this));
        Calendar currentDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        // The earliest date that can be picked is six months before now, and the latest is now.
        minDate.add(Calendar.MONTH, -6);
        // Calendar.DATE is the day of the month, so the picker opens on today.
        datePicker = new DatePickerDialog(getActivity(), dateSetListener, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
        datePicker.getDatePicker().setMaxDate(currentDate.getTimeInMillis());
        datePicker.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePicker.setOnDismissListener(new DatePickerDismissListener(this));
        birthDateInput.setEditTextContentDescription(getString(R.string.baby_registration_date_picker_conent_description));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BiLogger.logScreen(FeatureModule.BABY_REGISTRATION, ScreenCode.BABY_REGISTRATION_INSERT_BABY_INFO);
    }

    @Override
    public final boolean onBackPressed() {
        PatientDetailsViewModel patientDetailsViewModel = viewModel;
        Boolean dialogVisible = patientDetailsViewModel.submitEvent.getValue();
        // handled stays false, so the default back action runs, when the exit dialog is already
        // requested or every field is blank. genderCode, firstName, middleName and idNumber must
        // be non-null. A firstName of only spaces trims to empty and does not cause a prompt by
        // itself.
        boolean handled = false;
        // Ask before leaving when the form already holds input.
        if ((dialogVisible == null || !dialogVisible) && (!patientDetailsViewModel.genderCode.isEmpty()
                || !patientDetailsViewModel.firstName.trim().isEmpty()
                || !patientDetailsViewModel.middleName.trim().isEmpty()
                || !patientDetailsViewModel.idNumber.isEmpty() || patientDetailsViewModel.birthDate != null)) {
            // TRUE makes StepObserver type 0 show the exit dialog; its cancel button sets the
            // value back to FALSE.
            patientDetailsViewModel.submitEvent.setValue(Boolean.TRUE);
            handled = true;
        }
        return handled;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.onClickEnter(view);
        try {
            // Each gender button posts its code for GenderSelectionObserver and stores the same
            // code as genderCode, which onBackPressed checks and StepObserver sends.
            switch (view.getId()) {
                case R.id.femaleBtn:
                    viewModel.postGender("\u05e0");
                    viewModel.setGenderCode("\u05e0");
                    break;
                case R.id.maleBtn:
                    viewModel.postGender("\u05d6");
                    viewModel.setGenderCode("\u05d6");
                    break;
                case R.id.button_continue:
                    // Hides the keyboard when the fragment is attached, then hands off to
                    // validateAndSubmit.
                    if (getActivity() != null) {
                        AppUtils.hideKeyboard(getActivity(), view.getWindowToken());
                    }
                    viewModel.validateAndSubmit();
                    break;
                default:
            }
        } finally {
            ClickTrace.onClickExit();
        }
    }

    /**
     * Runs when a date is picked. It stores the date as birthDate, clears the field's error
     * styling, and posts the formatted text, which BirthDateTextObserver writes into
     * birthDateEdit.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            PatientDetailsViewModel patientDetailsViewModel = viewModel;
            Calendar calendar = Calendar.getInstance();
            // set changes only year, month and day; the time of day stays as it was when the
            // Calendar was created.
            calendar.set(year, monthOfYear, dayOfMonth);
            patientDetailsViewModel.birthDate = calendar.getTime();
            // Day and month are zero-padded, and the month is shifted from zero-based. For
            // example, day 7 with monthOfYear 0 gives "07/01/" followed by year % 100.
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
            int month = monthOfYear + 1;
            String date = day + "/" + (month < 10 ? "0" + month : String.valueOf(month)) + "/"
                    + year % 100;
            patientDetailsViewModel.birthDateField.setMessage(null);
            patientDetailsViewModel.birthDateField.setFrameDrawable(R.drawable.ic_vitality_dialog_actions_ui_model);
            patientDetailsViewModel.birthDateField.setEndDrawable(R.drawable.ic_vitality_dialog_actions_end_icon);
            patientDetailsViewModel.subtitleLiveData.setValue(date);
            // The same text is also kept as the text of birthDateField.
            patientDetailsViewModel.birthDateField.text = date;
        }
    };
}
