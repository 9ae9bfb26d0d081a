/*
 * Hosts the start-up screen. On first creation it adds an onboarding fragment. It then gets
 * SplashViewModel and subscribes six of its LiveData fields with observer objects built around
 * this activity, and records whether the launch intent holds a supported link. Leaving the screen
 * goes through navigateToMain, either directly or when request code 100 comes back to
 * onActivityResult. onPostResume schedules a delayed task on a short-lived background executor.
 */
package com.renletix.obnetec.ui.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.h_2;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import injection.FragmentInjectorOwner;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import errordialog.ErrorManager;
import app.navigation3.NavigationManager;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.navigation3.CallbackActivity;
import errordialog.ErrorDialogPresenter;

import app.startup.OnBoardingBubblesFragment;
import app.startup.SplashRouteObserver;
import app.startup.SplashStateObserver;
import app.startup.SplashViewModel;
import app.startup.SplashWhatsNewObserver;

public class SplashActivity extends CallbackActivity implements FragmentInjectorOwner {

    public static final int INITIAL_STATE = 0;

    /**
     * Handed out unchanged by supportFragmentInjector for fragments hosted here.
     */
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    public ViewModelProvider.Factory viewModelFactory;

    public ErrorDialogPresenter errorHandler;

    public ErrorManager analyticsTracker;

    public NavigationManager navigator;

    /**
     * Assigned in onPostCreateSetup; the observers and the intent check read it, so nothing may
     * use it before that method has run.
     */
    public SplashViewModel viewModel;

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);

        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the earlier fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            OnBoardingBubblesFragment fragment = new OnBoardingBubblesFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, fragment);
            transaction.commit();
        }

        // ViewModelProviders keeps one SplashViewModel per activity scope, so after a rotation the
        // same instance is returned and its loading is not started again.
        SplashViewModel model = ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel.class);
        viewModel = model;
        // Making the view model starts loading the start-up data (SplashViewModel's constructor).

        viewModel.onboardingEvent.observe(this, new SplashRouteObserver(this, 0));
        // With this activity as lifecycle owner, events reach the observers only while it is at
        // least started, and the subscriptions end when it is destroyed.
        viewModel.whatsNewEvent.observe(this, new SplashWhatsNewObserver(this, 0));
        viewModel.navigateEvent.observe(this, new SplashStateObserver(this, 0));
        viewModel.statusLiveData.observe(this, new SplashStateObserver(this, 1));
        viewModel.finishEvent.observe(this, new SplashWhatsNewObserver(this, 1));
        viewModel.errorEvent.observe(this, new SplashRouteObserver(this, 1));

        Intent intent = getIntent();
        // The launch URI is only checked when the activity was not started from recents.
        if (intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            SplashViewModel current = viewModel;
            // navigated becomes true only when a URI is extracted and the link resolver supports
            // it; a null URI short-circuits before isSupported is called.
            Uri uri = current.extractUri(intent);
            current.navigated = uri != null && current.linkResolver.isSupported(uri);
        }
    }

    /**
     * Starts MainActivity only when this activity is the root of its task or the launching intent
     * has the EXTRA_NEW_INITIALIZATION key, whose value is ignored. NEW_TASK with CLEAR_TASK
     * empties the target task first, so MainActivity becomes its only activity.
     */
    public final void navigateToMain() {
        if (isTaskRoot() || getIntent().hasExtra("EXTRA_NEW_INITIALIZATION")) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
        }
        // Runs in both branches, so this screen never stays in the back stack.
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            // A null intent or a missing extra both mean launch. For example, data == null gives
            // true, and an explicit false extra only finishes. The result code is not consulted.
            boolean shouldLaunchMain = data != null ? data.getBooleanExtra("data_launch_main", true) : true;
            if (shouldLaunchMain) {
                navigateToMain();
            } else {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();

        h_2 delayedTask = new h_2(this, 22);
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(delayedTask, 500L, TimeUnit.MILLISECONDS);
        // shutdown only refuses new tasks. The executor's default policy still runs delayed tasks
        // that are already scheduled, so the task fires 500 ms later and the thread then ends.
        executor.shutdown();
    }

    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
