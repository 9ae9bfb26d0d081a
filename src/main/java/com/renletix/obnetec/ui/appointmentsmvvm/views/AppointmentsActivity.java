/*
 * Hosts the appointments flow around AppointmentFlowViewModel. createIntent builds the launch
 * intent. Setup configures the loading animation on the mask container, creates the view model
 * from injected collaborators and three intent extras, and observes its step, loading and status
 * streams through dispatchers that receive this activity. A result from any activity started from
 * here is passed on as this activity's own result before it finishes.
 */
package com.renletix.obnetec.ui.appointmentsmvvm.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import appointments.viewmodel.AppointmentFlowViewModel;
import app.appointments3.AppointmentParams;
import app.appointments3.ConsumeTouchListener;
import app.ui.base.BaseActivity;
import familymembers2.FamilyMembersColorsProvider;
import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dispatchers.ObserverDispatcher;
import errordialog.ErrorDialogPresenter;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import injection.HasFragmentInjector;
import app.appointment.observers.LiveDataDispatcher;
import app.family.FamilyMembersRepository;
import app.galsalin.GalsalinRepository;
import serviceprovider.ExpandableServiceProviderDetails;
import appointments.service.AppointmentService;

public class AppointmentsActivity extends BaseActivity implements HasFragmentInjector {
    public static final int DEFAULT_INT = 0;
    public static final int DEFAULT_FLAGS = 0;
    public DispatchingAndroidInjector<Fragment> androidInjector;
    public FamilyMembersRepository familyMembersRepository;
    public FamilyMembersColorsProvider analytics;
    public AppointmentService appointmentService;
    public GalsalinRepository eventTracker;
    public ErrorManager navigator;
    public ErrorDialogPresenter sessionManager;
    public ErrorMapper errorMapper;
    public AppointmentFlowViewModel viewModel;
    public ConstraintLayout contentContainer;
    public LottieAnimationView loadingAnimation;

    /**
     * Edit mode is always false here and no provider extra is added, so setup reads null for
     * EXTRA_EXPANDABLE_SERVICE_PROVIDER unless the caller puts one on the returned intent.
     */
    public static Intent createIntent(Context context, AppointmentParams appointmentParams) {
        Intent intent = new Intent(context, AppointmentsActivity.class);
        intent.putExtra("EXTRA_IS_IN_EDIT_MODE", false);
        intent.putExtra("EXTRA_APPOINTMENT_PARAMS", appointmentParams);
        return intent;
    }

    /**
     * The animation is paused only while it is running, but the container is hidden on every call.
     */
    public final void hideLoading() {
        if (this.loadingAnimation.isAnimating()) {
            this.loadingAnimation.pauseAnimation();
        }
        this.contentContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public final void onPostCreateSetup(Bundle bundle) {
        setContentView(R.layout.activity_health_care_appointments);
        this.contentContainer = (ConstraintLayout) findViewById(R.id.mask);
        this.loadingAnimation = (LottieAnimationView) findViewById(R.id.empty_state_loading_bg_lottie);
        this.loadingAnimation.setAnimation(R.raw.loading_blue_animation);
        // -1 repeats the animation indefinitely; playback itself is not started here.
        this.loadingAnimation.setRepeatCount(-1);
        this.contentContainer.setOnTouchListener(ConsumeTouchListener.appointmentsListTouchBlocker);
        Bundle extras = getIntent().getExtras();
        // Extras must be present. Edit mode defaults to false, and the factory is consulted only
        // when no view model is retained for this activity.
        this.viewModel = ViewModelProviders.of(this, new AppointmentFlowViewModel.AppointmentFlowViewModelFactory(this.familyMembersRepository, this.analytics, this.eventTracker, this.appointmentService, (AppointmentParams) extras.getParcelable("EXTRA_APPOINTMENT_PARAMS"), (ExpandableServiceProviderDetails) extras.getParcelable("EXTRA_EXPANDABLE_SERVICE_PROVIDER"), extras.getBoolean("EXTRA_IS_IN_EDIT_MODE", false), this.navigator, this.errorMapper)).get(AppointmentFlowViewModel.class);
        // Fully qualified because another class named ObserverDispatcher, from the dispatchers
        // package, is imported and used on the next line.
        this.viewModel.stepState.observe(this, new app.ui.observers.ObserverDispatcher(this, 5));
        this.viewModel.loadingState.observe(this, new ObserverDispatcher(this, 3));
        this.viewModel.statusLiveData.observe(this, new LiveDataDispatcher(this, 4));
    }

    @Override
    public final AndroidInjector<Fragment> androidInjector() {
        return this.androidInjector;
    }
}
