/*
 * Runs the magnetic-card flow around a BelnoDorViewModel: onCreate assembles the error presenter,
 * view-model providers and fragment factory before the base class is created, and
 * onPostCreateSetup loads member remarks and subscribes to the view model's events. Observers
 * bound to this activity react to those events, and fragments are swapped into the container
 * through showFragment. Results from launched screens and the back key are passed back to the view
 * model or the visible fragment.
 */
package com.renletix.obnetec.ui.magnetic_card;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseActivity;

import app.startup.CallbackDispatcher;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import com.renletix.obnetec.R;

import viewmodel3.ViewModelFactory;

import customerinfo.FamilyColorsMapper;

import di.injection.AppComponent;
import di.injection.ComponentProvider;

import errordialog.ErrorDialogPresenter;
import errordialog.ErrorManager;

import app.errordialog.ErrorDialogFactory;
import app.errordialog.ErrorDialogResolver;

import errormapping.ErrorMapper;
import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;

import app.cyvira.BelnoDorEventObserver;
import app.cyvira.BelnoDorFragmentFactory;
import app.cyvira.BelnoDorNavigationObserver;
import app.cyvira.BelnoDorScreenObserver;
import app.cyvira.BelnoDorViewModel;
import app.cyvira.BelnoDorViewModelProvider;

import app.family.FamilyMembersRepository;

import listeners.ResultListener;

import app.profile2.ProfileHolder;

import app.juniper.JuniperSessionStore;

import app.appointments3.ConsumeTouchListener;

import app.update.InAppUpdateManager;

/**
 * Builds its collaborators by hand from the application's AppComponent and hosts the magnetic-card
 * fragments through BelnoDorFragmentFactory.
 */
public class BelnoDorActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;

    public ConstraintLayout contentLayout;

    public LottieAnimationView loadingAnimation;
    public MutableLiveData<Boolean> loadingState;

    public BelnoDorViewModel viewModel;

    public ErrorManager errorManager;
    public ErrorDialogPresenter errorDialogPresenter;

    public FragmentFactory fragmentFactory;
    public BelnoDorViewModelProvider viewModelProvider;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // The Application must implement ComponentProvider and return an AppComponent, or these
        // casts throw ClassCastException.
        final AppComponent appComponent = (AppComponent) ((ComponentProvider) getApplication()).getComponent();

        userInteractionDispatcher = appComponent.userInteractionDispatcherProvider.get();
        environmentDispatcher = appComponent.environmentDispatcherProvider.get();
        environmentTextController = appComponent.environmentTextControllerProvider.get();

        appComponent.familyMembersRepositoryProvider.get();
        FamilyMembersRepository familyMembersRepository = appComponent.familyMembersRepositoryProvider.get();

        ProfileHolder profileHolder = new ProfileHolder(
                appComponent.resourceHelperProvider.get()
        );
        FamilyColorsMapper familyColorsMapper = new FamilyColorsMapper();
        JuniperSessionStore localStorage = appComponent.juniperSessionStoreProvider.get();
        new FamilyMembersColorsProvider(familyMembersRepository, profileHolder, familyColorsMapper, localStorage);

        errorManager = appComponent.errorManager();
        new ErrorMapper();
        errorDialogPresenter = new ErrorDialogPresenter(new ErrorDialogResolver(
                appComponent.logoutManagerProvider.get(),
                new ErrorDialogFactory(),
                new InAppUpdateManager(appComponent.application)
        ));

        // The activity's own view model comes from this provider; the fragment factory receives a
        // second provider built on the same view-model factory.
        viewModelProvider = new BelnoDorViewModelProvider(appComponent
                .viewModelFactoryProvider.get());
        // BelnoDorFragmentFactory needs constructor arguments, so fragments must be created
        // through it rather than through the default no-argument path.
        fragmentFactory = new BelnoDorFragmentFactory(new BelnoDorViewModelProvider(appComponent
                .viewModelFactoryProvider.get()),
                new ViewModelFactory(
                        appComponent.viewModelFactoryProvider.get()
                ),
                new GetAuthenticatedUser(),
                appComponent.resourceHelperProvider.get(),
                appComponent.bundleHolderProvider.get(),
                appComponent.errorManager(),
                new ErrorMapper(),
                appComponent.addressDataSource()
        );
        // Must be set before super.onCreate, because that call restores saved fragments and the
        // FragmentManager creates them through the factory set at that moment; set later, restored
        // fragments would go through the no-argument path.
        getSupportFragmentManager().setFragmentFactory(fragmentFactory);

        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        // This activity-level flag starts false and becomes true at the end; the observers watch
        // the view model's own loadingState instead.
        loadingState = new MutableLiveData<>();
        loadingState.setValue(false);

        setContentView(R.layout.magnetic_card_activity_container);

        setSupportActionBar(findViewById(R.id.toolbar));

        contentLayout = findViewById(R.id.contentLayout);
        loadingAnimation = findViewById(R.id.loadingAnimation);

        ImageView imLogo = findViewById(R.id.imLogo);
        imLogo.setAlpha(1.0f);

        loadingAnimation.setAnimation(R.raw.loading_inner);
        loadingAnimation.setRepeatCount(LottieDrawable.INFINITE);
        loadingAnimation.loop(true);

        contentLayout.setOnTouchListener(ConsumeTouchListener.belnoDorTouchBlocker);

        // A missing code falls back to INITIAL_STATE, 0, and a missing member id to null; both are
        // stored on the view model and also passed directly to fetchRemarks.
        int code = getIntent().getIntExtra("EXTRA_MEMBER_ID_CODE", INITIAL_STATE);
        String memberId = getIntent().getStringExtra("EXTRA_MEMBER_ID");

        viewModel = viewModelProvider.obtainViewModel(this);
        // start runs before the member fields are set, and nothing here checks savedInstanceState,
        // so start and the remarks fetch happen each time this method runs.
        viewModel.start();
        viewModel.memberIdCode = code;
        viewModel.memberId = memberId;
        // Set before the observers attach; LiveData hands its latest value to an observer once it
        // becomes active, so the loading observer sees true first.
        viewModel.loadingState.setValue(true);
        viewModel.toolbarModelSource.fetchRemarks(viewModel.disposables, code, memberId, new CallbackDispatcher(viewModel, 7));

        // Nine streams use three observer classes, each with indices 0, 1 and 2; all take this
        // activity as lifecycle owner, so they stop when it is destroyed.
        viewModel.addressEvent.observe(this, new BelnoDorNavigationObserver(this, 0));
        viewModel.confirmEvent.observe(this, new BelnoDorScreenObserver(this, 0));
        viewModel.toolbarState.observe(this, new BelnoDorEventObserver(this, 0));
        viewModel.approvalEvent.observe(this, new BelnoDorNavigationObserver(this, 1));
        viewModel.reasonEvent.observe(this, new BelnoDorScreenObserver(this, 1));
        viewModel.closeEvent.observe(this, new BelnoDorEventObserver(this, 1));
        viewModel.underAgeEvent.observe(this, new BelnoDorNavigationObserver(this, 2));
        viewModel.loadingState.observe(this, new BelnoDorScreenObserver(this, 2));
        viewModel.statusLiveData.observe(this, new BelnoDorEventObserver(this, 2));
        loadingState.setValue(true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts when it answers request 36633, or when its data carries the extra
        // UPDATE_DETAILS_CANCELED holding that same string. progressEvent then gets true only for
        // RESULT_OK; request 36633 with RESULT_CANCELED posts false.
        boolean isUpdateDetails = data != null && "UPDATE_DETAILS_CANCELED".equals(data.getStringExtra("UPDATE_DETAILS_CANCELED"));
        if (requestCode == 36633 || isUpdateDetails) {
            viewModel.progressEvent.setValue(resultCode == RESULT_OK);
        }
    }

    public final void showFragment(Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, tag);
        // With a null back-stack name, pressing back undoes this replace and brings the previous
        // fragment back.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // When the fragment in the container implements ResultListener it takes the back press
        // entirely and super is not called; otherwise the default back handling applies.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof ResultListener)
            ((ResultListener) fragment).onBackPressed();
        else
            super.onBackPressed();
    }
}
