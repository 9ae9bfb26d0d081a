/*
 * Reads provider details, eligibility, appointment params, dialog step, edit-mode flag and last
 * appointment time from the intent. It builds a GalsalinDialogViewModel through its factory
 * together with the injected repositories and error helpers. An opening alert is then made from
 * the view model's title and insuranceType. Setup registers nine observers, each handed this
 * activity, and later screen changes arrive through them. Dialog confirmation and back presses do
 * not change the screen directly: they only post view-model events, which come back through those
 * observers.
 */
package com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.h_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import accessibility.AccessibilityUtils;
import app.appointments3.AppointmentParams;
import app.navigation3.CallbackActivity;
import appointment.BubblesFinder;
import ui.components.ButtonConfig;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.j_2;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.galsalin.GalsalinDialogStep;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;
import app.common2.Analytics;
import app.common2.ResourceHelper;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.dialog.MessageDialog;
import app.appointment6.Eligibility;
import app.datetimeformat.DisplayFormat;
import appointments.datepicker.DatePickerFragment;
import errordialog.ErrorDialogPresenter;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import injection.HasFragmentInjector;
import okhttp.tracing.ClickTrace;
import app.galsalin.GalsalinRepository;
import app.galsalin.ui.GalsalinDialogObserver;
import app.galsalin.ui.GalsalinEventObserver;
import app.galsalin.ui.GalsalinNavigationObserver;
import app.galsalin.ui.TouchBlockers;
import galrito.GalsalinDialogViewModel;
import serviceprovider.ExpandableServiceProviderDetails;
import app.juniper.JuniperSessionStore;

/**
 * Galsalin appointments flow. Its dialog, loading overlay, eligibility screen and back handling are
 * all driven by events from GalsalinDialogViewModel.
 */
public class GalsalinAppointmentsActivity extends CallbackActivity implements HasFragmentInjector {
    public static final int DEFAULT_FLAGS = 0;
    public DispatchingAndroidInjector<Fragment> androidInjector;
    public ResourceHelper navigationHelper;
    public GalsalinRepository eventTracker;
    public ErrorManager navigator;
    public ErrorDialogPresenter sessionManager;
    public ErrorMapper errorMapper;
    public JuniperSessionStore providerRepository;
    public BubblesFinder appointmentRepository;
    public GalsalinDialogViewModel viewModel;
    public ConstraintLayout loadingOverlay;
    public LottieAnimationView loadingAnimation;
    public TextView descriptionView;
    /**
     * Taken from EXTRA_LAST_APPOINTMENT_TIME; 0 when the intent lacks it.
     */
    public long lastAppointmentTime;

    /**
     * Records a link with one of two fixed identifiers chosen by eligibilityMode. It fires
     * finishEvent when the checked package is installed and retryEvent otherwise, schedules a
     * follow-up on the view model one second later, and only then dismisses the dialog. setValue
     * needs the main thread, which the click path provides.
     */
    private void onDialogConfirmed(MessageDialog messageDialog) {
        GalsalinDialogViewModel galsalinDialogViewModel = this.viewModel;
        PackageManager packageManager = getPackageManager();
        galsalinDialogViewModel.trackLink(!galsalinDialogViewModel.eligibilityMode ? "1671:2487:5456:1857:1611" : "1671:2488:5456:1857:1611");
        if (Analytics.isAppInstalled("com.obnetec_tivi", packageManager)) {
            galsalinDialogViewModel.finishEvent.setValue(null);
        } else {
            galsalinDialogViewModel.retryEvent.setValue(null);
        }
        // The no-argument Handler binds to the calling thread's looper, so the task runs on that
        // thread after 1000 ms.
        new Handler().postDelayed(new h_2(galsalinDialogViewModel, 15), 1000L);
        messageDialog.dismiss();
    }

    /**
     * Acts only while the overlay is VISIBLE, so repeated calls do nothing and an INVISIBLE
     * overlay is left as it is.
     */
    public final void hideLoading() {
        if (this.loadingOverlay.getVisibility() == View.VISIBLE) {
            this.loadingOverlay.setVisibility(View.GONE);
            this.loadingAnimation.pauseAnimation();
        }
    }

    @Override
    public final void onPostCreateSetup(Bundle bundle) {
        setContentView(R.layout.activity_galsalin_appointments);
        this.loadingOverlay = (ConstraintLayout) findViewById(R.id.mask);
        this.loadingAnimation = (LottieAnimationView) findViewById(R.id.empty_state_loading_bg_lottie);
        this.descriptionView = (TextView) findViewById(R.id.text_view_12);
        this.loadingAnimation.setAnimation(R.raw.loading_blue_animation);
        this.loadingAnimation.loop(true);
        // In Lottie a repeat count of -1 means repeat indefinitely, matching loop(true).
        this.loadingAnimation.setRepeatCount(-1);
        this.loadingOverlay.setOnTouchListener(TouchBlockers.GALSALIN_APPOINTMENTS);
        // The intent must carry extras; if getExtras returns null the first getParcelable throws.
        Bundle extras = getIntent().getExtras();
        ExpandableServiceProviderDetails expandableServiceProviderDetails = (ExpandableServiceProviderDetails) extras.getParcelable("EXTRA_EXPANDABLE_SERVICE_PROVIDER");
        Eligibility eligibility = (Eligibility) extras.getParcelable("EXTRA_ELIGIBILITY");
        AppointmentParams appointmentParams = (AppointmentParams) extras.getParcelable("EXTRA_APPOINTMENT_PARAMS");
        GalsalinDialogStep galsalinDialogStep = (GalsalinDialogStep) extras.getParcelable("EXTRA_GALSALIN_STEP");
        // Defaults to false when the extra is absent.
        boolean isInEditMode = extras.getBoolean("EXTRA_IS_IN_EDIT_MODE", false);
        this.lastAppointmentTime = getIntent().getLongExtra("EXTRA_LAST_APPOINTMENT_TIME", 0L);
        // The factory is used only when no view model exists yet for this activity; after a
        // configuration change the retained instance comes back and these extras are not passed
        // again.
        GalsalinDialogViewModel galsalinDialogViewModel = ViewModelProviders.of(this, new GalsalinDialogViewModel.GalsalinDialogViewModelFactory(this.navigationHelper, this.eventTracker, expandableServiceProviderDetails, eligibility, appointmentParams, galsalinDialogStep, isInEditMode, this.navigator, this.errorMapper, this.providerRepository, this.appointmentRepository)).get(GalsalinDialogViewModel.class);
        this.viewModel = galsalinDialogViewModel;
        String title = galsalinDialogViewModel.title;
        int insuranceType = galsalinDialogViewModel.insuranceType;
        // The opening alert is built on every setup, including recreations, with the view model's
        // title as text and insuranceType as request code.
        ButtonConfig buttonConfig = ButtonConfig.ofSecondary(new j_2(this, 16));
        AlertDialogBuilder builder = new AlertDialogBuilder(this, title);
        builder.buttonConfig = buttonConfig;
        builder.setRequestCode(insuranceType);
        builder.show();
        AccessibilityUtils.apply(this.descriptionView);
        // All observers use this activity as lifecycle owner, so they receive values only while it
        // is started and are removed when it is destroyed.
        this.viewModel.finishEvent.observe(this, new GalsalinNavigationObserver(this, 0));
        this.viewModel.retryEvent.observe(this, new GalsalinDialogObserver(this, 0));
        this.viewModel.navigation.observe(this, new GalsalinEventObserver(this, 0));
        this.viewModel.statusLiveData.observe(this, new GalsalinNavigationObserver(this, 1));
        this.viewModel.errorMessage.observe(this, new GalsalinDialogObserver(this, 1));
        this.viewModel.loading.observe(this, new GalsalinEventObserver(this, 1));
        this.viewModel.dialogState.observe(this, new GalsalinNavigationObserver(this, 2));
        this.viewModel.dismissEvent.observe(this, new GalsalinDialogObserver(this, 2));
        this.viewModel.backEvent.observe(this, new GalsalinEventObserver(this, 2));
    }

    public final void openMainActivity(Bundle bundle) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP finishes the activities above it, this
        // one included, and SINGLE_TOP hands the intent to that instance instead of creating
        // another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Extras are copied only when a bundle is given; with null, MainActivity starts without
        // extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public final void showEligibilityScreen(DisplayFormat eligibilityScreenType) {
        ExpandableServiceProviderDetails expandableProvider = this.viewModel.sessionRepository;
        int flags = DatePickerFragment.DEFAULT_FLAGS;
        Bundle bundle = new Bundle();
        Fragment fragment = new DatePickerFragment();
        // The fragment receives the screen type as its int code plus the provider details held by
        // the view model.
        bundle.putInt("ARG_SCREEN_TYPE", eligibilityScreenType.code);
        bundle.putParcelable("ARG_EXPANDABLE_PROVIDER", expandableProvider);
        fragment.setArguments(bundle);
        startFragment(fragment);
    }

    public final void startFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever the container holds; the transaction is not added to the back
        // stack, and commit throws IllegalStateException if it runs after the state has been
        // saved.
        transaction.replace(R.id.container, fragment, "EligibilityFragment");
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        GalsalinDialogViewModel galsalinDialogViewModel = this.viewModel;
        // super is never called, so back is handled only through view model events: backEvent
        // while options are shown, dismissEvent otherwise.
        if (galsalinDialogViewModel.optionsShown) {
            galsalinDialogViewModel.backEvent.setValue(null);
        } else {
            galsalinDialogViewModel.dismissEvent.setValue(null);
        }
    }

    /**
     * Click entry point. ClickTrace exit runs on both the normal and the throwing path, and the
     * error is then rethrown unchanged.
     */
    public static void onDialogConfirmClicked(GalsalinAppointmentsActivity activity, MessageDialog messageDialog, View view) {
        ClickTrace.onClickEnter(view);
        try {
            activity.onDialogConfirmed(messageDialog);
            ClickTrace.onClickExit();
            return;
        } catch (Throwable e) {
            ClickTrace.onClickExit();
            // Rethrowing a Throwable compiles without a throws clause because onDialogConfirmed
            // declares no checked exceptions, so only unchecked errors can reach here.
            throw e;
        }
    }

    @Override
    public final AndroidInjector<Fragment> androidInjector() {
        return this.androidInjector;
    }
}
