/*
 * Shows the details of one upcoming appointment and turns taps into view-model calls.
 * onViewCreated looks up the views and makes this fragment the click listener for six of them.
 * onActivityCreated then reads the appointment from the arguments, builds
 * FutureAppointmentViewModel, and subscribes observer objects to its LiveData and to
 * stateViewModel. onClick dispatches on the view id; most branches log through shareAppointment
 * first, then navigate, dial, set LiveData or check calendar permissions. Answers from other
 * screens and permission prompts come back through onActivityResult and
 * onRequestPermissionsResult.
 */
package app.appointments.ui;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.landevex.BiLogger;
import app.clicklisteners.ActionClickListener;
import app.clicklisteners.FilesDismissClickListener;
import app.common2.PermissionsManager;
import app.common2.ResourceHelper;
import androidx.core.content.ContextCompat;
import app.appointment4.AppointmentDetails;
import di.Injectable;
import app.dialog.MessageDialog;
import app.dialogs.GenericDialogHelper;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import appointment.files.AppointmentFilesViewModel;
import app.appointment.future.FutureAppointmentViewModel;
import appointments.AppointmentResultHandler;
import model.memberfile.MemberUploadedFilesEntity;
import app.navigation3.NavigationManager;
import navigation.AppNavigator;
import app.appointments3.AppointmentRequestBuilder;
import appointments.service.AppointmentService;
import app.appointment5.AppointmentSummary;
import okhttp.tracing.ClickTrace;
import app.appointments.tracking.AppointmentTrackingMap;
import app.appointments.tracking.AppointmentTrackingMap.TrackingKey;
import app.appointments.tracking.AppointmentTypeValidator;
import com.renletix.obnetec.R;

public class FutureAppointmentFragment extends Fragment implements Injectable, View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public TextView doctorNameView;
    public TextView clinicNameView;
    public TextView serviceNameView;
    public TextView noteView;
    public Button cancelButton;
    public TextView statusView;
    public ConstraintLayout actionLayout;
    public TextView dateView;
    public TextView timeView;
    public ImageButton navigateButton;
    public Button editButton;
    public ImageButton dialButton;
    public ConstraintLayout detailsLayout;
    public TextView addressView;
    /**
     * phoneNumber, longitude and latitude are not assigned in this class, and onClick passes them
     * on as they are, so they can still be null when a button is tapped.
     */
    public String phoneNumber;
    public String longitude;
    public String latitude;
    /**
     * These collaborators are not assigned in this class and must be set before onActivityCreated,
     * which passes them into the view-model factory.
     */
    public AppointmentService analyticsLogger;
    public ErrorManager sessionStore;
    public ErrorMapper networkScheduler;
    public AppointmentTrackingMap appointmentRepository;
    public AppointmentTypeValidator navigationArgs;
    public NavigationManager imageLoader;
    public AppointmentFilesViewModel stateViewModel;
    public FutureAppointmentViewModel viewModel;
    public AppointmentRequestBuilder reminderScheduler;
    public GenericDialogHelper dialogFactory;
    public PermissionsManager permissionHelper;
    public ResourceHelper clinicRepository;

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_future_appointment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //get controls
        this.editButton = view.findViewById(R.id.edit);
        // The clinic, doctor, service and note fields and the calendar action are looked up inside
        // the details container, while the rest are looked up in the whole layout. Lookups for
        // these ids are therefore limited to that container.
        View appointmentDetailsContainer = view.findViewById(R.id.cnt_appointment_details);
        this.clinicNameView = appointmentDetailsContainer.findViewById(R.id.tv_clinic_name);
        this.doctorNameView = appointmentDetailsContainer.findViewById(R.id.tv_doctor_name);
        this.serviceNameView = appointmentDetailsContainer.findViewById(R.id.tv_service_name);
        this.noteView = appointmentDetailsContainer.findViewById(R.id.tv_note);
        this.actionLayout = appointmentDetailsContainer.findViewById(R.id.cnt_calendar_action);
        this.dateView = view.findViewById(R.id.tv_date);
        this.timeView = view.findViewById(R.id.tv_time);
        this.navigateButton = view.findViewById(R.id.btn_navigate);
        this.dialButton = view.findViewById(R.id.btn_clinic_phone_dial);
        this.cancelButton = view.findViewById(R.id.btn_bottom_bar_cancel);
        // Kept so that onRequestPermissionsResult can forward permission answers to it.
        this.permissionHelper = new PermissionsManager(this);
        this.detailsLayout = view.findViewById(R.id.cnt_appointment_clinic_details);
        this.addressView = view.findViewById(R.id.tv_clinic_address);
        this.statusView = view.findViewById(R.id.tv_status);

        //listeners
        this.navigateButton.setOnClickListener(this);
        this.actionLayout.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.dialButton.setOnClickListener(this);
        this.editButton.setOnClickListener(this);
        this.statusView.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        //get navigation params
        final AppointmentSummary appointmentSummary = getArguments().getParcelable("ARGS_FUTURE_APPOINTMENT_DATA");

        //view model initialization
        this.viewModel = ViewModelProviders.of(this, new FutureAppointmentViewModel.FutureAppointmentViewModelFactory(
                this.analyticsLogger,
                this.clinicRepository,
                appointmentSummary,
                new AppNavigator(this.requireActivity()),
                this.appointmentRepository,
                this.navigationArgs,
                this.sessionStore,
                this.networkScheduler,
                this.stateViewModel,
                this.reminderScheduler
        )).get(FutureAppointmentViewModel.class);

        //view model observers
        this.viewModel.uiState.observe(this.getViewLifecycleOwner(), new AppointmentViewObserver(this,0));
        // Observers registered on getViewLifecycleOwner() are removed when the view is destroyed.
        this.viewModel.loadingState.observe(this.getViewLifecycleOwner(), new AppointmentViewObserver(this,1));
        // Each of the three observer classes takes this fragment and a number, so one class serves
        // several LiveData fields that the number tells apart.
        this.viewModel.saveEnabledState.observe(this.getViewLifecycleOwner(), new AppointmentDialogObserver(this,1));
        this.viewModel.cancelEnabledState.observe(this.getViewLifecycleOwner(), new AppointmentObserver(this,1));
        this.viewModel.dismissEvent.observe(this.getViewLifecycleOwner(), new AppointmentViewObserver(this,2));
        this.viewModel.calendarEntryState.observe(this.getViewLifecycleOwner(), new AppointmentDialogObserver(this,2));
        this.viewModel.reminderEntryState.observe(this.getViewLifecycleOwner(), new AppointmentObserver(this,2));
        // These four observe stateViewModel, which must already be set when this method runs.
        this.stateViewModel.authRequiredEvent.observe(this.getViewLifecycleOwner(), new AppointmentViewObserver(this,3));
        this.stateViewModel.fileIndicationState.observe(this.getViewLifecycleOwner(), new AppointmentDialogObserver(this,3));
        this.stateViewModel.adultEvent.observe(this.getViewLifecycleOwner(), new AppointmentObserver(this,3));
        this.stateViewModel.minorEvent.observe(this.getViewLifecycleOwner(), new AppointmentDialogObserver(this,0));
        this.viewModel.successEvent.observe(this.getViewLifecycleOwner(), new AppointmentObserver(this,0));



    }

    /**
     * Unlike the tv_status branch of onClick, no defaults are substituted here. A visitType of -1
     * is sent as "-1", and a null memberId is passed on as null.
     */
    public final void logEvent(String trackingCode){
        String appointmentIndex = String.valueOf(this.viewModel.visitType);
        String appointmentCode = this.viewModel.memberId;
        BiLogger.logEventWithIds(trackingCode, appointmentIndex, appointmentCode);
    }

    @Override
    public void onClick(final View v) {
        // enter and exit bracket the whole handler, and the finally block makes exit run even when
        // a branch throws.
        ClickTrace.enter(v);
        try {
            switch (v.getId()) {

                case R.id.btn_navigate:
                    this.viewModel.shareAppointment(TrackingKey.FUTURE_APPOINTMENT_NAVIGATE);
                    // calendarData must be non-null by now, because its clinic name, address and
                    // department are read directly.
                    final AppointmentDetails details = this.viewModel.calendarData;
                    this.viewModel.appNavigator.navigateToAddress(this.latitude, this.longitude,
                            details.clinicName, details.clinicAddress, details.department);
                    break;

                case R.id.btn_clinic_phone_dial:
                    this.viewModel.shareAppointment(TrackingKey.FUTURE_APPOINTMENT_DIALER);
                    this.viewModel.appNavigator.dialPhone(this.phoneNumber);
                    break;

                case R.id.btn_bottom_bar_cancel:
                    this.viewModel.shareAppointment(TrackingKey.FUTURE_APPOINTMENT_CANCEL);
                    // Cancelling goes no further here: it only sets loadingState to true. The
                    // observer registered on loadingState in onActivityCreated reacts to that
                    // value.
                    this.viewModel.loadingState.setValue(Boolean.TRUE);
                    break;

                case R.id.edit:
                    this.viewModel.shareAppointment(TrackingKey.FUTURE_APPOINTMENT_EDIT);
                    final MemberUploadedFilesEntity retryAction = this.viewModel.retryAction;
                    // With at least one uploaded file, successEvent fires. With a null retryAction
                    // or an empty file list, dismissEvent fires instead.
                    if (retryAction != null && !retryAction.getFiles().isEmpty()) {
                        this.viewModel.successEvent.setValue(null);
                    } else {
                        this.viewModel.dismissEvent.setValue(null);
                    }
                    break;

                case R.id.tv_status:
                    final FutureAppointmentViewModel model = this.viewModel;
                    final String code = model.memberId;
                    // This branch logs through BiLogger instead of shareAppointment. For example,
                    // visitType 4 with a null memberId logs "4" and "0".
                    final int index = model.visitType;
                    // missing values are reported as "0"
                    BiLogger.logEventWithIds("1671:1723:4253:1611",
                            index != -1 ? String.valueOf(index) : "0",
                            code == null ? "0" : code);
                    model.analyticsTracker.checkAge();
                    break;

                case R.id.cnt_calendar_action:
                    this.viewModel.shareAppointment(TrackingKey.FUTURE_APPOINTMENT_ADD_TO_DAIRY);
                    final Context context = this.requireContext();
                    final String[] permissions = new String[]{
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR};
                    // every calendar permission has to be granted
                    boolean checkPermission = true;
                    // Before API 23, calendar permissions are granted at install time, so
                    // checkPermission stays true and the entry is created directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        for (int i = 0; i < permissions.length; i++) {
                            // Any result other than PERMISSION_GRANTED counts as not granted. One missing
                            // permission is enough to show the dialog.
                            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                                checkPermission = false;
                                break;
                            }
                        }
                    }

                    // With both permissions granted, the calendar entry is made at once. Otherwise
                    // a dialog with a Hebrew title and message about calendar access is shown
                    // first.
                    if (checkPermission){
                        this.viewModel.createCalendarEntry();

                    }else {
                        MessageDialog dialog =
                                this.dialogFactory.createDialog(
                                this.requireContext(),
                                "נתוני יומן",
                                "אפליקציית דוגמה ניגשת לנתוני יומן כדי לאפשר שמירת תור ביומן האישי");
                        // The neutral button gets an ActionClickListener holding this fragment and
                        // the dialog, and the secondary button gets a FilesDismissClickListener.
                        // Both are given the number 3.
                        dialog.neutralClickListener = new ActionClickListener(this, dialog, 3);
                        dialog.secondaryClickListener = new FilesDismissClickListener(dialog,3);
                        dialog.show();
                    }
                    break;

                // Clicks on any other view id fall through and do nothing.
                default:
            }
        }finally {
            ClickTrace.exit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 9876 with RESULT_OK is handled here without calling super. Every other combination
        // goes to super first, and only 351 with RESULT_OK then reaches AppointmentResultHandler.
        // For example, 9876 with RESULT_CANCELED reaches super and then matches nothing more.
        if (requestCode == 9876 && resultCode == RESULT_OK) {
            this.viewModel.analyticsTracker.indicateUploadedFiles(this.viewModel.appointmentId, true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK && requestCode == 351) {
                new AppointmentResultHandler(this.requireActivity()).handleAppointmentResult(data, this.imageLoader);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int reqCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The answer goes to super first and then to permissionHelper, which was created in
        // onViewCreated.
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);
        this.permissionHelper.onRequestPermissionsResult(reqCode, permissions, grantResults);
    }


}
