/*
 * Shows one future appointment's details and routes its buttons and view-model events.
 * onCreateView inflates the data-bound layout, finds the views and wires clicks to static handlers
 * that wrap each action in ClickTrace. onActivityCreated then reads the TimelineAppointment
 * argument, builds AppointmentDetailsViewModel from the injected fields, and subscribes observers
 * to its LiveData streams and to the files view model. User actions mostly set events on the view
 * model or start work on it. Results come back through those observers, onActivityResult and
 * onRequestPermissionsResult. viewModel is set only in onActivityCreated, so every handler that
 * reads it depends on that method having run.
 */
package app.appointment.observers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.appointment4.AppointmentCalendarEntity;
import app.appointment4.FutureAppointmentEntry;
import app.appointment4.TimelineAppointment;
import app.appointments.tracking.AppointmentTrackingMap;
import app.appointments.tracking.AppointmentTypeValidator;
import app.appointments3.AppointmentParams;
import app.appointments3.AppointmentRequestBuilder;
import appointment.files.AppointmentFilesViewModel;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.calendar.AppointmentTitleFormatter;
import app.clicklisteners.DialogActionListener;
import app.clicklisteners.DialogDismissClickListener;
import app.common2.PermissionsManager;
import app.common2.ResourceHelper;
import app.dialog.MessageDialog;
import app.dialogs.GenericDialogHelper;
import app.errordialog.ErrorDialogAction;
import app.featuretoggles.FeatureToggleChecker;
import app.navigation3.NavigationManager;
import app.office.popup.OfficePopupPresenter;
import app.parcel.ViewUtils;
import app.servicerequest.ServiceRequestApi;
import appointments.AppointmentResultHandler;
import appointments.service.AppointmentService;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity;
import com.renletix.obnetec.ui.custom.switch_it.BelvoLorView;
import databinding.VisitInstructionsBinding;
import di.injection.ContentView;
import errordialog.ErrorManager;
import app.belvolor.BelvoLorRepository;
import model.memberfile.MemberUploadedFilesEntity;
import serviceprovider.ExpandableServiceProviderDetails;
import navigation.AppNavigator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp.tracing.ClickTrace;
import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;

public class FutureAppointmentFragment extends Fragment implements ContentView {
    /**
     * These service fields are never assigned in this class. onActivityCreated hands them to the
     * view model factory, so whoever creates the fragment has to set them before that call.
     */
    public ErrorManager appointmentRepository;
    public ServiceRequestApi serviceRequestApi;
    public errormapping.ErrorMapper resourceProvider;
    public AppointmentTrackingMap appointmentTrackingMap;

    public AppointmentService appointmentService;
    public NavigationManager navigationManager;
    public GenericDialogHelper genericDialogHelper;
    public ResourceHelper resourceHelper;
    public BelvoLorRepository belvoLorRepository;
    public AppointmentRequestBuilder requestBuilder;
    /**
     * appointmentFilesViewModel is also observed directly in onActivityCreated, so a null value
     * here fails at its first observe call.
     */
    public AppointmentFilesViewModel appointmentFilesViewModel;
    public AppointmentTypeValidator typeValidator;
    public AppointmentTitleFormatter titleFormatter;
    public FeatureToggleChecker featureToggleChecker;

    // UI Components
    public PermissionsManager permissionHelper;
    /**
     * These views are filled in onCreateView from the inflated layout. If a layout id is absent,
     * findViewById returns null, and the click wiring for the four views given listeners would
     * then throw.
     */
    public View loadingView;
    public Button addToCalendarButton;
    public ConstraintLayout cancelLayout;
    public TextView dateText;
    public TextView editText;
    public BelvoLorView switchView;
    public ConstraintLayout addToCalendarLayout;
    public View thinBorderFrame;
    public View optionalView;

    // Data binding
    public VisitInstructionsBinding binding;

    // View models
    public LoadingViewModel sharedViewModel;
    /**
     * viewModel and sharedViewModel are assigned only in onActivityCreated; any method reading
     * viewModel before then throws.
     */
    public AppointmentDetailsViewModel viewModel;
    public OfficePopupPresenter officePopupPresenter;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned root itself. The
        // binding is kept for setViewModel and the instructions view in onActivityCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_future_appointment, container, false, null);
        View view = binding.getRoot();

        // Initialize UI components
        loadingView = view.findViewById(R.id.obnetec_appointments_fragment_progress);
        addToCalendarButton = view.findViewById(R.id.appointments_save_to_calendar_button);
        cancelLayout = view.findViewById(R.id.appointment_instructions_cancel_layout);
        dateText = view.findViewById(R.id.appointment_instructions_date_text);
        editText = view.findViewById(R.id.appointment_instructions_edit_layout);
        addToCalendarLayout = view.findViewById(R.id.appointments_save_to_calendar_layout);
        switchView = view.findViewById(R.id.appointment_instructions_walla_view);
        thinBorderFrame = view.findViewById(R.id.thin_border_frame);
        optionalView = view.findViewById(R.id.files_section);

        // Initialize permission manager
        permissionHelper = new PermissionsManager(this);

        // Set up click listeners
        addToCalendarButton.setOnClickListener(v -> onAddToCalendarClick(this, v));
        // The button and its surrounding layout share one handler, so a tap on either starts the
        // same calendar flow. A click on the switch view goes to cancelAppointment.
        addToCalendarLayout.setOnClickListener(v -> onAddToCalendarClick(this, v));
        editText.setOnClickListener(v -> onEditClick(this, v));
        switchView.setOnClickListener(v -> onCancelClick(this, v));

        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Precondition: the arguments hold a TimelineAppointment under this key; missing arguments
        // or a missing entry throw here. startEditActivity reads the same key again later.
        TimelineAppointment appointment = getArguments().getParcelable("ARG_FUTURE_APPOINTMENT_ARGS");
        int caseCode = appointment.getMemberIdCode();
        String memberId = appointment.getMemberId();

        sharedViewModel = (LoadingViewModel) ViewUtils.createViewModel(requireActivity(), LoadingViewModel.class);
        // ViewModelProviders returns the view model already stored for this fragment if one
        // exists. The factory and its arguments are therefore used only on first creation, and
        // later changes to the injected fields do not reach an existing instance.
        viewModel = ViewModelProviders.of(this, new AppointmentDetailsViewModel.AppointmentDetailsViewModelFactory(
                appointmentService,
                resourceHelper,
                appointment,
                new AppNavigator(requireActivity()),
                appointmentTrackingMap,
                typeValidator,
                appointmentRepository,
                resourceProvider,
                appointmentFilesViewModel,
                titleFormatter,
                requestBuilder,
                belvoLorRepository,
                featureToggleChecker,
                caseCode,
                memberId
        )).get(AppointmentDetailsViewModel.class);

        // Every observer is bound to the view lifecycle owner, so it is dropped when the view is
        // destroyed and registered again on the next onActivityCreated. Each observer is built
        // with this fragment and a number, and each stream keeps the exact observer class and
        // number written here.
        viewModel.belvoLorOpened.observe(getViewLifecycleOwner(), new AppointmentActionObserver(this, 0));
        viewModel.uiState.observe(getViewLifecycleOwner(), new AppointmentDataObserver(this, 3));
        viewModel.showCancelDialog.observe(getViewLifecycleOwner(), new AppointmentActionObserver(this, 4));
        viewModel.showEditDialog.observe(getViewLifecycleOwner(), new ResultObserver(this, 4));
        viewModel.showApprovalDialog.observe(getViewLifecycleOwner(), new AppointmentDataObserver(this, 4));
        viewModel.showProgress.observe(getViewLifecycleOwner(), new AppointmentActionObserver(this, 5));
        viewModel.showFilesSection.observe(getViewLifecycleOwner(), new ResultObserver(this, 5));
        viewModel.addToCalendar.observe(getViewLifecycleOwner(), new AppointmentDataObserver(this, 5));
        viewModel.updateCalendar.observe(getViewLifecycleOwner(), new AppointmentActionObserver(this, 6));
        viewModel.retryEvent.observe(getViewLifecycleOwner(), new ResultObserver(this, 6));
        appointmentFilesViewModel.authRequiredEvent.observe(getViewLifecycleOwner(), new ResultObserver(this, 0));
        appointmentFilesViewModel.fileIndicationState.observe(getViewLifecycleOwner(), new AppointmentDataObserver(this, 0));
        appointmentFilesViewModel.adultEvent.observe(getViewLifecycleOwner(), new AppointmentActionObserver(this, 1));
        appointmentFilesViewModel.minorEvent.observe(getViewLifecycleOwner(), new ResultObserver(this, 1));
        viewModel.refreshEvent.observe(getViewLifecycleOwner(), new AppointmentDataObserver(this, 1));
        viewModel.addFilesData.observe(getViewLifecycleOwner(), new AppointmentActionObserver(this, 2));
        viewModel.navigateToBelvoLorResults.observe(getViewLifecycleOwner(), new ResultObserver(this, 2));
        viewModel.resetState.observe(getViewLifecycleOwner(), new AppointmentDataObserver(this, 2));
        viewModel.loadingEvent.observe(getViewLifecycleOwner(), new AppointmentActionObserver(this, 3));
        viewModel.approvalError.observe(getViewLifecycleOwner(), new ResultObserver(this, 3));

        // The view model is handed to the binding after the observers are in place, so layout
        // expressions and observers work on the same instance.
        binding.setViewModel(viewModel);

        // Setup BelvoLorRepository
        BelvoLorView view = switchView;
        BelvoLorRepository models = viewModel.belvoLorRepository;
        // switchListener and lifecycleOwner are written straight into the switch view. The
        // lifecycleOwner assignment must come before the matchFound observation below, which reads
        // the owner back from the view.
        view.switchListener = models;
        view.lifecycleOwner = getViewLifecycleOwner();

        // Observe BelvoLorRepository
        LiveData indicationText = models.matchText;
        // Either repository stream may be null and is observed only when present. For a missing
        // stream, the switch view simply gets no text or visibility updates.
        if (indicationText != null) {
            indicationText.observe(getViewLifecycleOwner(), new app.belvolor.BelvoLorTextObserver(view));
        }

        BelvoLorRepository listener = view.switchListener;
        if (listener != null) {
            LiveData indicationVisibility = listener.matchFound;
            if (indicationVisibility != null) {
                indicationVisibility.observe(view.lifecycleOwner, new app.belvolor.BelvoLorVisibilityObserver(view));
            }
        }
        // Setup Instructions View
        binding.instructionsView.bindViewModel(viewModel.visitInstructions, this.requireActivity());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 9876 with RESULT_OK is handled here and never passed to super.
        if (requestCode == 9876 && resultCode == Activity.RESULT_OK) {
            viewModel.errorHandler.indicateUploadedFiles(viewModel.appointmentId, true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Request 351 is the edit screen opened by startEditActivity. Only a RESULT_OK reply
            // is passed, with the navigation manager, to AppointmentResultHandler. Any other
            // reply, including a non-OK 9876, stops after super.
            if (resultCode == Activity.RESULT_OK && (requestCode == 351)) {
                AppointmentResultHandler resultHandler = new AppointmentResultHandler(requireActivity());
                resultHandler.handleAppointmentResult(data, navigationManager);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permissions manager was created with this fragment in onCreateView. It receives each
        // result after the base class has handled it.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppointmentDetailsViewModel viewModel = this.viewModel;
        // Reports the screen on every resume, with the member id code turned into a string; for
        // example, code 12 is sent as "12".
        BiLogger.setCurrentScreen(FeatureModule.APPOINTMENTS, ScreenCode.FUTURE_APPOINTMENT_DETAILS,
                String.valueOf(viewModel.appointment.getMemberIdCode()), viewModel.appointment.getMemberId());
        // updateServiceProvider runs only once appointmentResponse has been loaded; a resume
        // before any response skips it.
        if (viewModel.appointmentResponse != null) {
            viewModel.updateServiceProvider();
        }
    }

    private void onEditAppointment() {
        // The tracking call comes first, so the edit event is logged whichever branch follows.
        viewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_EDIT);
        AppointmentDetailsViewModel viewModel = this.viewModel;
        MemberUploadedFilesEntity pendingJob = viewModel.uploadedFiles;
        // Three outcomes are checked in order. A non-empty uploaded file list emits refreshEvent.
        // Otherwise a visit characteristic of "8" on a double appointment sets showEditDialog to
        // TRUE. Anything else emits retryEvent, so characteristic "8" with isDoubleAppointment
        // false, a null characteristic, or an empty file list all end in retryEvent.
        if (pendingJob != null && !pendingJob.getFiles().isEmpty()) {
            viewModel.refreshEvent.setValue(null);
        } else {
            String visitCharacteristic = viewModel.appointment.getVisitCharacteristic();
            boolean isDoubleAppointment = viewModel.appointment.isDoubleAppointment();
            if (visitCharacteristic != null && visitCharacteristic.equals("8") && isDoubleAppointment) {
                viewModel.showEditDialog.setValue(Boolean.TRUE);
            } else {
                viewModel.retryEvent.setValue(null);
            }
        }
    }

    private void onAddToCalendarRequested() {
        viewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_ADD_TO_DAIRY);
        FragmentActivity activity = requireActivity();
        if (activity != null) {
            String[] mandatoryPermissions = {
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR
            };
            boolean permissionGranted = true;

            // Only check for permissions on API level 23 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permission : mandatoryPermissions) {
                    // If permission is not granted, set flag to false
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false;
                        break;
                    }
                }
            }

            // Both permissions granted leads straight to createCalendarEntry. Otherwise a dialog
            // is shown, and this method creates no entry itself.
            if (permissionGranted) {
                createCalendarEntry();
            } else {
                if (requireActivity() != null) {
                    MessageDialog dialog = genericDialogHelper.createDialog(requireContext(),
                            "נתוני יומן",
                            "אפליקציית דוגמה ניגשת לנתוני יומן כדי לאפשר שמירת תור ביומן האישי");
                    // Both listeners are assigned before show(), so the buttons are wired when the
                    // dialog appears.
                    dialog.neutralClickListener = new DialogActionListener(this, dialog, 1);
                    dialog.secondaryClickListener = new DialogDismissClickListener(dialog, 2);
                    dialog.show();
                }
            }
        }
    }

    /**
     * Builds the calendar event from the current UI state and posts it on addToCalendar, whose
     * observer was registered in onActivityCreated. The title comes from the visit type and the
     * trimmed street, with a null street treated as blank. The last field is waysOfArrivals. The
     * event always lasts 30 minutes: a start of 1,700,000,000,000 ms gives an end of
     * 1,700,001,800,000 ms.
     */
    public final void createCalendarEntry() {
        AppointmentDetailsViewModel viewModel = this.viewModel;
        FutureAppointmentEntry state = viewModel.getUiState();
        String title = state.appointmentDetails.street != null ? state.appointmentDetails.street.trim() : "";
        // viewModel.appointment is null-checked here, so a missing appointment passes a null visit
        // type to formatTitle instead of throwing.
        String formattedTitle = viewModel.eventTracker.formatTitle(
                viewModel.appointment == null ? null : viewModel.appointment.getCategoryVisitType(),
                title
        );

        String doctor = state.waysOfArrivals;
        long from = viewModel.appointmentDetailsModel.appointmentCalDate.getTimeInMillis();
        long halfHourInMilliSeconds = 30 * 60 * 1000; // Half hour in milliseconds
        long to = from + halfHourInMilliSeconds;

        // Any exception from building the entity or from setValue is logged with the whole UI
        // state. It is then handed to handleError with DISMISS_ONLY instead of propagating to the
        // click handler.
        try {
            viewModel.addToCalendar.setValue(new AppointmentCalendarEntity(from, to, formattedTitle, doctor));
        } catch (Exception e) {
            Timber.tag("ObnetecFutureAppointmentFragmentViewModel").log(
                    40, e,
                    "Error initializing AppointmentCalendarEntity, FutureAppointmentEntry = %s",
                    state
            );
            viewModel.handleError(e, ErrorDialogAction.DISMISS_ONLY);
        }
    }

    private void cancelAppointment() {
        AppointmentDetailsViewModel viewModel = this.viewModel;
        // The add-files action of an office booking: loading is switched on before the booking's
        // office service request is asked for. The subscription is kept in retryDisposables.
        viewModel.setLoading(Boolean.TRUE);
        // The request is subscribed on the computation scheduler, and its success and error
        // handlers run on the main thread, where they may update LiveData and views.
        viewModel.retryDisposables.add(
                viewModel.appointmentRepository
                        .bookAppointment(viewModel.position, viewModel.sourceId, viewModel.appointmentId)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new AppointmentIdHandler(viewModel, 1),
                                new AppointmentDetailsConsumer(viewModel, 1)
                        )
        );
    }

    /**
     * Opens AppointmentsActivity in edit mode for the appointment in the fragment arguments. Its
     * params, visit type, service provider, id, last time and waiting-list status go in as extras.
     * A null category visit type becomes -1, and a null provider id leaves the clinic name null.
     */
    public final void startEditActivity() {
        TimelineAppointment appointment = getArguments().getParcelable("ARG_FUTURE_APPOINTMENT_ARGS");
        int memberId = appointment.getMemberIdCode();
        String memberName = appointment.getMemberId();
        String appointmentType = appointment.getObjectType();
        String objectId = appointment.getObjectId();
        String employeeId = appointment.getEmployeeId();
        String visitTypeCode = appointment.getVisitType();
        String visitTypeName = appointment.getVisitDesc();
        AppointmentParams params = AppointmentParams.of(memberId, memberName, appointmentType, objectId, employeeId, -1);
        // Handle nullable visit type category
        int categoryVisitType = appointment.getCategoryVisitType() != null ? appointment.getCategoryVisitType().intValue() : -1;

        params.setLocation(appointment.getParentFacility());
        params.setPhone(appointment.getPhoneNumber());
        params.setClinicName(appointment.getProviderId() != null ? appointment.getProviderId().toString() : null);
        VisitType type = new VisitType(visitTypeCode, visitTypeName, 0, null,
                categoryVisitType, null);
        ExpandableServiceProviderDetails serviceProviderDetails = viewModel.appointmentResponse;
        FragmentActivity activity = requireActivity();
        String appointmentId = appointment.getAppointmentId();
        // The appointment date is sent as the long from getTime(); a null date would throw here
        // before the activity starts.
        long lastAppointmentTime = appointment.getAppointmentDate().getTime();
        String waitingListStatus = appointment.getWaitingListStatus();

        Intent intent = new Intent(activity, AppointmentsActivity.class);
        intent.putExtra("EXTRA_IS_IN_EDIT_MODE", true);
        intent.putExtra("EXTRA_APPOINTMENT_PARAMS", params);
        intent.putExtra("EXTRA_EXPANDABLE_SERVICE_PROVIDER", serviceProviderDetails);
        intent.putExtra("EXTRA_VISIT_TYPE", type);
        intent.putExtra("EXTRA_APPOINTMENT_ID", appointmentId);
        intent.putExtra("EXTRA_LAST_APPOINTMENT_TIME", lastAppointmentTime);
        intent.putExtra("EXTRA_WAITING_STATUS_LIST", waitingListStatus);

        startActivityForResult(intent, 351);   // Use the request code to handle the result in onActivityResult
    }

    /**
     * Each static click entry point brackets its action with ClickTrace.enter and exit. The
     * finally block makes exit run even when the action throws, so every enter is matched by an
     * exit.
     */
    public static void onAddToCalendarClick(FutureAppointmentFragment futureAppointmentFragment, View view) {
        ClickTrace.enter(view);
        try {
            futureAppointmentFragment.onAddToCalendarRequested();
        } finally {
            ClickTrace.exit();
        }
    }

    public static void onEditClick(FutureAppointmentFragment futureAppointmentFragment, View view) {
        ClickTrace.enter(view);
        try {
            futureAppointmentFragment.onEditAppointment();
        } finally {
            ClickTrace.exit();
        }
    }

    /**
     * Attached to switchView in onCreateView, so toggling that view starts cancelAppointment.
     */
    public static void onCancelClick(FutureAppointmentFragment futureAppointmentFragment, View view) {
        ClickTrace.enter(view);
        try {
            futureAppointmentFragment.cancelAppointment();
        } finally {
            ClickTrace.exit();
        }
    }

    /**
     * Logs a dialog or button event of this screen with the appointment's member ids.
     */
    public final void trackEvent(String event) {
        viewModel.trackEvent(event);
    }

    /**
     * Passes the selected value to the view model unchanged; this fragment keeps no copy.
     */
    public final void onValueSelected(String value) {
        viewModel.onValueSelected(value);
    }

}
