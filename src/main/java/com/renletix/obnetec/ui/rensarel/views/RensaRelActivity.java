/*
 * Hosts a navigation-graph flow whose fragments share one ObligationInfo view model with this
 * activity. onPostCreateSetup inflates the layout, obtains and starts the view model, and observes
 * its loading, route, announcement, summary, status, screen and close events and its title. It
 * then installs the graph. Only on a fresh start does it pass the intent extras to the view model
 * and post a task to the content layout. The nav controller is looked up lazily and reused, and
 * TextWithButtonFragment button actions go straight to the view model.
 */
package com.renletix.obnetec.ui.rensarel.views;

import android.os.Bundle;
import android.view.View;

import androidx.activity.e_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation3.CallbackActivity;
import app.rensarel.listeners.DialogAndNavigationObserver;
import app.rensarel.listeners.ScreenEventObserver;
import app.rensarel.listeners.TextAnnouncementObserver;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.textwithbuttonfragment.TextWithButtonFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import errordialog.ErrorDialogPresenter;

import javax.inject.Inject;

import obligation.ObligationInfo;

import viewmodel3.ViewModelFactory;

/**
 * Hosts the doctor request flow (res/xml/rensa_rel_navigation.xml). The flow's fragments share
 * viewModel, whose events this activity turns into screens, dialogs and the loading indicator.
 */
public class RensaRelActivity extends CallbackActivity implements HasSupportFragmentInjector, TextWithButtonFragment.ActionListener {

    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAGS = 0;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public ErrorDialogPresenter sessionManager;

    /**
     * Set in onPostCreateSetup; fragments reach the same instance through viewModelFactory keyed
     * by this activity.
     */
    public ObligationInfo viewModel;

    public View loadingLayout;

    public LottieAnimationView loadingAnimation;

    public View contentLayout;

    public NavController navController;

    /**
     * The launch arguments of the flow: the member, the request (0 for a new one), its status code
     * (-1 when there is none) and its read state.
     */
    public static Bundle createArguments(int memberIdCode, String memberId, int requestId, int statusCode, boolean isRead) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_MEMBER_ID_CODE", memberIdCode);
        bundle.putString("EXTRA_MEMBER_ID", memberId);
        bundle.putInt("EXTRA_REQUEST_ID", requestId);
        bundle.putInt("EXTRA_REQUEST_STATUS_CODE", statusCode);
        bundle.putBoolean("EXTRA_IS_READ_STATE", isRead);
        return bundle;
    }

    @Override
    public void onPostCreateSetup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rensa_rel);
        loadingLayout = findViewById(R.id.rensa_rel_loading_layout);
        loadingAnimation = findViewById(R.id.rensa_rel_loading_animation);
        contentLayout = findViewById(R.id.rensa_rel_content_layout);

        // Relies on the injected factory, so injection must be complete before onPostCreateSetup.
        // The instance outlives configuration changes, so start() runs again on it after each
        // re-creation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ObligationInfo.class);
        viewModel.start();

        viewModel.loadingState.observe(this, new DialogAndNavigationObserver(this, 3));
        viewModel.routeEvent.observe(this, new DialogAndNavigationObserver(this, 1));
        viewModel.announcementEvent.observe(this, new TextAnnouncementObserver(this, 0));
        viewModel.summaryEvent.observe(this, new TextAnnouncementObserver(this, 2));
        viewModel.statusLiveData.observe(this, new TextAnnouncementObserver(this, 3));
        viewModel.infoScreenEvent.observe(this, new ScreenEventObserver(this, 1));
        viewModel.nextScreenEvent.observe(this, new ScreenEventObserver(this, 2));
        viewModel.closeEvent.observe(this, new ScreenEventObserver(this, 0));
        viewModel.title.observe(this, this::setToolbarTitle);

        NavController navController = getNavController();
        // Passes no start arguments, so the graph's start destination gets no bundle from here.
        navController.setGraph(navController.getNavInflater().inflate(R.xml.rensa_rel_navigation), null);

        // The first screen is chosen once the views are laid out, and only on a fresh start.
        if (savedInstanceState == null) {
            // Not repeated after re-creation, because the retained view model is the same instance
            // that init already ran on.
            viewModel.init(getIntent().getExtras());
            contentLayout.post(new e_2(this, 25));
        }
    }

    /** Looks the controller up in the layout's nav host once and keeps it. */
    public NavController getNavController() {
        // Must not run before setContentView: otherwise findFragmentById finds no host, and the
        // call on the null result throws. Once found, the controller is kept for the activity's
        // life.
        if (navController == null) {
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.prescriptions_result_view);
            navController = navHostFragment.getNavController();
        }
        return navController;
    }

    /**
     * cancelAnimation stops the Lottie animation so it does not keep running while its layout is
     * gone.
     */
    public final void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        loadingAnimation.cancelAnimation();
    }

    /** Leaves an info screen for the screen it was opened from. */
    public final void showNextScreen() {
        // popBackStack returns false when there is nothing to pop, such as when the info screen is
        // the graph's start destination; in that case the whole activity finishes.
        if (!getNavController().popBackStack()) {
            finish();
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void onButtonAction(int action) {
        // Button presses from TextWithButtonFragment screens are handed to the shared view model
        // unchanged.
        viewModel.onButtonAction(action);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
