/*
 * Shows the visit type step of appointment booking. It inflates the layout, wires two visit type
 * lists, and lets the observer classes in this package redraw the screen and move on to the next
 * step. onViewCreated must run before onActivityCreated, which the Fragment lifecycle guarantees,
 * because the latter binds views the former looks up. onActivityCreated copies session values from
 * the setup view model into VisitTypeViewModel before it registers observers, so those values are
 * in place before any observer reads them. The adapter callbacks turn a selected key into a
 * VisitType on selectedVisitType, and VisitTypeEventObserver turns that into a fragment
 * transaction.
 */
package app.appointments.visittype;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import accessibility.AccessibilityUtils;
import android.util.TypedValue;

import app.appointments3.AppointmentSetupViewModel;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.common2.TypefaceCache;
import app.parcel.ViewUtils;
import app.ui.appointments2.ObserverDispatcher;

import appointments.visit.ActionRouter;
import appointments.visit.VisitTypeViewModel;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view.ExpandableServiceProviderDetailsView;
import com.renletix.obnetec.ui.custom.visitinstructions.VisitInstructionsViewMvvm;

import androidx.core.content.ContextCompat;
import di.injection.ContentView;

import java.util.Objects;

import navigation.AppNavigator;

import ui.visitinstructions.VisitInstructionsText;

import viewmodel3.ViewModelFactory;

public class AppointmentVisitTypeFragment extends Fragment implements ContentView {
    /**
     * Heading shown above the second list. It is filled from the screen's second title and hidden
     * when that title is empty.
     */
    public TextView commentView;
    /**
     * Holds the screen's second list of visit types through otherVisitTypeAdapter, not visit
     * instructions.
     */
    public RecyclerView instructionsList;
    public VisitTypeAdapter otherVisitTypeAdapter;
    public AppointmentSetupViewModel parentViewModel;
    public ExpandableServiceProviderDetailsView serviceProviderDetails;
    /**
     * Shows the screen's first title under the top title.
     */
    public TextView subtitleView;
    public TextView titleView;
    public VisitInstructionsViewMvvm visitInstructionsView;
    public VisitTypeAdapter visitTypeAdapter;
    public RecyclerView visitTypeList;
    public VisitTypeViewModel viewModel;
    /**
     * Read once in onActivityCreated to build VisitTypeViewModel. Nothing in this class assigns
     * it.
     */
    public ViewModelFactory viewModelFactory;
    public View bannerView;
    /**
     * Constant 0, assigned in the static block below rather than at the declaration.
     * InterceptingClickListener reads it.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Switches the top title between two looks. true gives 18 sp semibold text in the blue colour
     * resource, and false gives 16 sp regular text in grey. VisitTypeStateObserver passes false
     * when the provider details panel is shown and true when it is hidden. It needs an attached
     * context, since fonts and colours are resolved through getContext().
     */
    public void updateTitleStyle(boolean z) {
        float f;
        Typeface typeface;
        int color;
        if (z) {
            f = 18.0f;
            typeface = TypefaceCache.getTypeface(R.font.font_family_cerebri_sans_semibold, getContext());
            color = ContextCompat.getColor(getContext(), R.color.obnetec_blue);
        } else {
            f = 16.0f;
            typeface = TypefaceCache.getTypeface(R.font.font_family_cerebri_sans_regular, getContext());
            color = ContextCompat.getColor(getContext(), R.color.profile_summary_name_gray);
        }
        // Size is given in sp, so it follows the user's font scale setting.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, f);
        this.titleView.setTypeface(typeface, Typeface.NORMAL);
        this.titleView.setTextColor(color);
        AccessibilityUtils.applyTo(this.titleView);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The setup view model is requested with the host activity, not this fragment, as owner.
        // It gets a new navigator built on that activity each time this method runs.
        AppointmentSetupViewModel appointmentSetupViewModel = (AppointmentSetupViewModel) ViewUtils.createViewModel(requireActivity(), AppointmentSetupViewModel.class);
        this.parentViewModel = appointmentSetupViewModel;
        appointmentSetupViewModel.setNavigator(new AppNavigator(requireActivity()));
        // VisitTypeViewModel is scoped to this fragment and built through viewModelFactory.
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(VisitTypeViewModel.class);
        String sessionId = this.parentViewModel.sessionData.getSessionId();
        int visitCode = this.parentViewModel.sessionData.getVisitCode();
        VisitTypeViewModel visitTypeViewModel = this.viewModel;
        AppointmentSetupViewModel appointmentSetupViewModel2 = this.parentViewModel;
        boolean isUpdateMode = appointmentSetupViewModel2.isUpdateMode;
        boolean isRegistrationPending = appointmentSetupViewModel2.isRegistrationPending;
        Boolean pendingConfirmation = appointmentSetupViewModel2.sessionData.getPendingConfirmation();
        // These copies must be set before the observers below are registered.
        // VisitTypeEventObserver reads pendingConfirmation and flagged to pick the screen state,
        // and reads visitCode, visitReference and editMode for click tracking.
        visitTypeViewModel.visitCode = visitCode;
        visitTypeViewModel.visitReference = sessionId;
        visitTypeViewModel.editMode = isUpdateMode;
        visitTypeViewModel.flagged = isRegistrationPending;
        visitTypeViewModel.pendingConfirmation = pendingConfirmation;
        // Created before bindViewModel uses it on the next lines, and before an instructions
        // update calls setInstructions on it.
        visitTypeViewModel.instructionsNavigator = new VisitInstructionsText(new ActionRouter(visitTypeViewModel, 0));
        this.serviceProviderDetails.bindViewModel(this.parentViewModel.errorHandler, this);
        this.visitInstructionsView.bindViewModel(this.viewModel.instructionsNavigator, this);
        this.visitInstructionsView.setTitle(getString(R.string.before_appointment_title));
        // Every observer uses the view lifecycle owner, so it is dropped when the view is
        // destroyed. When onActivityCreated runs again for a new view, LiveData redelivers the
        // latest value to the new observer.
        this.parentViewModel.visitTypesEnabledState.observe(getViewLifecycleOwner(), new VisitTypeStateObserver(this, 0));
        this.parentViewModel.visitInstructionsState.observe(getViewLifecycleOwner(), new VisitTypeEventObserver(this, 0));
        // visibleLiveData is set true or false by the instructions observer, depending on whether
        // any instructions arrived.
        this.viewModel.visibleLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 4));
        this.viewModel.navigationEvents.observe(getViewLifecycleOwner(), new VisitTypeStateObserver(this, 1));
        this.viewModel.selectedVisitType.observe(getViewLifecycleOwner(), new VisitTypeEventObserver(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        String sessionId = this.parentViewModel.sessionData.getSessionId();
        int visitCode = this.parentViewModel.sessionData.getVisitCode();
        VisitTypeViewModel visitTypeViewModel = this.viewModel;
        String visitCodeText = String.valueOf(visitCode);
        boolean isUpdateMode = this.parentViewModel.isUpdateMode;
        // Throws NullPointerException if onActivityCreated has not yet set viewModel.
        Objects.requireNonNull(visitTypeViewModel);
        // Reports the screen to BiLogger on every resume, using the edit screen code when the
        // setup is in update mode. The visit code is sent as text, so 42 becomes "42".
        BiLogger.setCurrentScreen(FeatureModule.APPOINTMENTS, isUpdateMode ? ScreenCode.EDIT_APPOINTMENT_VISIT_TYPES_AND_INSTRUCTIONS : ScreenCode.APPOINTMENTS_VISIT_TYPES_AND_INSTRUCTIONS, visitCodeText, sessionId);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.serviceProviderDetails = (ExpandableServiceProviderDetailsView) view.findViewById(R.id.serviceProviderExpandedLayout);
        this.visitInstructionsView = (VisitInstructionsViewMvvm) view.findViewById(R.id.visitInstructionsLayout);
        this.titleView = (TextView) view.findViewById(R.id.tvTopTitle);
        this.bannerView = view.findViewById(R.id.cvBanner);
        this.visitTypeList = (RecyclerView) view.findViewById(R.id.visitTypeList);
        this.subtitleView = (TextView) view.findViewById(R.id.tvFirstTitle);
        this.commentView = (TextView) view.findViewById(R.id.tvSecondTitle);
        this.instructionsList = (RecyclerView) view.findViewById(R.id.instructionsList);
        // Both adapters share one behaviour. The selected string is a key into visitTypesByName,
        // which the instructions observer fills only with eligible visit types keyed by code. The
        // VisitType found there is set on selectedVisitType.
        this.visitTypeAdapter = new VisitTypeAdapter(new VisitTypeAdapter.VisitTypeClickListener() {
            @Override
            public void onCodeSelected(String str) {
                AppointmentVisitTypeFragment.this.viewModel.selectedVisitType.setValue(AppointmentVisitTypeFragment.this.viewModel.visitTypesByName.get(str));
            }
        });
        this.otherVisitTypeAdapter = new VisitTypeAdapter(new VisitTypeAdapter.VisitTypeClickListener() {
            @Override
            public void onCodeSelected(String str) {
                AppointmentVisitTypeFragment.this.viewModel.selectedVisitType.setValue(AppointmentVisitTypeFragment.this.viewModel.visitTypesByName.get(str));
            }
        });
        this.visitTypeList.setAdapter(this.visitTypeAdapter);
        this.instructionsList.setAdapter(this.otherVisitTypeAdapter);
        // Each list gets its own vertical LinearLayoutManager, because a RecyclerView lays out
        // nothing until one is set.
        this.visitTypeList.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.instructionsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Setting a listener makes the banner clickable, so its taps are consumed by the shared
        // listener, which only traces and logs.
        this.bannerView.setOnClickListener(InterceptingClickListener.appointmentClick);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.activity_second_stage_of_appintment_booking, viewGroup, false);
    }
}
