/*
 * Shows the summary screen for an appointment that was just set or changed, with its calendar,
 * phone, navigation, documents and BelvoLor actions. onActivityCreated reads the booking result
 * from the activity-level AppointmentSetupViewModel and builds a fragment-scoped
 * AppointmentViewModel from it and the public collaborator fields. On that view model's first use
 * it posts the summary entity and picks the startup popup or check. observe() then routes each
 * LiveData to a private handler that fills views or opens dialogs. The public static on... methods
 * take the fragment as a parameter so code outside the class can reach those private handlers.
 * Views and the push view are created in onViewCreated, which Android runs before
 * onActivityCreated, and that method relies on them.
 */
package com.renletix.obnetec.ui.appointmentsmvvm.summary.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import accessibility.AccessibilityUtils;
import app.addfiles.model.AddFilesData;
import appointments.service.AppointmentService;
import appointment.ApprovalErrorType;
import di.injection.ContentView;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.calendar.AppointmentTitleFormatter;
import app.calendar.CalendarManager;
import listeners.ResultListener;
import appointment.summary.listeners.SummaryActionClickListener;
import appointment.summary.listeners.SummaryAltClickListener;
import appointment.summary.listeners.SummaryClickListener;
import appointment.summary.listeners.SummaryItemClickListener;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.appointments.model.SetAppointment;
import com.renletix.obnetec.api.bubblespersonal.model.Messages;
import com.renletix.obnetec.api.model.appointments.additional.UpdateAppointment;
import model.memberfile.MemberUploadedFilesEntity;
import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;
import com.renletix.obnetec.ui.custom.visitinstructions.VisitInstructionsViewMvvm;
import com.renletix.obnetec.ui.push.view.PushNotificationRegistrationView;
import app.common2.DialogUtils;
import app.common2.FormatUtils;
import app.common2.PermissionRejection;
import app.common2.PermissionsManager;
import androidx.core.content.ContextCompat;
import app.dialog.MessageDialog;
import okhttp.tracing.ClickTrace;
import app.dialogs.GenericDialogHelper;
import errormapping.ErrorMapper;
import errordialog.ErrorManager;
import app.featuretoggles.FeatureToggle;
import app.featuretoggles.FeatureToggleChecker;
import appointment.files.AppointmentFilesViewModel;
import timber.log.Timber;
import app.navigation3.CallbackActivity;
import app.navigation3.Destination;
import app.navigation3.NavigationManager;
import navigation.AppNavigator;
import app.office.popup.OfficePopupPresenter;
import app.push.PushContract;
import servertime.ServerTimeHolder;
import serviceprovider.ServiceProviderDetailsTitleEntry;
import serviceprovider.ExpandableServiceProviderDetailsEntry;
import app.servicerequest.ServiceRequestApi;
import bubbledialog.Bubble;
import app.appointments3.AppointmentParams;
import app.appointments3.AppointmentSetupViewModel;
import app.appointment2.AppointmentSummaryEntity;
import bubbles.MessageDialogBuilder;
import bubbles.MessageFinder;
import app.datasources.DataSourceHolder;
import app.appointments.tracking.AppointmentTypeValidator;
import app.appointments.tracking.SuccessLogPaths;
import familymembers2.GetAuthenticatedUser;
import app.appointment3.AppointmentViewModel;
import app.parcel.ViewUtils;
import ui.visitinstructions.VisitInstructionsText;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AppointmentSummaryFragment extends Fragment implements ContentView, ResultListener {
    public static final String TAG = "AppointmentSummaryFragment";
    /**
     * Matched against upper-cased values: viewModel.tertiaryCode on the vaccine branch, where a
     * match skips the set popup, and the canSetMore value in initComponentsData, where a match
     * hides the reading note and the add-appointment button.
     */
    public static final String CORONA_VACCINE_CAN_SET_MORE_SIGN = "W";
    /**
     * Checked only in initComponentsData, after upper-casing: a canSetMore of "n" or "N" hides the
     * reading note and the add-appointment button.
     */
    public static final String GENERAL_CAN_SET_MORE_NO_SIGN = "N";

    /**
     * None of these public collaborator fields is assigned in this class. They must be set before
     * onActivityCreated, which passes most of them to the AppointmentViewModel factory.
     */
    public SuccessLogPaths appointmentsSuccessLogHelper;
    public ErrorManager errorManager;
    public AppointmentService appointmentRepository;
    public ErrorMapper errorMapper;
    public ServiceRequestApi serviceRequestRepository;
    public FeatureToggleChecker featureToggles;
    public GetAuthenticatedUser getAuthenticatedUser;
    public PushContract pushNotificationRegistrationViewModel;
    public AppointmentTypeValidator videoPhoneAppointmentHelper;
    public OfficePopupPresenter popup;
    public NavigationManager navigationManager;
    /**
     * Passed to the view model factory and also observed directly in observe() for the documents
     * section, the add-files screen and the juvenile disclaimer.
     */
    public AppointmentFilesViewModel appointmentsFileIndicationProvider;
    public ServerTimeHolder serverTimeHolder;
    public DataSourceHolder belvoLorRepository;
    public MessageFinder belvoLorDialogMessageProvider;
    public MessageDialogBuilder belvoLorDialogFactory;
    public AppointmentTitleFormatter calendarAppointmentTitleProvider;
    public GenericDialogHelper prominentDisclosureHelper;
    /**
     * Recreated with each view in initComponents. The dialer and navigate handlers use it.
     */
    private AppNavigator navigator;

    /**
     * Obtained through ViewUtils with the host activity. It supplies the set or update result,
     * session data, slot, visit type and the loader that this fragment reads and drives.
     */
    private AppointmentSetupViewModel  activityViewModel;
    /**
     * Created with this fragment as owner, so it outlives view recreation. The isBusy flag on it
     * keeps the one-time startup work from repeating.
     */
    private AppointmentViewModel  appointmentSummaryFragmentViewModel;

    private Button  buttonApproval;
    private Button  buttonAddAppointment;
    private ConstraintLayout  addToCalendarConstraintLayout;
    private TextView  textViewDoctorName;
    private TextView  textViewDoctorType;
    private TextView  textViewVisitType;
    private TextView  textViewHour;
    private TextView  textViewDate;
    private ImageButton  imageButtonNavigate;
    private ImageButton  imageButtonPhone;
    private TextView  textViewInstructionWays;
    private TextView  titleTextView;
    private TextView  textViewInstructionWaysHeader;
    private TextView   textViewApproveReading;
    private TextView docIndicationTitle;
    private TextView docIndicationActionTextButton;
    private VisitInstructionsViewMvvm  visitInstructionsViewMvvm;
    private ConstraintLayout docIndicationSectionLayout;

    /**
     * Built in initComponents and bound to the view model in onActivityCreated, so onViewCreated
     * must run first.
     */
    private PushNotificationRegistrationView  pushNotificationRegistrationView;
    /**
     * Created per view in initComponents. onRequestPermissionsResult forwards system results to it
     * so that it can call the registered callback.
     */
    private PermissionsManager  permissionsManager;
    /**
     * Toast texts for the two calendar insert outcomes handled in addAppointmentToCalendar.
     */
    private static final String FAILED_TO_ADD_EVENT = "\u05d4\u05d4\u05d5\u05e1\u05e4\u05d4 \u05e0\u05db\u05e9\u05dc\u05d4";
    private static final String EVENT_ADDED_SUCCESSFULLY = "\u05e0\u05e9\u05de\u05e8 \u05d1\u05d4\u05e6\u05dc\u05d7\u05d4";
    /**
     * Matched in onActivityResult to recognise the return from AppointmentFilesActivity, which
     * startAddFilesScreen launches with it.
     */
    private static final int BACK_FROM_ADD_FILES_SCREEN_REQUEST_CODE = 9876;

    /**
     * Bundle key written by newInstance and read back in onActivityCreated.
     */
    private static String EXTRA_CHAPTER_CODE = "EXTRA_CHAPTER_CODE";

    /**
     * Packs both values into the arguments. A lastAppointmentTime of 0 means none, because
     * onActivityCreated ignores 0 instead of posting it.
     */
    public static AppointmentSummaryFragment newInstance(long lastAppointmentTime, String chapterCode) {
        Bundle args = new Bundle();
        AppointmentSummaryFragment fragment = new AppointmentSummaryFragment();
        args.putLong("EXTRA_LAST_APPOINTMENT_TIME", lastAppointmentTime);
        args.putString(EXTRA_CHAPTER_CODE, chapterCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_appointment_summary, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the navigator is replaced on each call. The booking data read below stays on the
        // activity-level view model.
        activityViewModel = (AppointmentSetupViewModel) ViewUtils.createViewModel(getActivity(), AppointmentSetupViewModel.class);
            activityViewModel.setNavigator(new AppNavigator(getActivity()));

        // setAppointment takes precedence over updateAppointment. When both are null, the id,
        // canSetMore and waiting-list values all fall back to empty strings.
        SetAppointment setAppointment = activityViewModel.setAppointment;
        UpdateAppointment updateAppointment = activityViewModel.updateAppointment;
        Date appointmentDate = activityViewModel.slotInfo.date;
        String canSetMore;
        String allowRegistrationWaitingList;
        String appointmentId;
        if (setAppointment != null) {
            allowRegistrationWaitingList = setAppointment.getAllowRegistrationWaitingList();
            appointmentId = setAppointment.getAppointmentId();
            // A null canSetMore becomes "" so the factory and later upper-casing get a non-null
            // value.
            canSetMore = setAppointment.getCanSetMore() != null ? setAppointment.getCanSetMore() : "";
        } else if (updateAppointment != null) {
            allowRegistrationWaitingList = updateAppointment.getAllowRegistrationWaitingList();
            appointmentId = updateAppointment.getNewAppointmentId();
            // An update result has no canSetMore of its own, so it is always empty in update mode.
            canSetMore = "";
        } else {
            appointmentId = "";
            canSetMore = "";
            allowRegistrationWaitingList = "";
        }
        String chapterCode = getArguments() != null ? getArguments().getString(EXTRA_CHAPTER_CODE, "") : "";
        // Empty when there is no update result. Only update mode supplies a message indication.
        String messageIndication = updateAppointment != null ? updateAppointment.getMessageIndication() : "";

        // ViewModelProvider calls the factory only when no AppointmentViewModel exists yet for
        // this fragment. After a view recreation the arguments below are ignored and the earlier
        // instance is returned.
        appointmentSummaryFragmentViewModel = new ViewModelProvider(this, new AppointmentViewModel.Factory(
                belvoLorRepository,
                belvoLorDialogMessageProvider,
                pushNotificationRegistrationViewModel,
                activityViewModel.sessionData.getClinicId(),
                activityViewModel.sessionData.getDoctorCode(),
                activityViewModel.selectedVisitType.getCode(),
                activityViewModel.selectedVisitType.getDescription(),
                activityViewModel.selectedVisitType.getCategoryVisitType(),
                activityViewModel.slotInfo,
                activityViewModel.errorHandler.getState(),
                activityViewModel.visitInstructionsList,
                appointmentsSuccessLogHelper,
                videoPhoneAppointmentHelper,
                errorManager,
                errorMapper,
                appointmentsFileIndicationProvider,
                appointmentId,
                activityViewModel.isUpdateMode,
                messageIndication,
                canSetMore,
                chapterCode,
                allowRegistrationWaitingList,
                appointmentDate,
                serverTimeHolder,
                featureToggles
                )).get(AppointmentViewModel.class);
        // Relies on pushNotificationRegistrationView having been created in onViewCreated.
        pushNotificationRegistrationView.bindViewModel(appointmentSummaryFragmentViewModel);

        AppointmentViewModel viewModel = appointmentSummaryFragmentViewModel;
        // The summary state is built only once per view model instance
        if (!viewModel.isBusy) {
            // Set first, so a later onActivityCreated on the same view model skips the whole
            // block. LiveData keeps the values posted here and hands them to the observers that
            // observe() registers again.
            viewModel.isBusy = true;
            String hour;
            String minute;
            if (viewModel.userSettings.date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(viewModel.userSettings.date);
                int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                int minuteOfHour = calendar.get(Calendar.MINUTE);
                // Zero-pads both parts to two digits: 9 hours and 5 minutes give "09" and "05",
                // shown as "09:05", while 14 and 30 stay "14" and "30".
                hour = hourOfDay >= 10 ? String.valueOf(hourOfDay) : "0" + hourOfDay;
                minute = minuteOfHour >= 10 ? String.valueOf(minuteOfHour) : "0" + minuteOfHour;
                // Stored on the view model and used as the date text of the entity. When the date
                // is null it keeps whatever value it already had.
                viewModel.pendingInput = FormatUtils.formatDateHebrew(viewModel.userSettings.date, "dd/MM/yy");
            } else {
                // A null hour makes the entity's time text the empty string.
                minute = null;
                hour = null;
            }
            ExpandableServiceProviderDetailsEntry details = viewModel.locationInfo;
            ServiceProviderDetailsTitleEntry titleEntry = details.serviceProviderTitleEntry;
            // Posted with setValue, so it is ready before observe() subscribes.
            // handleSummaryLoaded renders it once the view lifecycle is started.
            viewModel.uiState.setValue(new AppointmentSummaryEntity(
                    titleEntry.title,
                    details.sectionAddressText,
                    viewModel.doctorName,
                    viewModel.clinicName,
                    titleEntry.subtitle,
                    hour != null ? hour + ":" + minute : "",
                    viewModel.pendingInput,
                    viewModel.visitInstructions,
                    viewModel.pageSize));

            // Reference number "004" with the office-services toggle on switches the documents
            // section to CRM mode through refreshLiveData. Otherwise the uploaded-files indication
            // is requested with false, and onActivityResult repeats the request with true after a
            // successful return from the files screen.
            if (Objects.equals(viewModel.referenceNumber, "004")
                    && viewModel.featureToggles.isEnabled(FeatureToggle.OFFICE_SERVICES)) {
                viewModel.refreshLiveData.setValue(null);
            } else {
                viewModel.trackingHelper.indicateUploadedFiles(viewModel.clinicCode, false);
            }

            // The vaccine switch below tests this value, which is taken from viewModel.doctorName.
            String visitTypeCode = viewModel.doctorName;
            if (viewModel.isBelvoLorEnabled) {
                // messageIndication must be non-null for equals. With no update appointment this
                // fragment passes an empty string, which falls through to checkBelvoLorOnStart.
                // "01" raises the set popup and "02" the change popup; each popup continues the
                // flow itself when dismissed.
                if (viewModel.secondaryCode.equals("01")) {
                    // The visibilityLiveData observer opens the set popup, and that popup's
                    // dismiss runs checkBelvoLorOnStart.
                    viewModel.visibilityLiveData.setValue(Boolean.TRUE);
                } else if (viewModel.secondaryCode.equals("02")) {
                    // The showDialogEvent observer opens the change popup.
                    viewModel.showDialogEvent.setValue(Boolean.TRUE);
                } else {
                    viewModel.checkBelvoLorOnStart();
                }
            } else {
                // Visit types that show the vaccine popup
                boolean isVaccineVisitType;
                // A String switch compares with equals, so the value must not be null.
                switch (visitTypeCode) {
                    case "44441":
                    case "44442":
                    case "90796":
                    case "90797":
                    case "90798":
                    case "90805":
                        isVaccineVisitType = true;
                        break;
                    default:
                        isVaccineVisitType = false;
                        break;
                }
                // Example: for code "90796" a tertiaryCode of "w" upper-cases to "W" and matches,
                // so there is no popup and the BelvoLor check runs at once. A tertiaryCode of ""
                // shows the set popup, and the check waits for its dismissal.
                if (isVaccineVisitType && !viewModel.tertiaryCode.toUpperCase().equals(CORONA_VACCINE_CAN_SET_MORE_SIGN)) {
                    viewModel.visibilityLiveData.setValue(Boolean.TRUE);
                } else {
                    viewModel.checkBelvoLorOnStart();
                }
            }
        }

        // Read outside the isBusy guard, so each onActivityCreated posts it again. Through the
        // observer it reaches handleCalendarEventResult, which passes the value to
        // CalendarManager.deleteEventAsync as the event id.
        long lastAppointmentTimeInMills = getArguments().getLong("EXTRA_LAST_APPOINTMENT_TIME", 0L);
        if (lastAppointmentTimeInMills != 0L) {
            appointmentSummaryFragmentViewModel.durationLiveData.setValue(lastAppointmentTimeInMills);
        }

        // Listeners and view data need the views bound in onViewCreated. Subscribing last is
        // enough, because each LiveData delivers its latest value to a newly active observer.
        initComponentListeners();
        initComponentsData();
        observe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a RESULT_OK return from the add-files screen refreshes the indication, with true.
        // Any other request or result goes to the default handling.
        if (requestCode == BACK_FROM_ADD_FILES_SCREEN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            appointmentSummaryFragmentViewModel.trackingHelper.indicateUploadedFiles(
                    appointmentSummaryFragmentViewModel.clinicCode, true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the heading role is applied to titleTextView.
        initComponents(view);
        AccessibilityUtils.setAccessibilityHeading(titleTextView);
    }

    @Override
    public boolean onBackPressed() {
        // Finishes the whole host activity instead of popping back a step, and reports the press
        // as handled even when no activity is attached.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }

    /**
     * Picks the update id in update mode and the set id otherwise. Any exception, such as from a
     * null result object, is swallowed and yields "".
     */
    private String retrieveAppointmentId() {
        String id = "";
        try {
            id = activityViewModel.isUpdateMode
                    ? activityViewModel.updateAppointment.getNewAppointmentId()
                    : activityViewModel.setAppointment.getAppointmentId();
        } catch (Exception e) {}
        return id;
    }

    @SuppressLint("CheckResult")
    private void initComponentListeners() {
        // Each listener object gets the fragment and a selector number. The same class is reused
        // with different numbers for different buttons, so class and number together identify the
        // action.
        buttonAddAppointment.setOnClickListener(new SummaryClickListener(this, 0));
        buttonApproval.setOnClickListener(new SummaryActionClickListener(this, 1));
        addToCalendarConstraintLayout.setOnClickListener(new SummaryAltClickListener(this, 1));
        imageButtonPhone.setOnClickListener(new SummaryClickListener(this, 1));
        imageButtonNavigate.setOnClickListener(new SummaryActionClickListener(this, 2));
    }

    /**
     * The event spans a fixed half hour from the booked slot: 30 × 60 × 1000 = 1,800,000 ms, so a
     * slot at 10:00 ends at 10:30.
     */
    private void addAppointmentToCalendar() {
        final Calendar beginTime = Calendar.getInstance();
        final Date dateTime = activityViewModel.slotInfo.date;
        beginTime.setTime(dateTime);
        String title = getEventTitleString();
        long startTime = beginTime.getTimeInMillis();
        long endTime = 30 * 60 * 1000L + beginTime.getTimeInMillis();
        // The location comes from the same state object that supplies the event title and the
        // navigation coordinates.
        String clinicAddress = activityViewModel.errorHandler.getState().sectionAddressText;

        CalendarManager.addEvent(
                requireActivity(),
                startTime,
                endTime,
                title,
                clinicAddress,
                result -> {
                    // Only SUCCESS and FAIL show a toast. Any other result is only logged.
                    Timber.tag("CalendarDebug").log(Log.INFO, "AppointmentSummaryFragment - Add event result: " + result.name());
                    switch (result) {
                        case SUCCESS:
                            showToast(EVENT_ADDED_SUCCESSFULLY);
                            break;
                        case FAIL:
                            showToast(FAILED_TO_ADD_EVENT);
                            break;
                    }
                });
    }

    private void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    private String getEventTitleString() {
        // The title is trimmed before formatting. The category is null only when no visit type is
        // selected, and the formatter receives that null.
        String title = activityViewModel.errorHandler.getState().serviceProviderTitleEntry.title.trim();
        Integer categoryVisitType = activityViewModel.selectedVisitType == null ?
                null :
                Integer.valueOf(activityViewModel.selectedVisitType.getCategoryVisitType());

        return calendarAppointmentTitleProvider.formatTitle(categoryVisitType, title);
    }

    private void initComponents(View view) {
        visitInstructionsViewMvvm = view.findViewById(R.id.visit_instructions_view);
        textViewDoctorName = view.findViewById(R.id.text_view_doctor_name);
        textViewDoctorType = view.findViewById(R.id.text_view_doctor_type);
        textViewHour = view.findViewById(R.id.text_view_hour);
        textViewDate = view.findViewById(R.id.text_view_date);
        textViewVisitType = view.findViewById(R.id.text_view_visit_type_section_summary);
        titleTextView = view.findViewById(R.id.title);
        textViewInstructionWays = view.findViewById(R.id.text_view_instruction_ways);
        addToCalendarConstraintLayout = view.findViewById(R.id.calender_text_view);
        buttonAddAppointment = view.findViewById(R.id.button_add_appointment);
        buttonApproval = view.findViewById(R.id.button_approval);
        imageButtonPhone = view.findViewById(R.id.image_button_phone_number);
        imageButtonNavigate = view.findViewById(R.id.image_button_navigate);
        textViewInstructionWaysHeader = view.findViewById(R.id.text_view_instruction_ways_header);
        textViewApproveReading = view.findViewById(R.id.text_view_approve_reading);
        // Registered against this fragment, so permission requests and their results go through
        // it.
        permissionsManager = new PermissionsManager(this);

        docIndicationSectionLayout = view.findViewById(R.id.add_doc_section_layout);
        docIndicationTitle = view.findViewById(R.id.add_doc_title);
        docIndicationActionTextButton = view.findViewById(R.id.set_files_button);
        navigator = new AppNavigator(getActivity());

        // Given the view lifecycle owner, so its observation stops when this view is destroyed.
        pushNotificationRegistrationView = new PushNotificationRegistrationView(
                requireContext(), getViewLifecycleOwner(), this
        );
    }

    private void initComponentsData() {
        String canSetMore = getCanSetMore();
        // Upper-cased so that "w" and "n" match the constants just as "W" and "N" do.
        canSetMore = canSetMore.toUpperCase();

        // Update mode, or a canSetMore of "N" or "W", hides both the reading note and the
        // add-appointment button. Any other value leaves them as inflated.
        if (activityViewModel.isUpdateMode || GENERAL_CAN_SET_MORE_NO_SIGN.equals(canSetMore) || CORONA_VACCINE_CAN_SET_MORE_SIGN.equals(canSetMore)) {
            textViewApproveReading.setVisibility(View.GONE);
            buttonAddAppointment.setVisibility(View.GONE);
        }

        String visitCode = activityViewModel.visitCode;
        String appointmentId = activityViewModel.newAppointmentId;
        // The phone button stays only for visit codes "01" and "02", where its content description
        // includes the new appointment id. It keeps the layout description when that id is null.
        if (!"01".equals(visitCode) && !"02".equals(visitCode)) {
            imageButtonPhone.setVisibility(View.GONE);
        } else {
            if (appointmentId != null) {
                String hint = getString(R.string.appointment_voip_button_content_description, appointmentId);
                imageButtonPhone.setContentDescription(hint);
            }
        }

        VisitInstructionsText instructionEventListener = appointmentSummaryFragmentViewModel.eventDispatcher;
        // Every expand event is logged as SUCCESS_SCREEN_INSTRUCTIONS; the expanded flag itself is
        // ignored.
        instructionEventListener.listener = expanded -> setLandeVex(SuccessLogPaths.SuccessLogEvent.SUCCESS_SCREEN_INSTRUCTIONS);
        visitInstructionsViewMvvm.bindViewModel(instructionEventListener, getActivity());
    }

    /**
     * Both READ_CALENDAR and WRITE_CALENDAR must be granted. Below API 23 permissions are granted
     * at install, so the loop is skipped and the method returns true.
     */
    private boolean hasCalendarPermissions() {
        Context context = requireContext();
        String[] permissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Empty when there is no set result or its value is null. Update mode never reads
     * updateAppointment here.
     */
    private String getCanSetMore() {
        if (activityViewModel.setAppointment != null && activityViewModel.setAppointment.getCanSetMore() != null) {
            return activityViewModel.setAppointment.getCanSetMore();
        }
        return "";
    }

    /**
     * Every subscription uses the view lifecycle owner. Observers are dropped when the view is
     * destroyed and registered again on recreation, and only then get the latest stored values.
     */
    private void observe() {

        appointmentSummaryFragmentViewModel.showDialogEvent.observe(getViewLifecycleOwner(), this::showSecondCoronaVaccineChangePopUp);
        appointmentSummaryFragmentViewModel.visibilityLiveData.observe(getViewLifecycleOwner(), this::showSecondCoronaVaccineSetPopUp);
        appointmentSummaryFragmentViewModel.uiState.observe(getViewLifecycleOwner(), this::handleSummaryLoaded);
        appointmentSummaryFragmentViewModel.durationLiveData.observe(getViewLifecycleOwner(), this::handleCalendarEventResult);
        appointmentSummaryFragmentViewModel.switchDialogLiveData.observe(getViewLifecycleOwner(), this::showRegisterToBelvoLorDialog);
        appointmentSummaryFragmentViewModel.belvoLorDialogLiveData.observe(getViewLifecycleOwner(), this::showErrorBelvoLorDialog);
        // The BelvoLor-enabled value drives the activity's loader directly.
        appointmentSummaryFragmentViewModel.belvoLorEnabledLiveData.observe(getViewLifecycleOwner(), activityViewModel::setLoading);

        // These four events come from the file indication provider, not from the fragment's view
        // model.
        appointmentsFileIndicationProvider.authRequiredEvent.observe(getViewLifecycleOwner(), this::hideAddDocsSection);
        appointmentsFileIndicationProvider.fileIndicationState.observe(getViewLifecycleOwner(), this::showAddDocsSection);

        appointmentsFileIndicationProvider.adultEvent.observe(getViewLifecycleOwner(), this::startAddFilesScreen);
        appointmentsFileIndicationProvider.minorEvent.observe(getViewLifecycleOwner(), this::showJuvenileDisclaimer);

        appointmentSummaryFragmentViewModel.evroNoEvent.observe(getViewLifecycleOwner(), this::setPopup);
        appointmentSummaryFragmentViewModel.loadingLiveData.observe(getViewLifecycleOwner(), this::showLoader);

        // The payload is ignored; any posted value switches the documents section to CRM mode.
        appointmentSummaryFragmentViewModel.refreshLiveData.observe(getViewLifecycleOwner(), aVoid -> setFilesSelectionOnCrmMode());
        // Each AddFilesData posted here opens the office files destination.
        appointmentSummaryFragmentViewModel.errorEvent.observe(getViewLifecycleOwner(), this::addOfficeFiles);
        appointmentSummaryFragmentViewModel.navigateBackEvent.observe(getViewLifecycleOwner(), this::goToFilterScreen);
    }

    /**
     * Does nothing when the value is FALSE, which the dismiss listener posts itself.
     */
    private void showSecondCoronaVaccineSetPopUp(Boolean shouldShow) {
        if (shouldShow) {
            // Uses "0" when the session has no doctor code, so the log call gets a non-null id.
            String doctorCode = getMemberIdOrZeroIfNull();
            int clinicId = activityViewModel.sessionData.getClinicId();
            DialogUtils.showDialogWithListeners(getActivity(),
                    R.string.wait_or_get_special_vaccine_title,
                    -1,
                    R.string.wait_or_get_special_message,
                    R.string.appointment_approve_message,
                    dialog -> {
                        // The approve button logs, then dismisses, and the dismissal triggers the
                        // reset below.
                        appointmentSummaryFragmentViewModel.logEventWithCode("1671:2438:4293:2770:1611", clinicId, doctorCode);
                        dialog.dismiss();
                    },
                    null,
                    R.drawable.ic_thumb_up,
                    (dialog) -> {appointmentSummaryFragmentViewModel.logEventWithCode
                            ("1671:2438:4293:2041", clinicId, doctorCode);
                    },
                    dialog -> {
                        // Posting FALSE stops a re-subscribed observer from reopening the popup,
                        // and the BelvoLor check only starts once the popup is gone.
                        appointmentSummaryFragmentViewModel.visibilityLiveData.setValue(Boolean.FALSE);
                        appointmentSummaryFragmentViewModel.checkBelvoLorOnStart();
                    });
        }
    }

    /**
     * Same flow as the set popup, with the change message text and its own log codes.
     */
    private void showSecondCoronaVaccineChangePopUp(Boolean shouldShow) {
        if (shouldShow) {
            String doctorCode = getMemberIdOrZeroIfNull();
            int clinicId = activityViewModel.sessionData.getClinicId();
            DialogUtils.showDialogWithListeners(getActivity(),
                    R.string.wait_or_get_special_vaccine_title,
                    -1,
                    R.string.wait_or_get_special_vaccine_message_for_is_set,
                    R.string.appointment_approve_message,
                    dialog -> {
                        appointmentSummaryFragmentViewModel.logEventWithCode("1671:2438:4314:2770:1611", clinicId, doctorCode);
                        dialog.dismiss();
                    },
                    null,
                    R.drawable.ic_thumb_up,
                    (dialog) -> {appointmentSummaryFragmentViewModel
                            .logEventWithCode("1671:2438:4314:2041", clinicId, doctorCode);},
                    dialog -> {
                        // Same reset as the set popup. Clearing showDialogEvent keeps the change
                        // popup from reappearing on re-observe, and checkBelvoLorOnStart runs only
                        // after dismissal.
                        appointmentSummaryFragmentViewModel.showDialogEvent.setValue(Boolean.FALSE);
                        appointmentSummaryFragmentViewModel.checkBelvoLorOnStart();
                    });
        }
    }

    private String getMemberIdOrZeroIfNull(){
        return activityViewModel.sessionData.getDoctorCode() == null ? "0" : activityViewModel.sessionData.getDoctorCode();
    }

    /**
     * Sets the result code -999 on the host activity, then asks the setup view model to post new
     * parameters with both flags true. Without an activity the view model is told to exit with a
     * reason string.
     */
    private void goToFilterScreen(Void aVoid) {
        if (getActivity() != null) {
            getActivity().setResult(-999);
            activityViewModel.postAppointmentParams(true, true);
        } else {
            appointmentSummaryFragmentViewModel.exitOnMissingActivity("activity = null");
        }
    }

    /**
     * Collects member, slot and clinic data and opens the add-files screen for a result, so
     * onActivityResult can refresh the files indication.
     */
    private void startAddFilesScreen(Void aVoid) {
        String source = appointmentSummaryFragmentViewModel.clinicCode;
        String memberId = activityViewModel.sessionData.getDoctorCode();
        int memberIdTypeCode = activityViewModel.sessionData.getClinicId();
        // Holds the last files entity given to showAddDocsSection. It is null if none has arrived
        // yet.
        MemberUploadedFilesEntity welneVanList = appointmentSummaryFragmentViewModel.navigator;
        AppointmentParams selectedTime = activityViewModel.sessionData;

        String appointmentTime = "";

        if (activityViewModel.slotInfo.date != null) {
            // Left as "" when the slot has no date; otherwise it uses a millisecond ISO-style
            // pattern without zone.
            appointmentTime = FormatUtils.formatDate(activityViewModel.slotInfo.date, "yyyy-MM-dd'T'HH:mm:ss.SSS");
        }
        // Title and subtitle must be numeric strings, or parseInt throws NumberFormatException.
        int clinicCode = Integer.parseInt(selectedTime.getTitle());
        int professionCode = Integer.parseInt(selectedTime.getSubtitle());
        int userFacilityCode = appointmentSummaryFragmentViewModel.userSettings.facilityCode;
        // -1 marks a missing sub-speciality when the clinic name is null.
        int subSpecialityNum = selectedTime.getClinicName() != null ? Integer.parseInt(selectedTime.getClinicName()) : -1;

        Intent intent = AppointmentFilesActivity.createIntent(getContext(), memberId, memberIdTypeCode, source, appointmentTime, clinicCode, professionCode, userFacilityCode, subSpecialityNum, welneVanList);
        startActivityForResult(intent, BACK_FROM_ADD_FILES_SCREEN_REQUEST_CODE);

    }

    /**
     * Copies the five AddFilesData fields into extras for the ADD_OFFICE_FILES destination. The
     * host activity must be a CallbackActivity for the cast to succeed.
     */
    private void addOfficeFiles(AddFilesData addFilesData) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Bundle extras = new Bundle();
            extras.putString("EXTRA_MEMBER_ID", addFilesData.memberId);
            extras.putInt("EXTRA_MEMBER_ID_CODE", addFilesData.memberIdCode);
            extras.putString("EXTRA_APPOINTMENT_ID", addFilesData.appointmentId);
            extras.putString("EXTRA_REQUEST_ID", addFilesData.requestId);
            extras.putString("EXTRA_VISIT_TYPE_CODE", addFilesData.visitTypeCode);
            navigationManager.navigateTo((CallbackActivity) activity, Destination.ADD_OFFICE_FILES, extras);
        } else {
            appointmentSummaryFragmentViewModel.exitOnMissingActivity("activity = null");
        }
    }

    private void showJuvenileDisclaimer(Void aVoid) {
        // Same "0" fallback as getMemberIdOrZeroIfNull.
        String doctorCode = activityViewModel.sessionData.getDoctorCode() == null
                ? "0"
                : activityViewModel.sessionData.getDoctorCode();
        int clinicId = activityViewModel.sessionData.getClinicId();
        DialogUtils.showDialogWithShowListener(
                getActivity(),
                R.string.juvenile_dialog_title,
                0,
                R.string.juvenile_dialog_media_watch_text,
                R.string.juvenile_dialog_message,
                dialog -> {
                    // Logs the approval, then closes the dialog. The show listener below logs a
                    // separate code when the dialog appears.
                    BiLogger.logEventWithIds("1671:2437:4263:2770:1611", doctorCode, String.valueOf(clinicId));
                    dialog.dismiss();
                },
                null,
                R.drawable.ic_juvenile_disclaimer,
                dialog -> BiLogger.logEventWithIds("1671:2437:4263:2041", doctorCode, String.valueOf(clinicId))
        );
    }

    private void showAddDocsSection(MemberUploadedFilesEntity files) {
        // Stored so that startAddFilesScreen can pass the current list to the files activity.
        appointmentSummaryFragmentViewModel.navigator = files;
        // A null entity counts as zero files and gets the set-docs texts.
        int filesCount = (files != null) ? files.getFiles().size() : 0;
        CharSequence title;
        CharSequence actionText;

        if (filesCount > 0) {
            // With files, the count is formatted into the found-docs title: 3 files yield that
            // title with 3. The "iw" locale is the legacy Java code for Hebrew.
            title = String.format(new Locale("iw"), getString(R.string.add_doc_section_title_found_docs_1f), filesCount);
            actionText = getText(R.string.add_doc_section_title_found_docs_2f);
        } else {
            title = getString(R.string.add_doc_section_title_set_docs_1f);
            actionText = getText(R.string.add_doc_section_title_set_docs_2f);
        }

        docIndicationTitle.setText(title);
        docIndicationActionTextButton.setText(actionText);

        docIndicationSectionLayout.setVisibility(View.VISIBLE);
        // Uses the alt listener with selector 0; the CRM variant uses the action listener with
        // selector 0 instead.
        docIndicationActionTextButton.setOnClickListener(new SummaryAltClickListener(this, 0));
    }

    private void hideAddDocsSection(Void aVoid) {
        // The auth-required event hides the section entirely.
        docIndicationSectionLayout.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    private void handleCalendarEventResult(Long eventId) {
        String title = getEventTitleString();
        if (getActivity() != null) {
            CalendarManager.deleteEventAsync(getActivity(), eventId, title)
                    .subscribe();
        }
    }

    /** The disclosure dialog's permission button (DialogClickListener type 7): asks, then closes the dialog. */
    public static void onDialogButtonClick(AppointmentSummaryFragment fragment, MessageDialog dialog, View view) {
        // Exit is in finally, so the trace closes even if the request or dismiss throws.
        ClickTrace.onClickEnter(view);
        try {
            // The system permission request starts before the disclosure dialog is dismissed.
            fragment.requestPermissions();
            dialog.dismiss();
        } finally {
            ClickTrace.onClickExit();
        }
    }

    /** A dialog button that only closes its dialog (DialogDismissClickListener type 4). */
    public static void onDialogButtonClicked(MessageDialog dialog, View view) {
        // Same enter and exit pairing as the permission button, around a plain dismiss.
        ClickTrace.onClickEnter(view);
        try {
            dialog.dismiss();
        } finally {
            ClickTrace.onClickExit();
        }
    }

    /**
     * Both calendar permissions are requested together, and a single callback receives the
     * combined outcome.
     */
    private void requestPermissions() {
        permissionsManager.requestPermissions(
                this::handleCalendarPermissionsResult,
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the manager match the result to its own request and run
        // handleCalendarPermissionsResult.
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void handleCalendarPermissionsResult(boolean success, List<String> permissions) {
        // The add-to-diary event is logged on every result, granted or not.
        setLandeVex(SuccessLogPaths.SuccessLogEvent.SUCCESS_SCREEN_ADD_TO_DIARY);
        if (success) {
            addAppointmentToCalendar();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)
                && !shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
            showPermissionsNotApproved();
        }
    }

    private void showPermissionsNotApproved() {
        appointmentSummaryFragmentViewModel.showCalendarPermissionRejected(PermissionRejection.CALENDAR_PERMISSION_REJECTED);
    }

    /**
     * Maps the event to a log path for the edit source in update mode, or the new-appointment
     * source otherwise, and logs it with the clinic id and doctor code.
     */
    private void setLandeVex(SuccessLogPaths.SuccessLogEvent eventCode) {
        int clinicId = activityViewModel.sessionData.getClinicId();
        String doctorCode = activityViewModel.sessionData.getDoctorCode();
        boolean isUpdateMode = activityViewModel.isUpdateMode;
        SuccessLogPaths.AppointmentSource appointmentSource = isUpdateMode
                ? SuccessLogPaths.AppointmentSource.OBNETEC_APPOINTMENT_EDIT
                : SuccessLogPaths.AppointmentSource.OBNETEC_APPOINTMENT;
        String logEventCode = appointmentSummaryFragmentViewModel.visitRepository.findLogPath(appointmentSource, eventCode);

        appointmentSummaryFragmentViewModel.logEventWithCode(logEventCode, clinicId, doctorCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        String doctorCode = activityViewModel.sessionData.getDoctorCode();
        int clinicId = activityViewModel.sessionData.getClinicId();

        // Runs on every resume and marks the screen as the edit success or the new appointment
        // success.
        BiLogger.setCurrentScreen(FeatureModule.APPOINTMENTS,
                activityViewModel.isUpdateMode ? ScreenCode.EDIT_APPOINTMENT_SUCCESS : ScreenCode.APPOINTMENT_SUMMARY_SUCCESS,
                String.valueOf(clinicId), doctorCode);
    }

    private void handleSummaryLoaded(AppointmentSummaryEntity model) {
        // A null entity leaves the views as they are.
        if (model == null) {
            return;
        }

        // Null or empty instructions hide the instructions view; otherwise they go to the same
        // dispatcher bound in initComponentsData.
        if (model.visitInstructions  == null || model.visitInstructions.isEmpty()) {
            visitInstructionsViewMvvm.setVisibility(View.GONE);
        } else {
            appointmentSummaryFragmentViewModel.eventDispatcher.setInstructions(model.visitInstructions);
        }

        // A locked category hides the navigate button and the address section.
        boolean isVisitTypeLocked = appointmentSummaryFragmentViewModel.booking.isFirstOrSecondOption(model.categoryVisitType);

        textViewDoctorName.setText(model.doctorName);
        textViewVisitType.setText(getString(R.string.for_visit_type_new_1f, model.visitTypeString));
        textViewDoctorType.setText(model.clinicType);

        textViewHour.setText(model.hour);
        textViewDate.setText(model.date);

        imageButtonNavigate.setVisibility(isVisitTypeLocked? View.GONE: View.VISIBLE);

        // model.address must be non-null here. An empty address hides the header but still sets
        // the empty text.
        textViewInstructionWaysHeader.setVisibility(model.address.isEmpty() || isVisitTypeLocked? View.GONE: View.VISIBLE);
        textViewInstructionWays.setText(isVisitTypeLocked ? "": model.address);
    }

    private void showLoader(Boolean shouldShow) {
        // The loader belongs to the activity, so the fragment only forwards the flag.
        activityViewModel.setLoading(shouldShow);
    }

    /**
     * Reached through refreshLiveData in the "004" office-services case. Unlike
     * showAddDocsSection, it shows the CRM title and no file count.
     */
    private void setFilesSelectionOnCrmMode() {
        docIndicationSectionLayout.setVisibility(View.VISIBLE);
        docIndicationTitle.setText(R.string.crm_section_title);
        docIndicationActionTextButton.setText(R.string.add_doc_section_title_set_docs_2f);
        docIndicationActionTextButton.setOnClickListener(new SummaryActionClickListener(this, 0));
    }

    private void setPopup(ApprovalErrorType errorType) {
        // Hands the approval error type to the office popup presenter with the current context.
        popup.show2(requireContext(), errorType);
    }

    private void showRegisterToBelvoLorDialog(Messages messages) {
        // A null message leaves nothing shown.
        if (messages != null) {
            MessageDialog dialog = belvoLorDialogFactory.buildDialog(requireContext(), messages);
            // The log code depends on isBelvoLorEnabled at click time, not when the dialog was
            // built.
            dialog.neutralClickListener = v -> {
                if (appointmentSummaryFragmentViewModel.isBelvoLorEnabled) {
                    appointmentSummaryFragmentViewModel.logEvent("1671:2438:7809:7810:1611");
                } else {
                    appointmentSummaryFragmentViewModel.logEvent("1671:2437:7809:7810:1611");
                }
                dialog.dismiss();
            };
            // The second button goes through a listener object with selector 1.
            dialog.secondaryClickListener = new SummaryItemClickListener(this, dialog, 1);
            dialog.setOnDismissListener((dialog1) -> {
                // Any dismissal, whether from a button or otherwise, posts FALSE so that
                // re-observing does not rebuild the dialog.
                appointmentSummaryFragmentViewModel.showBelvoLorConfirmation(Boolean.FALSE);
            });
            dialog.show();
        }
    }

    private void showErrorBelvoLorDialog(Messages messages) {
        // A null message shows nothing.
        if (messages != null) {
            Dialog dialog = belvoLorDialogFactory.buildDialog(
                    requireContext(), messages);

            dialog.setOnDismissListener(dialogInterface -> {
                // Any dismissal clears the error dialog request on the view model.
                appointmentSummaryFragmentViewModel.showBelvoLorDialog(false);
            });
            dialog.show();
        }
    }

    public static void onErrorBelvoLorDismiss(AppointmentSummaryFragment fragment, android.content.DialogInterface dialogInterface) {
        // Same reset as the dismiss listener in showErrorBelvoLorDialog.
        fragment.appointmentSummaryFragmentViewModel.showBelvoLorDialog(false);
    }

    public static void onChangeVaccinePopUpDismiss(AppointmentSummaryFragment fragment, android.content.DialogInterface dialogInterface) {
        // Same reset as the change popup's dismiss listener: clear the request, then run the
        // BelvoLor check.
        fragment.appointmentSummaryFragmentViewModel.showDialogEvent.setValue(Boolean.FALSE);
        fragment.appointmentSummaryFragmentViewModel.checkBelvoLorOnStart();
    }

    public static void onChangeVaccinePopUpRequested(AppointmentSummaryFragment fragment, Boolean value) {
        // Each of these static methods forwards its value unchanged to the private handler of the
        // same role.
        fragment.showSecondCoronaVaccineChangePopUp(value);
    }

    public static void onSetVaccinePopUpRequested(AppointmentSummaryFragment fragment, Boolean value) {
        fragment.showSecondCoronaVaccineSetPopUp(value);
    }

    public static void onLoaderRequested(AppointmentSummaryFragment fragment, Boolean value) {
        fragment.showLoader(value);
    }

    public static void onFilterScreenRequested(AppointmentSummaryFragment fragment, Void value) {
        fragment.goToFilterScreen(value);
    }

    public static void onCalendarEventResult(AppointmentSummaryFragment fragment, Long value) {
        fragment.handleCalendarEventResult(value);
    }

    public static void onStartAddFilesRequested(AppointmentSummaryFragment fragment, Void value) {
        fragment.startAddFilesScreen(value);
    }

    public static void onPopupRequested(AppointmentSummaryFragment fragment, ApprovalErrorType value) {
        fragment.setPopup(value);
    }

    public static void onOfficeFilesRequested(AppointmentSummaryFragment fragment, AddFilesData value) {
        fragment.addOfficeFiles(value);
    }

    public static void onSummaryLoaded(AppointmentSummaryFragment fragment, AppointmentSummaryEntity value) {
        fragment.handleSummaryLoaded(value);
    }

    public static void onErrorBelvoLorDialogRequested(AppointmentSummaryFragment fragment, Messages value) {
        fragment.showErrorBelvoLorDialog(value);
    }

    public static void onRegisterSwitchRequested(AppointmentSummaryFragment fragment, Messages value) {
        fragment.showRegisterToBelvoLorDialog(value);
    }

    public static void onAddDocsSectionRequested(AppointmentSummaryFragment fragment, MemberUploadedFilesEntity value) {
        fragment.showAddDocsSection(value);
    }

    public static void onHideAddDocsRequested(AppointmentSummaryFragment fragment, Void value) {
        fragment.hideAddDocsSection(value);
    }

    public static void onJuvenileDisclaimerRequested(AppointmentSummaryFragment fragment, Void value) {
        fragment.showJuvenileDisclaimer(value);
    }

    public static void onCrmFilesSelectionRequested(AppointmentSummaryFragment fragment, Void value) {
        fragment.setFilesSelectionOnCrmMode();
    }

    public static void onCalendarPermissionsResult(AppointmentSummaryFragment fragment, boolean success, List<String> permissions) {
        fragment.handleCalendarPermissionsResult(success, permissions);
    }

    public static void onSetVaccinePopUpDismiss(AppointmentSummaryFragment fragment, android.content.DialogInterface dialogInterface) {
        // Same reset as the set popup's dismiss listener.
        fragment.appointmentSummaryFragmentViewModel.visibilityLiveData.setValue(Boolean.FALSE);
        fragment.appointmentSummaryFragmentViewModel.checkBelvoLorOnStart();
    }

    public static void onRegisterBelvoLorDismiss(AppointmentSummaryFragment fragment, android.content.DialogInterface dialogInterface) {
        // Same reset as the register dialog's dismiss listener.
        fragment.appointmentSummaryFragmentViewModel.showBelvoLorConfirmation(Boolean.FALSE);
    }

    public static void onInstructionsShown(AppointmentSummaryFragment fragment, boolean expanded) {
        // The expanded flag is ignored, as in the lambda in initComponentsData.
        fragment.setLandeVex(SuccessLogPaths.SuccessLogEvent.SUCCESS_SCREEN_INSTRUCTIONS);
    }

    public static void onDialogButtonClicked(String doctorCode, int clinicId, ui.dialog2.CustomDialog dialog) {
        // Same log code and dismissal as the juvenile disclaimer's approve button.
        BiLogger.logEventWithIds("1671:2437:4263:2770:1611", doctorCode, String.valueOf(clinicId));
        dialog.dismiss();
    }

    public static void onDialogShown(String doctorCode, int clinicId, android.content.DialogInterface dialogInterface) {
        // Same log code as the juvenile disclaimer's show listener.
        BiLogger.logEventWithIds("1671:2437:4263:2041", doctorCode, String.valueOf(clinicId));
    }

    public static void onSetVaccineConfirm(AppointmentSummaryFragment fragment, int clinicId, String doctorCode, ui.dialog2.CustomDialog dialog) {
        // Same log code and dismissal as the set popup's approve button.
        fragment.appointmentSummaryFragmentViewModel.logEventWithCode("1671:2438:4293:2770:1611", clinicId, doctorCode);
        dialog.dismiss();
    }

    /**
     * Shown in place of the system prompt when calendar permissions are missing. Its neutral
     * button goes through a listener object with selector 0, and its secondary button only closes
     * it.
     */
    private void showProminentDisclosureDialog() {
        MessageDialog dialog = prominentDisclosureHelper.createDialog(
                requireContext(),
                "\u05e0\u05ea\u05d5\u05e0\u05d9 \u05d9\u05d5\u05de\u05df",
                "\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d9\u05ea Example \u05e0\u05d9\u05d2\u05e9\u05ea \u05dc\u05e0\u05ea\u05d5\u05e0\u05d9 \u05d9\u05d5\u05de\u05df \u05db\u05d3\u05d9 \u05dc\u05d0\u05e4\u05e9\u05e8 \u05e9\u05de\u05d9\u05e8\u05ea \u05ea\u05d5\u05e8 \u05d1\u05d9\u05d5\u05de\u05df \u05d4\u05d0\u05d9\u05e9\u05d9");
        dialog.neutralClickListener = new SummaryItemClickListener(this, dialog, 0);
        dialog.secondaryClickListener = v -> dialog.dismiss();
        dialog.show();
    }

    public static void onOtherAppointmentClick(AppointmentSummaryFragment fragment, View view) {
        // Logs, then posts false to setVisitTypeByCode on the setup view model.
        fragment.setLandeVex(SuccessLogPaths.SuccessLogEvent.SUCCESS_SCREEN_OTHER_APPOINTMENT);
        fragment.activityViewModel.setVisitTypeByCode.setValue(false);
    }

    public static void onDoneClick(AppointmentSummaryFragment fragment, View view) {
        // The end button is logged before the bubble lookup.
        fragment.setLandeVex(SuccessLogPaths.SuccessLogEvent.SUCCESS_SCREEN_END_BUTTON);
        AppointmentSetupViewModel setupViewModel = fragment.activityViewModel;
        // A bubble is looked up for the provider's profession areas. When one is found it is
        // handed to sessionInfoEvent; otherwise the flow finishes directly.
        Bubble sessionInfo = setupViewModel.sessionStore.findBubble(
                setupViewModel.errorHandler.getState().professionAreaList);
        if (sessionInfo != null) {
            setupViewModel.sessionInfoEvent.setValue(sessionInfo);
        } else {
            setupViewModel.finishAppointmentFlow();
        }
    }

    public static void onCalendarButtonClick(AppointmentSummaryFragment fragment, View view) {
        // With permissions already granted the event is added at once. Otherwise the disclosure
        // dialog comes first, and adding waits for handleCalendarPermissionsResult.
        if (fragment.hasCalendarPermissions()) {
            fragment.addAppointmentToCalendar();
        } else {
            fragment.showProminentDisclosureDialog();
        }
    }

    public static void onDialerClick(AppointmentSummaryFragment fragment, View view) {
        // Dials with newAppointmentId, the same value placed in the phone button's content
        // description.
        fragment.setLandeVex(SuccessLogPaths.SuccessLogEvent.SUCCESS_SCREEN_DIALER);
        fragment.navigator.dialPhone(fragment.activityViewModel.newAppointmentId);
    }

    public static void onNavigateClick(AppointmentSummaryFragment fragment, View view) {
        // The coordinates and the street, house and city parts come from the state that also
        // supplies the calendar event location.
        fragment.setLandeVex(SuccessLogPaths.SuccessLogEvent.SUCCESS_SCREEN_NAVIGATE);

        ExpandableServiceProviderDetailsEntry locationInfo = fragment.activityViewModel.errorHandler.getState();

        fragment.navigator.navigateToAddress(
                locationInfo.lat,
                locationInfo.lng,
                locationInfo.streetName,
                locationInfo.houseNumber,
                locationInfo.city
        );
    }

    /** The add-documents action of the files indication section. */
    public static void onAddDocsClick(AppointmentSummaryFragment fragment, View view) {
        AppointmentViewModel viewModel = fragment.appointmentSummaryFragmentViewModel;
        // Logs with the request id and source tag.
        BiLogger.logEventWithIds("1671:2437:4253:1611", String.valueOf(viewModel.requestId), viewModel.sourceTag);
        // observe() handles the provider's adultEvent by opening the add-files screen and its
        // minorEvent by showing the juvenile disclaimer.
        viewModel.trackingHelper.checkAge();
    }

    /** The set-documents action of the section in CRM mode. */
    public static void onSetFilesClick(AppointmentSummaryFragment fragment, View view) {
        AppointmentViewModel viewModel = fragment.appointmentSummaryFragmentViewModel;
        // setValue dispatches at once to active observers, so the office files navigation runs
        // inside this call. The loader is cleared again right after.
        viewModel.loadingLiveData.setValue(Boolean.TRUE);
        AddFilesData addFilesData = new AddFilesData("", viewModel.requestId, viewModel.sourceTag,
                viewModel.doctorName, viewModel.clinicCode);
        viewModel.errorEvent.setValue(addFilesData);
        viewModel.loadingLiveData.setValue(Boolean.FALSE);
    }

    /** The second button of the register-to-BelvoLor dialog. */
    public static void onRegisterSwitchSecondClick(AppointmentSummaryFragment fragment, MessageDialog dialog, View view) {
        AppointmentViewModel viewModel = fragment.appointmentSummaryFragmentViewModel;
        // Same split of log codes by BelvoLor state as the register dialog's neutral button.
        if (viewModel.isBelvoLorEnabled) {
            viewModel.logEvent("1671:2438:7809:7811:1611");
        } else {
            viewModel.logEvent("1671:2437:7809:7811:1611");
        }

        // Posting null runs goToFilterScreen through the observer before the dialog closes.
        // Dismissing then triggers the dialog's own reset of the BelvoLor confirmation.
        viewModel.navigateBackEvent.setValue(null);
        dialog.dismiss();
    }
}
