/*
 * Shows the summary of a booked appointment. onViewCreated looks up the widgets. onActivityCreated
 * then builds the AppointmentsSubMenuViewModel, fills it from the parcelable arguments, and
 * attaches click listeners and observers. Those listener and observer classes receive this
 * fragment and read its public fields, so viewModel, args, permissionViewModel and the widgets
 * must all be set before any event arrives. The file screen is started with request code 1212, and
 * an OK result refreshes the uploaded-files indication. Screen and event logging use the clinic id
 * and doctor code from args.patientInfo.
 */
package appointment.summary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view.ExpandableServiceProviderDetailsView;

import app.appointments.tracking.SuccessLogPaths;
import app.appointment.observers.CalendarResultHandler;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.buttons.ButtonListState;
import app.calendar.CalendarManager;
import app.common2.FormatUtils;
import app.common2.PermissionsManager;
import app.common2.ResourceHelper;
import app.dialogs.GenericDialogHelper;
import app.errordialog.ErrorDialogAction;
import app.obligation.model.ObligationItemModel;
import app.parcel.ViewUtils;

import appointment.files.AppointmentFilesViewModel;

import di.injection.ContentView;

import errordialog.ErrorManager;

import accessibility.AccessibilityUtils;
import android.app.Activity;

import galrito.GalsalinDialogViewModel;

import serviceprovider.ExpandableServiceProviderDetails;
import summary.SummaryStateHolder;

import navigation.AppNavigator;

import errormapping.ErrorMapper;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import submenu.AppointmentsSubMenuViewModel;

public class AppointmentSummaryFragment2 extends Fragment implements ContentView, ButtonListMvvm.SelectionListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * Obtained in onActivityCreated from ViewUtils.createViewModel with the host activity. It
     * supplies patientInfo, currentStep, screenMessage, hasVtError and eligibilityMode, so
     * onResume and every listener depend on onActivityCreated having run first.
     */
    public GalsalinDialogViewModel args;

    /**
     * errorMapper, resourceHelper, permissionViewModel, errorManager, biLogger and dialogFactory
     * are never assigned in this class. The first five must be set before onActivityCreated, which
     * passes them to the view model factory.
     */
    public ErrorMapper errorMapper;

    public ResourceHelper resourceHelper;

    public TextView titleText;
    public TextView subtitleText;
    public TextView secondaryActionText;
    public ConstraintLayout dateLayout;
    public ConstraintLayout loadingLayout;
    public TextView countText;
    public ImageButton calendarButton;
    public ImageButton cancelButton;
    public TextView hintText;
    public ButtonListMvvm buttonList;

    /**
     * Besides going into the factory, this view model's authRequired, fileIndication, adult and
     * minor events are observed directly in onActivityCreated.
     */
    public AppointmentFilesViewModel permissionViewModel;

    /**
     * Created in onViewCreated with this fragment, and given every permission result from
     * onRequestPermissionsResult.
     */
    public PermissionsManager permissionHelper;

    /**
     * An AppNavigator built in onViewCreated. The observers call showPelriTix and showReferrals on
     * it.
     */
    public AppNavigator calendarHelper;

    public ErrorManager errorManager;

    public SuccessLogPaths biLogger;

    /**
     * Scoped to this fragment through ViewModelProviders. Its actions, router, tracker, title and
     * message are filled in onActivityCreated before any observer is attached.
     */
    public AppointmentsSubMenuViewModel viewModel;

    public ExpandableServiceProviderDetailsView providerDetailsView;

    public GenericDialogHelper dialogFactory;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_appointment_summary_fragment2, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the view just created, so these lookups work here. The fields must be
        // filled before onActivityCreated attaches listeners and binds data to them.
        subtitleText = (TextView) getView().findViewById(R.id.cancel_approach_detail_text);
        dateLayout = (ConstraintLayout) getView().findViewById(R.id.appointments_summary_date_layout);
        calendarButton = (ImageButton) getView().findViewById(R.id.appointments_summary_add_to_calendar_button);
        cancelButton = (ImageButton) getView().findViewById(R.id.appointments_cancel_button);
        hintText = (TextView) getView().findViewById(R.id.cancel_approach_hint_text);
        providerDetailsView = (ExpandableServiceProviderDetailsView) getView().findViewById(R.id.appointments_summary_provider_expandable_details);
        buttonList = (ButtonListMvvm) getView().findViewById(R.id.appointments_summary_buttons_list);
        titleText = (TextView) getView().findViewById(R.id.appointments_summary_title);
        // Needs the host activity, so it is built only once the fragment is attached.
        calendarHelper = new AppNavigator(getActivity());
        permissionHelper = new PermissionsManager(AppointmentSummaryFragment2.this);
        loadingLayout = (ConstraintLayout) getView().findViewById(R.id.progress_indicator_layout);
        countText = (TextView) getView().findViewById(R.id.file_upload_status_label);
        secondaryActionText= (TextView) getView().findViewById(R.id.file_upload_request_label);

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        new AppNavigator(getActivity());

        // args must be obtained first, because the factory below needs the appointment id from
        // args.currentStep.
        args = (GalsalinDialogViewModel) ViewUtils.createViewModel(getActivity(), GalsalinDialogViewModel.class);

        AppointmentsSubMenuViewModel.Factory factory = new AppointmentsSubMenuViewModel.Factory(errorManager,errorMapper,biLogger, resourceHelper,
                permissionViewModel, args.currentStep.getAppointmentId());

        // The view model is kept for this fragment across recreation. Because of that, the
        // assignments below overwrite its fields each time the activity is created.
        viewModel = ViewModelProviders.of(AppointmentSummaryFragment2.this, factory)
                .get(AppointmentsSubMenuViewModel.class);

        // The arguments bundle must carry the summary parameters under this key. A missing bundle
        // or value fails with a NullPointerException further down.
        ObligationItemModel params = getArguments().getParcelable(
                "EXTRA_GALSALIN_SUMMARY_PARAMS");

        viewModel.actions = params;
        // This holder becomes the view model's router. Its state is computed now from the
        // obligation info, so the expandable details view bound below has data immediately.
        SummaryStateHolder providerDetails = new SummaryStateHolder();
        viewModel.router = providerDetails;
        ExpandableServiceProviderDetails providerInfo = params.getObligationInfo();
        providerDetails.state.setValue(providerDetails.toState(providerInfo));
        (viewModel.tracker = new ButtonListState()).setNames(params.getAttachments());
        viewModel.title.setValue(params.getNote());
        Date date = params.getDate();
        // The message concatenates: day name (EEEE), a space, the day label immediately followed
        // by day and month (dd MMMM), a space, the time label, a space, and the time. For example,
        // 5 March at 14:30 gives "<day> <day label>05 <month> <time label> 14:30".
        String dayName = FormatUtils.formatDateHebrew(date, "EEEE");
        String dayLabel = viewModel.resourceProvider.getString(R.string.appointment_summary_fragment2_day_label);
        String dayAndMonth = FormatUtils.formatDateHebrew(date, "dd MMMM");
        String timeLabel = viewModel.resourceProvider.getString(R.string.appointment_summary_fragment2_time_label);
        String time = FormatUtils.formatDateHebrew(date, "HH:mm");
        viewModel.message.setValue(dayName + " " + dayLabel + dayAndMonth + " " + timeLabel + " " + time);

        // 0 serves as the missing-value default. Only a non-zero timestamp is pushed, and the
        // timestamp observer attached below then receives it.
        long timeStamp = getArguments().getLong("EXTRA_LAST_APPOINTMENT_TIME", 0);

        AppointmentsSubMenuViewModel subMenuViewModel = viewModel;
        Objects.requireNonNull(subMenuViewModel);
        if (timeStamp != 0L) {
            subMenuViewModel.timestamp.setValue(timeStamp);
        }

        //Click listeners
        dateLayout.setOnClickListener(new SummaryClickListener(AppointmentSummaryFragment2.this, 0));
        calendarButton.setOnClickListener(new com.google.android.material.textfield.j_2(this, 15));

        cancelButton.setOnClickListener(new com.google.android.material.textfield.c_2(this, 12));

        // Selection callbacks reach onItemSelected; the other two listener slots are left empty.
        buttonList.setListeners(AppointmentSummaryFragment2.this, null, null);


        // Kind 1 takes SummaryClickListener's default branch, which logs an event and calls
        // checkAge.
        secondaryActionText.setOnClickListener(new SummaryClickListener(AppointmentSummaryFragment2.this,1));

        //Inject data
        providerDetailsView.bindViewModel(viewModel.router,AppointmentSummaryFragment2.this);
        buttonList.bindViewModel(viewModel.tracker, getViewLifecycleOwner());
        // The title comes from the shared args view model, not from the parcelable parameters.
        titleText.setText(args.screenMessage);

        // The calendar button stays only when a display name exists and the type code is exactly
        // "01" or "02". For example, code "03" or a null name hides it. When it stays, its content
        // description uses click_to_dial_x with the name.
        if (viewModel.actions.getDisplayName() == null ||
                !(viewModel.actions.getTypeCode().equals("01") ||  viewModel.actions.getTypeCode().equals("02"))){
             calendarButton.setVisibility(View.GONE);

        } else {
            if(viewModel.actions.getDisplayName() != null) {
                calendarButton.setContentDescription(getString(R.string.click_to_dial_x, viewModel.actions.getDisplayName()));
            }
        }

        // A VT error hides cancel, subtitle and hint but keeps their space (INVISIBLE). The title
        // observer then keeps the hint GONE as well.
        if (args.hasVtError) {
            cancelButton.setVisibility(View.INVISIBLE);
            subtitleText.setVisibility(View.INVISIBLE);
            hintText.setVisibility(View.INVISIBLE);
        }

        // Moves accessibility focus to the title once the screen is set up.
        AccessibilityUtils.requestFocus(titleText);

        // These three events, like the observers below, are bound to the view lifecycle owner and
        // stop when the view is destroyed.
        viewModel.finishEvent.observe(
                getViewLifecycleOwner(),
                new SummaryStateObserver(AppointmentSummaryFragment2.this, 0));
        // pelriTixEvent opens the PelriTix screen for the booking's display name.
        viewModel.pelriTixEvent.observe(
                getViewLifecycleOwner(),
                new SummaryActionObserver(AppointmentSummaryFragment2.this, 0));
        // referralsEvent opens referrals, but only when the router holds provider data.
        viewModel.referralsEvent.observe(
                getViewLifecycleOwner(),
                new SummaryDialogObserver(AppointmentSummaryFragment2.this, 0));
        // Each title value becomes the subtitle text and sets the hint's visibility.
        viewModel.title
                .observe(getViewLifecycleOwner(),
                        new SummaryStateObserver(AppointmentSummaryFragment2.this, 1));
        // The booking's day and hour (set above) show in the date box.
        viewModel.message.observe(getViewLifecycleOwner(), ((TextView) getView().findViewById(R.id.appointments_summary_date_text))::setText);
        // Each timestamp is passed, with the provider-based event title, to
        // CalendarManager.deleteEventAsync.
        viewModel.timestamp
                .observe(getViewLifecycleOwner(),
                        new SummaryActionObserver(AppointmentSummaryFragment2.this, 1));
        // An auth-required event hides the loading layout.
        permissionViewModel.authRequiredEvent
                .observe(getViewLifecycleOwner(),
                        new SummaryDialogObserver(AppointmentSummaryFragment2.this, 1));
        // File indication updates the count text and button label, stores the entity in
        // viewModel.session, and shows the layout.
        permissionViewModel.fileIndicationState
                .observe(getViewLifecycleOwner(),
                        new SummaryStateObserver(AppointmentSummaryFragment2.this, 2));
        // adultEvent starts the file screen for result 1212; minorEvent shows the juvenile
        // disclaimer dialog.
        permissionViewModel.adultEvent
                .observe(getViewLifecycleOwner(),
                        new SummaryActionObserver(AppointmentSummaryFragment2.this, 2));
        permissionViewModel.minorEvent
                .observe(getViewLifecycleOwner(),
                        new SummaryDialogObserver(AppointmentSummaryFragment2.this, 2));

        String doctorCode = args.patientInfo.getDoctorCode();
        int clinicId =  args.patientInfo.getClinicId();

        // Logged once per activity creation, with the clinic id first and the doctor code second.
        BiLogger.logEventWithIds("1671:2487:2884:2886", String.valueOf(clinicId), doctorCode );


    }

    @Override
    public final void onResume() {
        super.onResume();
        String doctorCode = args.patientInfo.getDoctorCode();
        int clinicId =  args.patientInfo.getClinicId();
        AppointmentsSubMenuViewModel subMenuViewModel = viewModel;
        String clinicIdStr = String.valueOf(clinicId);
        boolean edited = args.eligibilityMode;
        Objects.requireNonNull(subMenuViewModel);

        // eligibilityMode selects the edit success screen; otherwise the summary success screen is
        // reported.
        BiLogger.setCurrentScreen(FeatureModule.APPOINTMENTS,
                edited ? ScreenCode.EDIT_APPOINTMENTS_GALSALIN_SUCCESS : ScreenCode.APPOINTMENTS_GALSALIN_SUMMARY_SUCCESS,
                clinicIdStr, doctorCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the file screen refreshes the indication. A null source is sent
        // as an empty string.
        if (requestCode == 1212 && resultCode == Activity.RESULT_OK) {
            AppointmentsSubMenuViewModel appointmentsSubMenuViewModel = viewModel;
            AppointmentFilesViewModel appointmentFilesViewModel = appointmentsSubMenuViewModel.sessionManager;
            String source = appointmentsSubMenuViewModel.source;
            appointmentFilesViewModel.indicateUploadedFiles(source == null ? "" : source, true);
        } else {
            // Other request codes, and non-OK results for 1212, get the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The call to super comes first; the helper then gets the same arrays.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onItemSelected(int index) {
        // The choice is logged before the selection is applied. EXIT_ACTIVITY is the error action
        // handed to selectOption.
        setLandeVex(SuccessLogPaths.SuccessLogEvent.GALSALIN_SUCCESS_CHOOSE);
        args.selectOption(index, ErrorDialogAction.EXIT_ACTIVITY);
    }

    /**
     * Looks up a log path for the event under the plain or edit source, depending on
     * eligibilityMode, and logs it with the clinic id and doctor code. A null or empty path logs
     * nothing.
     */
    public final void setLandeVex(SuccessLogPaths.SuccessLogEvent event) {
        AppointmentsSubMenuViewModel baseViewModelnstance = viewModel;
        int i = args.patientInfo.getClinicId();
        String doctorCode = args.patientInfo.getDoctorCode();
        boolean edited = args.eligibilityMode;

        SuccessLogPaths.AppointmentSource source = edited ?
                SuccessLogPaths.AppointmentSource.GALSALIN_APPOINTMENT_EDIT :
                SuccessLogPaths.AppointmentSource.GALSALIN_APPOINTMENT;
        String path = baseViewModelnstance.analytics.findLogPath(source, event);


        if (!TextUtils.isEmpty(path)) {
            BiLogger.logEventWithIds(path, String.valueOf(i), doctorCode);
        }
    }

    public final void addAppointmentToCalendar() {
        Calendar calendar = Calendar.getInstance();
        // Requires viewModel.actions with a non-null date and router state with a provider title.
        // SummaryStateObserver checks the date before calling this method.
        calendar.setTime(viewModel.actions.getDate());

        // The same title is built in SummaryActionObserver mode 1 for deletion, so both must stay
        // in step.
        String title = getString(R.string.appointment_for_x, viewModel.router.getState().serviceProviderTitleEntry.title.trim());

        // The event has a fixed length of 30 minutes: 30 * 60 * 1000 = 1,800,000 ms, computed as
        // an int and then added to the long start time.
        long endDate = calendar.getTimeInMillis() + 30 * 60 * 1000;

        String placeDetails = viewModel.router.getState().sectionAddressText;


        // The start and end are epoch milliseconds. CalendarResultHandler with kind 1 receives the
        // outcome.
        CalendarManager.addEvent(requireActivity(),
                calendar.getTimeInMillis(),
                endDate, title, placeDetails, new CalendarResultHandler(AppointmentSummaryFragment2.this, 1));
    }
}
