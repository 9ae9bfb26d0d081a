/*
 * Shows service provider details for a member inside an activity-wide flow. onCreateView inflates
 * the layout, and onViewCreated finds the views and wires the two buttons. onActivityCreated,
 * which runs after the views exist, gets an activity-scoped GalsalinDialogViewModel, builds a
 * fragment-scoped DoctorDetailsViewModel from its patient info, binds the details view and starts
 * observing loading state and error text. onResume reports the current screen from that
 * eligibility view model, and finishWithResult ends the flow either by starting another activity
 * or by returning a result.
 */
package app.ui.appointments2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.c_2;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view.ExpandableServiceProviderDetailsView;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.ui4.ClickHandler;
import doctordetails2.DoctorDetailsViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import di.injection.ContentView;
import app.juniper.ConnectionStrength;
import navigation.AppNavigator;
import galrito.GalsalinDialogViewModel;
import app.appointments.tracking.CalendarLogPaths;
import viewmodel3.ViewModelFactory;

import java.util.Objects;

public class ServiceProviderDetailsFragment extends Fragment implements ContentView {
    /**
     * Passed unchanged into DoctorDetailsViewModel.Factory together with repository and
     * resourceProvider. None of the three is assigned in this class, so the factory receives
     * whatever values they hold when onActivityCreated runs.
     */
    public CalendarLogPaths factory;
    public Button primaryButton;
    public Button secondaryButton;
    /**
     * Assigned in onViewCreated and later overwritten by ObserverDispatcher kind 0 whenever the
     * error text is non-empty.
     */
    public TextView headerText;
    /**
     * Used as the dispatcher kind for errorText, which selects the branch that writes headerText;
     * changing this value reroutes that observer.
     */
    public static final int MODE = 0;
    public ExpandableServiceProviderDetailsView detailsView;
    public GalsalinDialogViewModel viewModel;
    /**
     * Used by the activity-scoped provider, which calls it only when the activity has no
     * GalsalinDialogViewModel yet.
     */
    public ViewModelFactory viewModelFactory;
    public DoctorDetailsViewModel eligibilityViewModel;
    public ErrorManager repository;
    public ErrorMapper resourceProvider;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_service_provider_details, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.detailsView = view.findViewById(R.id.expandable_service_provider);
        this.primaryButton = view.findViewById(R.id.pb_doctor_details_continue);
        this.headerText = view.findViewById(R.id.tv_doctor_details_title);
        this.secondaryButton = view.findViewById(R.id.pb_doctor_details_cancel);
        // Both listeners are built with this fragment and an integer kind, 11 for the primary
        // button and 8 for the secondary one.
        this.primaryButton.setOnClickListener(new c_2(this, 11));
        this.secondaryButton.setOnClickListener(new ClickHandler(this, 8));
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // GalsalinDialogViewModel is scoped to requireActivity() rather than to this fragment, so its patientInfo
        // and errorText come from that shared scope.
        this.viewModel = ViewModelProviders.of(requireActivity(), this.viewModelFactory).get(GalsalinDialogViewModel.class);
        String memberId = this.viewModel.patientInfo.getMemberId();
        int memberIdCode = this.viewModel.patientInfo.getMemberIdCode();
        // memberIdCode and memberId come from the shared view model, so the eligibility view model
        // is built for the member the activity holds. The fragment-scoped provider calls the
        // factory only when no instance exists yet and otherwise reuses the existing one.
        this.eligibilityViewModel = ViewModelProviders.of(this, new DoctorDetailsViewModel.Factory(this.viewModel.sessionRepository, new AppNavigator(requireActivity()), this.factory, memberIdCode, memberId, this.repository, this.resourceProvider)).get(DoctorDetailsViewModel.class);
        this.detailsView.bindViewModel(this.eligibilityViewModel.loader, requireActivity());
        this.eligibilityViewModel.loadingLiveData.observe(this, new app.ui.observers.ObserverDispatcher(this, 3));
        // errorText is observed with the view lifecycle owner, unlike loadingLiveData, which uses
        // this fragment.
        this.viewModel.errorText.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, MODE));
    }

    @Override
    public final void onResume() {
        super.onResume();
        DoctorDetailsViewModel doctorDetailsViewModel = this.eligibilityViewModel;
        Objects.requireNonNull(doctorDetailsViewModel);
        // pageIndex is reported as text. requireNonNull fails if onResume runs before
        // onActivityCreated has assigned eligibilityViewModel.
        BiLogger.setCurrentScreen(FeatureModule.APPOINTMENTS, ScreenCode.APPOINTMENTS_ELIGIBILITY, String.valueOf(doctorDetailsViewModel.pageIndex), doctorDetailsViewModel.pageName);
    }

    // Strong members coming from the chosen-doctor screen go on to recent doctors; others return the result to the caller.
    public final void finishWithResult(int result) {
        Activity activity = requireActivity();
        if (activity != null) {
            if (this.viewModel.getMemberLevel() == ConnectionStrength.STRONG && this.viewModel.patientInfo.getEntryPointId() == R.id.nav_chosen_doctor) {
                // For example, a STRONG member whose entry point is nav_chosen_doctor starts
                // EvroNoActivity with the member id code and id as extras, while any other level
                // or entry point returns RESULT_OK.
                Intent intent = new Intent(activity, EvroNoActivity.class);
                intent.putExtra("EXTRA_MEMBER_ID_CODE", this.viewModel.patientInfo.getMemberIdCode());
                intent.putExtra("EXTRA_MEMBER_ID", this.viewModel.patientInfo.getMemberId());
                startActivity(intent);
            } else {
                // The result code travels inside the intent built by
                // createResultIntent.
                activity.setResult(Activity.RESULT_OK, PelriTixActivity.createResultIntent(result));
            }
            // The activity finishes in both branches; when requireActivity() returns null nothing happens at
            // all.
            activity.finish();
        }
    }
}
