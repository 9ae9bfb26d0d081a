/*
 * Screen with two InsuranceCoverageLayout cards bound to the primary and secondary states of a
 * MenuViewModel. Setup is spread across the lifecycle: onCreate reads flags and a name from the
 * arguments, onCreateView inflates the layout, onViewCreated finds the views, and
 * onActivityCreated builds the view models, binds the cards and attaches the observer classes by
 * kind. Those observers change this fragment's public fields, such as the two dialogs and the
 * loading view. The back press feeds the same loginVisible event that drives the leave dialog.
 */
package app.insurance2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.norvifen.ZenteRiaViewModel;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.common2.ResourceHelper;
import errordialog.ErrorManager;
import app.menu.MenuViewModel;
import app.parcel.ViewUtils;
import app.servertime.ServerClock;
import app.ui4.ClickHandler;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.zenteria.insurancecoverage.view.InsuranceCoverageLayout;

import form.FormState;

import di.injection.ContentView;

import errormapping.ErrorMapper;

import listeners.ResultListener;

import java.util.List;
import java.util.Objects;

import ui.dialog2.CustomDialog;

public class InsuranceCoverageFragment extends Fragment implements ContentView, ResultListener {
    /**
     * navigator, tokenProvider and viewModelFactory go into MenuViewModel.Factory but are not
     * assigned here, so they must be set before onActivityCreated runs.
     */
    public ErrorMapper navigator;
    public ServerClock analytics;
    /**
     * Owned by ButtonStateObserver kind 0, which builds it once and then reuses it.
     */
    public CustomDialog multiDialog;
    /**
     * Owned by DialogObserver kind 1; a new dialog replaces it each time one is shown.
     */
    public CustomDialog singleDialog;
    public ResourceHelper viewModelFactory;
    public Button continueButton;
    public InsuranceCoverageLayout coverageLayoutOne;
    public InsuranceCoverageLayout coverageLayoutTwo;
    public boolean isStandingOrderActivated;
    public boolean isEligibleForObnetecFund;
    public ZenteRiaViewModel insuranceRepository;
    public TextView accessibilityText;
    public boolean canRegisterFromBirthDate;
    public TextView loadingView;
    public String babyName;
    public MenuViewModel viewModel;
    public ErrorManager tokenProvider;
    public static final int REQUEST_CODE = 0;

    /**
     * Static so the observers can call it. startActivity throws ActivityNotFoundException when no
     * app handles the VIEW intent for the URL.
     */
    public static void openUrl(InsuranceCoverageFragment insuranceCoverageFragment, String str) {
        Objects.requireNonNull(insuranceCoverageFragment);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(str));
        insuranceCoverageFragment.startActivity(intent);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.insuranceRepository = (ZenteRiaViewModel) ViewUtils.createViewModel(getActivity(), ZenteRiaViewModel.class);
        // ViewModelProviders keeps the MenuViewModel across configuration changes, so the factory
        // and its argument flags matter only the first time the model is created.
        this.viewModel = ViewModelProviders.of(this, new MenuViewModel.Factory(this.viewModelFactory, this.isStandingOrderActivated, this.isEligibleForObnetecFund, this.canRegisterFromBirthDate, this.tokenProvider, this.navigator)).get(MenuViewModel.class);
        // Binding needs the cards found in onViewCreated, which runs before this method.
        this.coverageLayoutOne.bindViewModel(this, this.viewModel.primaryState);
        this.coverageLayoutTwo.bindViewModel(this, this.viewModel.secondaryState);
        // Observers use the view lifecycle owner, so they stop receiving updates when the view is
        // destroyed.
        this.viewModel.primaryState.toastMessage.observe(getViewLifecycleOwner(), new DialogObserver(this, 0));
        this.viewModel.secondaryState.toastMessage.observe(getViewLifecycleOwner(), new ClickedValueObserver(this, 0));
        this.viewModel.loginVisible.observe(getViewLifecycleOwner(), new ButtonStateObserver(this, 0));
        this.viewModel.guestVisible.observe(getViewLifecycleOwner(), new DialogObserver(this, 1));
        this.viewModel.primaryState.visible.observe(getViewLifecycleOwner(), new ClickedValueObserver(this, 1));
        this.viewModel.navigateEvent.observe(getViewLifecycleOwner(), new ButtonStateObserver(this, 1));
        this.viewModel.showDialogEvent.observe(getViewLifecycleOwner(), new DialogObserver(this, 2));
    }

    @Override
    public final boolean onBackPressed() {
        boolean z;
        MenuViewModel menuViewModel = this.viewModel;
        // Returns false when loginVisible is already true, or when the first two primary items and
        // the first secondary item are all hidden. Otherwise it raises loginVisible, which
        // ButtonStateObserver shows as multiDialog, and returns true. Example: primary items
        // [hidden, visible] give true and the dialog; a second press while the flag is still true
        // gives false.
        Boolean value = menuViewModel.loginVisible.getValue();
        if (value != null && value.booleanValue()) {
            return false;
        }
        List<FormState> value2 = menuViewModel.primaryState.items.getValue();
        List<FormState> value3 = menuViewModel.secondaryState.items.getValue();
        if ((value2 == null || value2.size() < 1 || !value2.get(0).isVisible) && ((value2 == null || value2.size() < 2 || !value2.get(1).isVisible) && (value3 == null || value3.size() < 1 || !value3.get(0).isVisible))) {
            z = false;
        } else {
            menuViewModel.loginVisible.setValue(Boolean.TRUE);
            z = true;
        }
        return z;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments the flags stay false and babyName stays null.
        if (arguments != null) {
            this.isStandingOrderActivated = arguments.getBoolean("IS_STANDING_ORDER_ACTIVATED_BUNDLE");
            this.isEligibleForObnetecFund = arguments.getBoolean("IS_ELIGIBLE_FOR_OBNETEC_FUND_BUNDLE");
            this.babyName = arguments.getString("BABY_NAME_BUNDLE");
            this.canRegisterFromBirthDate = arguments.getBoolean("IS_POSSIBLE_TO_REGISTER_FROM_BIRTH_DATE");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_insurance_coverage, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen is logged and the page description is announced on every resume, not only the
        // first.
        BiLogger.logScreen(FeatureModule.BABY_REGISTRATION, ScreenCode.BABY_REGISTRATION_SELECT_INSURANCE);
        TextView textView = this.accessibilityText;
        textView.announceForAccessibility(textView.getText());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.coverageLayoutOne = (InsuranceCoverageLayout) view.findViewById(R.id.insurance_coverage_inside_card);
        this.coverageLayoutTwo = (InsuranceCoverageLayout) view.findViewById(R.id.insurance_coverage_outside_card);
        this.continueButton = (Button) view.findViewById(R.id.insurance_coverage_continue_button);
        this.loadingView = (TextView) view.findViewById(R.id.text_view_loading);
        this.accessibilityText = (TextView) view.findViewById(R.id.page_description);
        this.continueButton.setOnClickListener(new ClickHandler(this, 13));
    }
}
