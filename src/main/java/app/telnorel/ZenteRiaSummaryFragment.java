/*
 * Shows a summary of registration details and connects it to two view models. One is a summary
 * model made for this fragment from its arguments; the other is a parent model created from the
 * activity. onViewCreated binds the views and click listeners. onActivityCreated then builds both
 * models and registers observers from this package, each told by a kind number which stream to
 * handle, and these write into the public view fields. A screen view is logged on every resume.
 */
package app.telnorel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.appointment.model.AppointmentData;
import app.norvifen.ZenteRiaViewModel;
import app.babyregistrationsummary.ZenteRiaSummaryViewModel;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.common2.ResourceHelper;
import app.parcel.ViewUtils;
import app.ui4.ClickHandler;

import com.renletix.obnetec.R;
import di.injection.ContentView;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

public class ZenteRiaSummaryFragment extends Fragment implements ContentView {
    public static final int NO_FLAG = 0;
    public Button continueButton;
    public View detailsContainer;
    public TextView emptyStateView;
    public TextView errorView;
    /**
     * This and the other two injected fields are read in onActivityCreated and passed into the
     * summary view-model factory, so they must be set before that call.
     */
    public ErrorMapper analytics;
    public TextView dateView;
    public TextView dueDateView;
    public View headerView;
    public ImageView badgeIcon;
    public ZenteRiaSummaryViewModel viewModel;
    public ImageView statusIcon;
    public ImageView genderIcon;
    public TextView nameView;
    public ErrorManager registrationRepository;
    public TextView titleView;
    public TextView subtitleView;
    /**
     * Created from the activity rather than this fragment; other observers use it for navigation,
     * submission and the address-validity state.
     */
    public ZenteRiaViewModel parentViewModel;
    public ResourceHelper viewModelFactory;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.parentViewModel = (ZenteRiaViewModel) ViewUtils.createViewModel(requireActivity(), ZenteRiaViewModel.class);
        ResourceHelper resourceHelper = this.viewModelFactory;
        Bundle arguments = getArguments();
        // Without arguments the details are null, and the details observer then ignores them.
        AppointmentData appointmentData = getArguments() == null ? null : (AppointmentData) arguments.getParcelable("BABY_REGISTRATION_DETAILS_ENTITY");
        ErrorManager errorManager = this.registrationRepository;
        ErrorMapper errorMapper = this.analytics;
        // ViewModelProviders returns an existing instance for this fragment if there is one, so
        // the factory and its arguments only matter when the model is first created.
        ZenteRiaSummaryViewModel summaryViewModel = ViewModelProviders.of(this, new ZenteRiaSummaryViewModel.Factory(resourceHelper, appointmentData, errorManager, errorMapper)).get(ZenteRiaSummaryViewModel.class);
        this.viewModel = summaryViewModel;
        // The view lifecycle owner is used, so updates stop once the view is destroyed. The
        // observers use views bound in onViewCreated, which runs before onActivityCreated.
        summaryViewModel.details.observe(getViewLifecycleOwner(), new DetailsObserver(this, 0));
        this.viewModel.navigateEvent.observe(getViewLifecycleOwner(), new StateObserver(this, 0));
        this.viewModel.submitEvent.observe(getViewLifecycleOwner(), new VisibilityObserver(this, 0));
        this.viewModel.subtitle.observe(getViewLifecycleOwner(), new DetailsObserver(this, 1));
        this.viewModel.errorText.observe(getViewLifecycleOwner(), new StateObserver(this, 1));
        this.viewModel.errorVisibility.observe(getViewLifecycleOwner(), new VisibilityObserver(this, 1));
        this.viewModel.showDialog.observe(getViewLifecycleOwner(), new DetailsObserver(this, 2));
        // The address-validity result comes from the parent model, but StateObserver writes what
        // it derives into the summary model.
        this.parentViewModel.addressValidityState.observe(getViewLifecycleOwner(), new StateObserver(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_zente_ria_summary, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on each resume, so returning to this screen logs it again.
        BiLogger.logScreen(FeatureModule.BABY_REGISTRATION, ScreenCode.BABY_REGISTRATION_INFO_SUMMARY);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.nameView = (TextView) view.findViewById(R.id.name_view_2);
        this.titleView = (TextView) view.findViewById(R.id.title_view_4);
        this.dateView = (TextView) view.findViewById(R.id.date_view);
        this.genderIcon = (ImageView) view.findViewById(R.id.gender_icon);
        this.emptyStateView = (TextView) view.findViewById(R.id.empty_state_view);
        this.statusIcon = (ImageView) view.findViewById(R.id.status_icon);
        this.badgeIcon = (ImageView) view.findViewById(R.id.badge_icon);
        this.detailsContainer = view.findViewById(R.id.details_container);
        this.dueDateView = (TextView) view.findViewById(R.id.due_date_view);
        this.subtitleView = (TextView) view.findViewById(R.id.subtitle_view_2);
        this.headerView = view.findViewById(R.id.header_view);
        this.continueButton = (Button) view.findViewById(R.id.continue_button);
        this.errorView = (TextView) view.findViewById(R.id.error_view_2);
        // The header and continue button get click handlers with codes 14 and 12; those classes
        // define what each click does.
        this.headerView.setOnClickListener(new com.google.android.material.textfield.c_2(this, 14));
        this.continueButton.setOnClickListener(new ClickHandler(this, 12));
    }
}
