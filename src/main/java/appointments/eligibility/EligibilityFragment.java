/*
 * Shows an eligibility prompt with a provider card, texts, an icon and two buttons, then either
 * ends the hosting activity or continues into appointment setup. onViewCreated binds the views and
 * click handlers. onActivityCreated, which runs after it, creates an AppointmentSetupViewModel
 * against the activity and a fragment-scoped EligibilityViewModel, copies the arguments into the
 * latter and registers ActionObserver, HeaderTextObserver and StatusObserver instances that push
 * LiveData values into the views. Both button handlers branch on eligibilityViewModel.eligible.
 * Every exit through the activity goes via finishWithResult.
 */
package appointments.eligibility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.parcel.ViewUtils;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import com.renletix.obnetec.ui.custom.CustomWhiteButtonNew;
import com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view.ExpandableServiceProviderDetailsView;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;

import app.common2.AppUtils;

import java.util.Objects;

import javax.inject.Inject;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import app.juniper.ConnectionStrength;

import di.injection.ContentView;

import app.appointments3.AppointmentSetupViewModel;

import app.eligibility.EligibilityViewModel;

import app.appointments.tracking.CalendarLogPaths;

import okhttp.tracing.ClickTrace;

import navigation.AppNavigator;

import viewmodel3.ViewModelFactory;

public class EligibilityFragment extends Fragment implements ContentView {

    // Result codes
    public static final int RESULT_BACK = 2;
    /**
     * Sent by the end button when eligible is false.
     */
    public static final int RESULT_END = 3;
    /**
     * Default status when ARG_APPOINTMENT_SCREEN_RESULT is missing; ActionObserver replaces it
     * with RESULT_BACK before finishing, so -111 itself never reaches finishWithResult from that
     * path.
     */
    public static final int EXPLICIT_CANCELLATION_RETURN_CODE = -111;

    // Arguments
    private static final String ARG_APPOINTMENT_SCREEN_RESULT = "ARG_APPOINTMENT_SCREEN_RESULT";
    private static final String ARG_SAME_FIELD_APPOINTMENT = "ARG_SAME_FIELD_APPOINTMENT";
    private static final String ARG_WHITE_BUTTON_TEXT = "ARG_WHITE_BUTTON_TEXT";
    private static final String ARG_BLUE_BUTTON_TEXT = "ARG_BLUE_BUTTON_TEXT";
    private static final String ARG_TITLE ="ARG_TITLE";

    // VIEW
    public ExpandableServiceProviderDetailsView providerDetailsView;
    /**
     * All view fields stay null until onViewCreated assigns them; the observers and click handlers
     * dereference them without checks.
     */
    public TextView titleView;
    public TextView subtitleView;
    public CustomWhiteButtonNew primaryButton;
    public Button secondaryButton;
    public ImageView iconView;

    // VIEW MODELS
    public AppointmentSetupViewModel appointmentsViewModel;
    /**
     * Both view models are assigned in onActivityCreated, so the handlers and observers that use
     * them assume it has run.
     */
    public EligibilityViewModel eligibilityViewModel;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_eligibility, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //
        // Setting up the AppointmentSetupViewModel: Service provider details && Navigator
        //
        appointmentsViewModel = (AppointmentSetupViewModel) ViewUtils.createViewModel(getActivity(), AppointmentSetupViewModel.class);
        appointmentsViewModel.setNavigator(new AppNavigator(getActivity()));

        //
        // Setting up the internal EligibilityViewModel: eligibility check && content
        //
        eligibilityViewModel = ViewModelProviders.of(this, viewModelFactory).get(EligibilityViewModel.class);

        // Setting up provider details
        providerDetailsView.bindViewModel(appointmentsViewModel.errorHandler, getActivity());
        // eligibleLiveData is set before StatusObserver kind 0 is registered below; LiveData still
        // delivers this latest value to that observer once it is active, so the icon and buttons
        // reflect appointmentsViewModel.isLoading on first display.
        eligibilityViewModel.eligibleLiveData.setValue(appointmentsViewModel.isLoading);

        //
        // Receiving arguments
        //
        if (savedInstanceState == null) {
            // Arguments are read only when savedInstanceState is null, that is on first creation,
            // so a recreated fragment does not reapply them.
            Bundle args = getArguments();
            if (args != null) {

                String title = args.getString(ARG_TITLE);
                String blueButtonText = args.getString(ARG_BLUE_BUTTON_TEXT);
                String whiteButtonText = args.getString(ARG_WHITE_BUTTON_TEXT);
                boolean sameFieldAppointment = args.getBoolean(ARG_SAME_FIELD_APPOINTMENT);

                int appointmentScreenResult = args.getInt(ARG_APPOINTMENT_SCREEN_RESULT, EXPLICIT_CANCELLATION_RETURN_CODE);

                eligibilityViewModel.eligible = sameFieldAppointment;
                eligibilityViewModel.statusCode = appointmentScreenResult;
                // Each text is posted only when non-empty, leaving the bound view unchanged
                // otherwise: the title goes to buttonLiveData and appears in subtitleView, the
                // blue button text goes to titleLiveData and appears on secondaryButton, and the
                // white button text goes to messageLiveData and appears as primaryButton's
                // underline text.
                if (!AppUtils.isNullOrEmpty(title)) {
                    eligibilityViewModel.buttonLiveData.setValue(title);
                }
                if (!AppUtils.isNullOrEmpty(blueButtonText)) {
                    eligibilityViewModel.titleLiveData.setValue(blueButtonText);
                }
                if (!AppUtils.isNullOrEmpty(whiteButtonText)) {
                    eligibilityViewModel.messageLiveData.setValue(whiteButtonText);
                }
            }
        }

        //
        // Setting up header && action observers
        //
        appointmentsViewModel.visitTypesEnabledState.observe(getViewLifecycleOwner(), new ActionObserver(this, 0));
        // These two observers are tied to this fragment's view lifecycle.
        appointmentsViewModel.visitTitleState.observe(getViewLifecycleOwner(), new HeaderTextObserver(this, 0));

        //
        // Setting up body && action observers
        //
        eligibilityViewModel.eligibleLiveData.observe(getViewLifecycleOwner(), new StatusObserver(this, 0));
        // Values come from onContinueButtonClick; ActionObserver kind 1 turns true into loading
        // setup (strong connection) or RESULT_BACK, and false into finishing with statusCode.
        eligibilityViewModel.loadingLiveData.observe(getViewLifecycleOwner(), new ActionObserver(this, 1));
        eligibilityViewModel.buttonLiveData.observe(getViewLifecycleOwner(), new HeaderTextObserver(this, 1));
        eligibilityViewModel.titleLiveData.observe(getViewLifecycleOwner(), new StatusObserver(this, 1));
        eligibilityViewModel.messageLiveData.observe(getViewLifecycleOwner(), new ActionObserver(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen code depends on appointmentsViewModel.isLoading: true reports
        // APPOINTMENTS_ELIGIBILITY_CODE_25 and false reports APPOINTMENTS_ELIGIBILITY; the member
        // code is passed as its decimal string.
        String memberId = appointmentsViewModel.sessionData.getMemberId();
        String memberIdCodeText = String.valueOf(appointmentsViewModel.sessionData.getMemberIdCode());
        boolean isLoading = appointmentsViewModel.isLoading;
        Objects.requireNonNull(eligibilityViewModel);
        // Update log screen info
        BiLogger.setCurrentScreen(FeatureModule.APPOINTMENTS,
                isLoading ? ScreenCode.APPOINTMENTS_ELIGIBILITY_CODE_25 : ScreenCode.APPOINTMENTS_ELIGIBILITY,
                memberIdCodeText, memberId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        providerDetailsView = view.findViewById(R.id.service_provider_details_expandable);
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.content);
        primaryButton = view.findViewById(R.id.btn_proceed_to_appointment_setup);
        secondaryButton = view.findViewById(R.id.btn_cancel);
        iconView = view.findViewById(R.id.image_view_icon);
        // Each handler runs between ClickTrace.onClickEnter and onClickExit; the finally block
        // makes the exit call happen even if the handler throws.
        primaryButton.setOnClickListener(v -> {
            ClickTrace.onClickEnter(v);
            try {
                onContinueButtonClick();
            } finally {
                ClickTrace.onClickExit();
            }
        });
        secondaryButton.setOnClickListener(v -> {
            ClickTrace.onClickEnter(v);
            try {
                onEndButtonClick();
            } finally {
                ClickTrace.onClickExit();
            }
        });
    }

    /**
     * When eligible, logs the cancel event and fires closeScreenEvent with a null value, leaving
     * the closing to whoever observes it. Otherwise it tracks the end event, choosing the CODE25
     * variant when isEligible() is true, and finishes with RESULT_END (3).
     */
    private void onEndButtonClick() {
        if (eligibilityViewModel.eligible) {
            appointmentsViewModel.sendCommonEvent(CalendarLogPaths.CalendarLogEvent.SAME_FIELD_APPOINTMENT_NON_BLOCK_POPUP_CANCEL_CLICK);
            appointmentsViewModel.closeScreenEvent.setValue(null);
        } else {
            final int mCode = appointmentsViewModel.sessionData.getMemberIdCode();
            final String mMember = appointmentsViewModel.sessionData.getMemberId();
            eligibilityViewModel.trackEvent(!eligibilityViewModel.isEligible() ? CalendarLogPaths.CalendarLogEvent.ELIGIBILITY_END_BUTTON
                    : CalendarLogPaths.CalendarLogEvent.ELIGIBILITY_END_BUTTON_CODE25, mCode, mMember);
            finishWithResult(RESULT_END);
        }
    }

    /**
     * When eligible, logs the continue event, sets isCommonEditMode and loads appointment setup
     * directly. Otherwise it posts appointmentsViewModel.isLoading to loadingLiveData, which
     * reaches ActionObserver kind 1 synchronously while the view is active. That observer's load
     * or finish therefore runs before the set-another-appointment event is tracked.
     */
    private void onContinueButtonClick() {
        if (eligibilityViewModel.eligible) {
            appointmentsViewModel.sendCommonEvent(CalendarLogPaths.CalendarLogEvent.SAME_FIELD_APPOINTMENT_NON_BLOCK_POPUP_CONTINUE_CLICK);
            appointmentsViewModel.isCommonEditMode = true;
            appointmentsViewModel.loadAppointmentSetup();
        } else {
            final boolean mLoading = appointmentsViewModel.isLoading;
            final int mCode = appointmentsViewModel.sessionData.getMemberIdCode();
            final String mMember = appointmentsViewModel.sessionData.getMemberId();
            eligibilityViewModel.loadingLiveData.setValue(mLoading);
            eligibilityViewModel.trackEvent(!eligibilityViewModel.isEligible() ? CalendarLogPaths.CalendarLogEvent.ELIGIBILITY_SET_ANOTHER_APPOINTMENT
                    : CalendarLogPaths.CalendarLogEvent.ELIGIBILITY_SET_ANOTHER_APPOINTMENT_25, mCode, mMember);
        }
    }



    /**
     * Does nothing when the fragment is detached. With a STRONG connection and the continue menu
     * item as entry point, it starts EvroNoActivity with the member id and code instead of setting
     * a result, so status is ignored there. Example: status 3 on a WEAK connection yields
     * setResult(RESULT_OK, createResultIntent(3)). Both branches finish the activity.
     */
    public final void finishWithResult(int status) {
        final Activity activity = getActivity();
        if (activity == null) { return; }
        if (eligibilityViewModel.getConnectionStrength() == ConnectionStrength.STRONG
                && appointmentsViewModel.sessionData.getEntryPointId() == R.id.menu_item_continue) {
            // Launch recent doctors
            Intent intent = new Intent(activity, EvroNoActivity.class);
            intent.putExtra("EXTRA_MEMBER_ID_CODE", appointmentsViewModel.sessionData.getMemberIdCode());
            intent.putExtra("EXTRA_MEMBER_ID", appointmentsViewModel.sessionData.getMemberId());
            startActivity(intent);
        } else {
            // Finish with code
            activity.setResult(Activity.RESULT_OK, PelriTixActivity.createResultIntent(status));
        }
        activity.finish();
    }
}
