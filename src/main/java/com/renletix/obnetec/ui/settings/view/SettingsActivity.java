/*
 * Settings screen host: it builds a ProfileViewModel and, on first creation, reads the member id
 * and id code from the launch intent. It stores both on the view model and starts one zipped
 * request for the member's basic info and the family colours. Four LiveData streams of the view
 * model are then observed on every creation, and a navigation graph is set on the host fragment's
 * controller. After that, navigation goes through the lazily cached controller from
 * getNavController, which onResult uses to open a destination with arguments. Without a member id
 * the activity logs an error and finishes.
 */
package com.renletix.obnetec.ui.settings.view;


import app.navigation3.CallbackActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.NavInflater;

import app.callbacks4.MultiCaseConsumer;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.elsavik.FunctionDispatcher;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;

import dagger.android.DispatchingAndroidInjector;

import dispatchers.ObserverDispatcher;

import kotlin.jvm.internal.Intrinsics;

import viewmodel3.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import loader.LoaderManager;

import timber.log.Timber;
import errordialog.ErrorDialogPresenter;

import app.callback.OnResultListener;

import app.screens.ProfileViewModel;
import app.screens.ResultHandler;

import settings.view.SettingsChangeObserver;

import kotlin.collections.CollectionsKt;

import switchobservers.SwitchObserver;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import androidx.navigation.NavController;

public class SettingsActivity extends CallbackActivity implements HasSupportFragmentInjector, OnResultListener {

    public static final int DEFAULT_INT = 0;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public ErrorDialogPresenter tracker;

    /**
     * Obtained from ViewModelProviders in onPostCreateSetup, so the same instance comes back after
     * a configuration change and keeps the member ids set on first creation.
     */
    public ProfileViewModel viewModel;

    public LoaderManager binding;

    /**
     * Cache for getNavController; null until its first call.
     */
    public NavHostController navController;

    @Override
    public void onPostCreateSetup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settings);
        View mainContentContainer = findViewById(R.id.mainContentContainer);

        // Built from the main content container and the loading indicator view, both looked up
        // right after the layout is set.
        binding = new LoaderManager(mainContentContainer, findViewById(R.id.loadingIndicator));

        viewModel = ViewModelProviders.of(SettingsActivity.this, viewModelFactory).get(ProfileViewModel.class);

        // Only a fresh start issues the request; after recreation the retained view model already
        // holds the ids and the loaded data, so repeating it would fetch twice.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                Bundle bundle = getIntent().getExtras();
                // getInt yields 0 when the key is absent, so only a null member id stops the load.
                int memberIdCode = bundle.getInt("EXTRA_MEMBER_ID_CODE");
                String memberId = bundle.getString("EXTRA_MEMBER_ID");
                if (memberId != null) {
                    // Start the view model and load the member's data
                    ProfileViewModel settingsViewModel = viewModel;
                    settingsViewModel.start();
                    settingsViewModel.memberIdCode = memberIdCode;
                    settingsViewModel.memberId = memberId;
                    // The member's info and the family colours are requested together and paired
                    // (name and colour). resultConsumer and errorConsumer, both holding the view
                    // model, receive the outcome.
                    Single settingsSingle = Single.zip(settingsViewModel.useCase.getBasicCustomerInfo(memberIdCode, memberId),
                            settingsViewModel.repository.getFamilyMembersColors(),
                            new FunctionDispatcher(settingsViewModel, 1)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                    // The zipped Single above is subscribed on the computation scheduler and
                    // observed on the main thread, so these consumers run on the main thread,
                    // where LiveData can be set directly.
                    ResultHandler resultConsumer = new ResultHandler(settingsViewModel, 0);
                    MultiCaseConsumer errorConsumer = new MultiCaseConsumer(settingsViewModel, 27);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultConsumer, errorConsumer);
                    settingsSingle.subscribe(observer);
                    // ConsumerSingleObserver is itself a Disposable, so keeping it on the view
                    // model leaves a handle for cancelling the request.
                    settingsViewModel.disposable = observer;
                } else {
                    Timber.tag("SettingsActivity").log(Log.ERROR, "Cannot init settings activity ViewModel - member id null");
                    // finish() does not return from this method, so the observers and the
                    // navigation graph below are still set up.
                    this.finish();
                }
            } else {
                Timber.tag("SettingsActivity").log(Log.ERROR, "Cannot create settings activity without member id and id code");
                this.finish();
            }
        }

        // These registrations run on every creation because observers bound to the activity
        // lifecycle are dropped when it is destroyed; a new observer also receives the latest
        // value once the activity is started.
        viewModel.navigationEvent.observe(SettingsActivity.this, new SettingsChangeObserver(SettingsActivity.this, 0));
        viewModel.resultLiveData.observe(SettingsActivity.this, new ObserverDispatcher(SettingsActivity.this, 19));
        viewModel.statusLiveData.observe(SettingsActivity.this, new SwitchObserver(SettingsActivity.this, 15));
        viewModel.loadingState.observe(SettingsActivity.this, new SettingsChangeObserver(SettingsActivity.this, 1));

        NavController navController = getNavController();
        // The graph is inflated from XML and set with null start arguments, so its start
        // destination receives no bundle.
        navController.setGraph(navController.getNavInflater().inflate(R.xml.settings_navigation), null);
    }


    /**
     * Resolves the host fragment's controller once and caches it; the lookup needs the layout set
     * in onPostCreateSetup, since the host fragment is found by its container id.
     */
    public NavController getNavController() {
        if (navController == null) {
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.settings_navigation_host_fragment);
            // The local shadows the field; the field is assigned just below and is what gets
            // returned.
            NavHostController navController = (NavHostController) navHostFragment.getNavController();
            if (navController == null) {
                throw new IllegalStateException("NavController is not available before onCreate()".toString());
            }
            this.navController = navController;
        }
        return navController;
    }

    /**
     * Navigates to the given destination with the given arguments
     *
     * @param requestCode the destination id
     * @param result      the arguments bundle
     */
    @Override
    public void onResult(int requestCode, Bundle result) {
        // requestCode is passed as a destination or action id of the graph, with no NavOptions;
        // for example, a code equal to a destination id in settings_navigation opens that
        // destination with result as its arguments.
        getNavController().navigate(requestCode, result, null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = androidx.navigation.Navigation.findNavController(this, R.id.settings_navigation_host_fragment);
        // Goes up one destination, or relaunches the task up to the parent when the back stack
        // holds a single destination (as after a deep link).
        navController.navigateUp();
        // The parent's return value is reported whatever navigateUp returned.
        return super.onSupportNavigateUp();
    }

    /**
     * Returns an Android injector for injecting the components into the fragments
     *
     * @return A Android injector
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Fragments attached here that use Dagger's support injection get their members injected
        // through this injector, which the activity's own injection fills in.
        return fragmentInjector;
    }
}
