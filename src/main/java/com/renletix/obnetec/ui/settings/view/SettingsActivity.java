package com.renletix.obnetec.ui.settings.view;

import app.common.e1_2;

import app.navigation3.CallbackActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import c4.o_2;
import c4.p_2;
import c4.r_2;
import c4.t_2;
import c4.w_2;
import c4.x_2;

import app.callbacks4.MultiCaseConsumer;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import combiners.SettingsCombiner;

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
import settingsmodel.SettingsResultConsumer;

import settings.view.SettingsChangeObserver;

import kotlin.collections.CollectionsKt;

import switchobservers.SwitchObserver;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Hosts the settings navigation graph. On a fresh start the launch intent must carry
 * EXTRA_MEMBER_ID; without it the activity logs and finishes.
 */
public class SettingsActivity extends CallbackActivity implements HasSupportFragmentInjector, OnResultListener {

    public static final int DEFAULT_INT = 0;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public ErrorDialogPresenter tracker;

    public ProfileViewModel viewModel;

    public LoaderManager binding;

    public w_2 navController;

    @Override
    public void onPostCreateSetup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settings);
        View mainContentContainer = findViewById(R.id.mainContentContainer);
        LottieAnimationView loadingIndicator = findViewById(R.id.loadingIndicator);

        binding = new LoaderManager(mainContentContainer, loadingIndicator);

        viewModel = ViewModelProviders.of(SettingsActivity.this, viewModelFactory).get(ProfileViewModel.class);

        // Loading runs only on first creation. On recreation it is skipped, but the observers
        // below are still attached every time.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                Bundle bundle = getIntent().getExtras();
                // Bundle.getInt returns 0 when the key is absent, so a missing id code is not
                // detected here.
                int memberIdCode = bundle.getInt("EXTRA_MEMBER_ID_CODE");
                String memberId = bundle.getString("EXTRA_MEMBER_ID");
                // Only the member id is checked. A null id code is impossible, and a missing one
                // loads with 0.
                if (memberId != null) {
                    // Start the view model and load the member's data
                    ProfileViewModel settingsViewModel = viewModel;
                    settingsViewModel.start();
                    // The view model keeps the ids the load was started with.
                    settingsViewModel.memberIdCode = memberIdCode;
                    settingsViewModel.memberId = memberId;
                    // The member's settings and the customer info are requested together with a
                    // SettingsCombiner. resultConsumer and errorConsumer, both holding the view
                    // model, receive the outcome.
                    Single settingsSingle = Single.z(settingsViewModel.settingsRepository.getSettings(memberIdCode, memberId),
                            settingsViewModel.customerInfoRepository.getCustomerInfo(),
                            new SettingsCombiner(settingsViewModel, 1)).w(Schedulers.computation()).q(AndroidSchedulers.mainThread());
                    SettingsResultConsumer resultConsumer = new SettingsResultConsumer(settingsViewModel, 0);
                    MultiCaseConsumer errorConsumer = new MultiCaseConsumer(settingsViewModel, 27);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultConsumer, errorConsumer);
                    settingsSingle.subscribe(observer);
                    // The observer is kept on the view model, next to the ids it was started for.
                    settingsViewModel.settingsObserver = observer;
                } else {
                    Timber.tag("SettingsActivity").log(6, "Cannot init settings activity ViewModel - member id null");
                    // Nothing can be loaded without a member id, so the screen closes instead of
                    // showing empty settings.
                    this.finish();
                }
            } else {
                Timber.tag("SettingsActivity").log(6, "Cannot create settings activity without member id and id code");
                this.finish();
            }
        }

        // These observers are bound to this activity's lifecycle, so they are dropped when it is
        // destroyed and must be registered again on each creation.
        viewModel.navigationEvent.observe(SettingsActivity.this, new SettingsChangeObserver(SettingsActivity.this, 0));
        viewModel.resultLiveData.observe(SettingsActivity.this, new ObserverDispatcher(SettingsActivity.this, 19));
        viewModel.errorEvent.observe(SettingsActivity.this, new SwitchObserver(SettingsActivity.this, 15));
        viewModel.loadingState.observe(SettingsActivity.this, new SettingsChangeObserver(SettingsActivity.this, 1));

        // setContentView must already have run. getNavController looks up the nav host fragment
        // inside that layout.
        c4.i_2 navController = getNavController();
        navController.v(((x_2) navController.C.getValue()).b(R.xml.settings_navigation), null);
    }


    /**
     * Looks up the controller once and caches it. It throws IllegalStateException if the host
     * fragment has no controller yet.
     */
    public c4.i_2 getNavController() {
        if (navController == null) {
            // The layout must contain a NavHostFragment with this id, or the cast or lookup fails.
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.settings_navigation_host_fragment);
            w_2 navController = navHostFragment.getNavController();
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
        // requestCode is used as a destination id and result as its arguments.
        c4.i_2 navController = getNavController();
        navController.k(requestCode, result, null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        c4.i_2 navController = androidx.navigation.Navigation.findNavController(this, R.id.settings_navigation);
        if (navController.g() == 1) {
            Activity activity = navController.b;
            Intent intent;
            Bundle bundle;
            if (activity != null && (intent = activity.getIntent()) != null) {
                bundle = intent.getExtras();
            } else {
                bundle = null;
            }
            // This path runs when the launching intent carries no deep-link id array. It walks up
            // from the current destination to find a parent to open.
            if ((bundle != null ? bundle.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                r_2 currentDestination = navController.f();
                Intrinsics.checkNotNull(currentDestination);
                int destinationId = currentDestination.E;
                for (t_2 parent = currentDestination.y; parent != null; parent = parent.y) {
                    if (parent.I != destinationId) {
                        Bundle args = new Bundle();
                        Activity activity2 = navController.b;
                        if (activity2 != null && activity2.getIntent() != null) {
                            Activity activity3 = navController.b;
                            Intrinsics.checkNotNull(activity3);
                            // Only an intent with a data URI forwards itself, plus any arguments
                            // matched from it, as deep-link extras.
                            if (activity3.getIntent().getData() != null) {
                                Activity activity4 = navController.b;
                                Intrinsics.checkNotNull(activity4);
                                args.putParcelable("android-support-nav:controller:deepLinkIntent", activity4.getIntent());
                                t_2 graph = navController.c;
                                Intrinsics.checkNotNull(graph);
                                Activity activity5 = navController.b;
                                Intrinsics.checkNotNull(activity5);
                                Intent intent1 = activity5.getIntent();
                                Intrinsics.checkNotNullExpressionValue(intent1, "activity!!.intent");
                                r_2.b_2 match = graph.r(new p_2(intent1));
                                if (match != null) {
                                    args.putAll(match.x.k(match.y));
                                }
                            }
                        }
                        o_2 builder = new o_2(navController);
                        int parentId = parent.E;
                        // The destination list is cleared so the new task targets only this
                        // parent.
                        builder.d.clear();
                        builder.d.add(new o_2.a_2(parentId, null));
                        if (builder.c != null) {
                            builder.c();
                        }
                        builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args);
                        builder.a().j();
                        Activity activity6 = navController.b;
                        // The current activity is finished after the launch so the new task takes
                        // its place.
                        if (activity6 != null) {
                            activity6.finish();
                        }
                        break;
                    }
                    destinationId = parent.E;
                }
            } else if (navController.f) {
                Activity activity2 = navController.b;
                Intrinsics.checkNotNull(activity2);
                Intent intent2 = activity2.getIntent();
                Bundle bundle1 = intent2.getExtras();
                Intrinsics.checkNotNull(bundle1);
                int[] intArray = bundle1.getIntArray("android-support-nav:controller:deepLinkIds");
                Intrinsics.checkNotNull(intArray);
                List<Integer> list3 = kotlin.collections.ArraysKt.toMutableList(intArray);
                ArrayList parcelableArrayList = bundle1.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                int lastId = ((Number) kotlin.collections.CollectionsKt.removeLast(list3)).intValue();
                if (parcelableArrayList != null) {
                    Bundle lastArgs = (Bundle) kotlin.collections.CollectionsKt.removeLast(parcelableArrayList);
                }
                ArrayList<Integer> deepLinkIds = (ArrayList) list3;
                if (!deepLinkIds.isEmpty()) {
                    r_2 destination = navController.d(navController.h(), lastId);
                    int startId = destination instanceof t_2 ? t_2.L.a((t_2) destination).E : lastId;
                    r_2 currentDestination = navController.f();
                    int index = 0;
                    // The back stack is rebuilt only when the current destination is the start of
                    // the graph holding the last deep-link id.
                    if (currentDestination != null && startId == currentDestination.E) {
                        o_2 builder = new o_2(navController);
                        // The original intent and any previously saved deep-link extras are both
                        // passed on to the rebuilt stack.
                        Bundle deepLinkExtras = e1_2.l(new kotlin.Pair<>("android-support-nav:controller:deepLinkIntent", intent2));
                        Bundle savedExtras = bundle1.getBundle("android-support-nav:controller:deepLinkExtras");
                        if (savedExtras != null) {
                            deepLinkExtras.putAll(savedExtras);
                        }
                        builder.b.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                        // Each id is paired with the arguments at the same index. A non-null
                        // argument list shorter than the id list throws IndexOutOfBoundsException.
                        for (Object item : deepLinkIds) {
                            int nextIndex = index + 1;
                            // Reached only if the index overflows past Integer.MAX_VALUE. The
                            // branch always ends in a throw.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            int itemId = ((Number) item).intValue();
                            Bundle itemArgs = parcelableArrayList != null ? (Bundle) parcelableArrayList.get(index) : null;
                            builder.d.add(new o_2.a_2(itemId, itemArgs));
                            if (builder.c != null) {
                                builder.c();
                            }
                            index = nextIndex;
                        }
                        builder.a().j();
                        Activity activity3 = navController.b;
                        if (activity3 != null) {
                            activity3.finish();
                        }
                    }
                }
            }
        } else {
            navController.n();
        }
        // super is called on every path, after any navigation done above.
        return super.onSupportNavigateUp();
    }

    /**
     * Returns an Android injector for injecting the components into the fragments
     *
     * @return A Android injector
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
