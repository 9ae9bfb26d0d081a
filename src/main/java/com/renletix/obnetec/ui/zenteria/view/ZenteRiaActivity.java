/*
 * Sets up a toolbar, a looping loading overlay and a ZenteRiaViewModel obtained from the injected
 * factory. On first use the view model is started with the member details from the intent and
 * asked to fetch remarks. On every creation eighteen of its LiveData streams are each bound to one
 * of three observer classes. addFragment pushes steps onto the back stack, and a back press lets
 * the current step handle it first. A result with request code 1 starts a registration request
 * whose outcome goes back to the view model.
 */
package com.renletix.obnetec.ui.zenteria.view;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.norvifen.ZenteRiaErrorConsumer;
import app.norvifen.ZenteRiaStateConsumer;
import app.norvifen.ZenteRiaViewModel;
import app.ui.base.BaseActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.c_2;
import com.google.android.material.textfield.j_2;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import ui.components.ButtonConfig;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.dispatch2.CallbackDispatcher;
import errordialog.ErrorDialogPresenter;
import injection.FragmentInjectorOwner;
import listeners.ResultListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import navigation.AppNavigator;
import app.obrilix.ZenteRiaDetailsObserver;
import app.obrilix.ZenteRiaNavigationObserver;
import app.obrilix.ZenteRiaStepObserver;
import io.reactivex.schedulers.Schedulers;
import app.galsalin.ui.TouchBlockers;
import viewmodel3.ViewModelFactory;

/**
 * Hosts the baby registration flow. Steps are fragments in container 2131362260, and screen state
 * comes from ZenteRiaViewModel through LiveData.
 */
public class ZenteRiaActivity extends BaseActivity
        implements FragmentInjectorOwner {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_EXTRA_INT;
    public AppNavigator router;
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public ErrorDialogPresenter presenterFactory;
    public ViewModelFactory viewModelFactory;
    public ZenteRiaViewModel registrationViewModel;
    public ConstraintLayout rootLayout;
    public LottieAnimationView loadingAnimation;
    public Toolbar toolbar;

    static {
        DEFAULT_EXTRA_INT = 0;
    }

    @Override
    public final void onPostCreateSetup(Bundle bundle) {
        this.setContentView(R.layout.activity_zente_ria);
        this.toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        // An alert with the primary button configuration is shown as soon as the toolbar is set.
        this.setupNavigation(true);
        this.rootLayout = this.findViewById(R.id.root_layout_2);
        this.loadingAnimation = this.findViewById(R.id.animation_view);
        this.loadingAnimation.setAnimation(R.raw.zente_ria_animation);
        // A repeat count of -1 loops the animation without end, and mode 1 restarts it from the
        // start each time.
        this.loadingAnimation.setRepeatCount(-1);
        this.loadingAnimation.setRepeatMode(1);
        this.rootLayout.setOnTouchListener(TouchBlockers.BABY_REGISTRATION);
        this.router = new AppNavigator(this);
        // The view model outlives configuration changes, so the flag checked below persists when
        // the activity is recreated.
        this.registrationViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(ZenteRiaViewModel.class);
        int memberIdCode = this.getIntent().getIntExtra("EXTRA_MEMBER_ID_CODE", 0);
        String memberId = this.getIntent().getStringExtra("EXTRA_MEMBER_ID");
        ZenteRiaViewModel zenteRiaViewModel = this.registrationViewModel;
        // The view model is started and loaded only once
        if (!zenteRiaViewModel.addressValid) {
            // The flag is set before start() so that a recreated activity skips the start and the
            // remarks fetch.
            zenteRiaViewModel.addressValid = true;
            zenteRiaViewModel.start();
            // The member code defaults to 0 and the member id may be null when the extras are
            // absent.
            zenteRiaViewModel.memberIdCode = memberIdCode;
            zenteRiaViewModel.memberId = memberId;
            // The fetch is tracked in the view model's disposables, not the activity's, and its
            // result goes back to the view model through the dispatcher.
            zenteRiaViewModel.memberRemarksFetcher.fetchRemarks(zenteRiaViewModel.disposables, memberIdCode, memberId, new CallbackDispatcher(zenteRiaViewModel, 28));
        }
        // Observers are tied to this activity's lifecycle and are registered on every creation,
        // outside the first-use guard.
        this.registrationViewModel.showCancelEvent.observe(this, new ZenteRiaNavigationObserver(this, 0));
        this.registrationViewModel.showDialogEvent.observe(this, new ZenteRiaNavigationObserver(this, 3));
        this.registrationViewModel.isLoading.observe(this, new ZenteRiaDetailsObserver(this, 3));
        this.registrationViewModel.isEligibleType02.observe(this, new ZenteRiaStepObserver(this, 3));
        this.registrationViewModel.isNotEligible.observe(this, new ZenteRiaNavigationObserver(this, 4));
        this.registrationViewModel.isBtlRequired.observe(this, new ZenteRiaDetailsObserver(this, 4));
        this.registrationViewModel.showErrorEvent.observe(this, new ZenteRiaStepObserver(this, 4));
        this.registrationViewModel.showBtlEvent.observe(this, new ZenteRiaNavigationObserver(this, 5));
        this.registrationViewModel.showFormEvent.observe(this, new ZenteRiaDetailsObserver(this, 5));
        this.registrationViewModel.showAddressEvent.observe(this, new ZenteRiaStepObserver(this, 5));
        this.registrationViewModel.showSuccessEvent.observe(this, new ZenteRiaDetailsObserver(this, 0));
        this.registrationViewModel.dismissEvent.observe(this, new ZenteRiaStepObserver(this, 0));
        this.registrationViewModel.errorEvent.observe(this, new ZenteRiaNavigationObserver(this, 1));
        this.registrationViewModel.supportNumberEvent.observe(this, new ZenteRiaDetailsObserver(this, 1));
        this.registrationViewModel.navigateBackEvent.observe(this, new ZenteRiaStepObserver(this, 1));
        this.registrationViewModel.navigateForwardEvent.observe(this, new ZenteRiaNavigationObserver(this, 2));
        this.registrationViewModel.showSupportEvent.observe(this, new ZenteRiaDetailsObserver(this, 2));
        this.registrationViewModel.statusLiveData.observe(this, new ZenteRiaStepObserver(this, 2));
    }

    /**
     * Each step replaces the container's fragment and is pushed on the back stack under its tag,
     * and onBackPressed relies on that stack count.
     */
    public final void addFragment(Fragment fragment, String string) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, string);
        transaction.addToBackStack(string);
        transaction.commit();
    }

    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }

    public final void hideLoading() {
        // The animation is paused only while it is running.
        if (this.loadingAnimation.isAnimating()) {
            this.loadingAnimation.pauseAnimation();
        }
        // The overlay stops taking space and receives no touches.
        this.rootLayout.setVisibility(View.GONE);
    }

    public final void setupNavigation(boolean primary) {
        // True gives a primary button and false a secondary one. Only true is passed in the calls
        // shown.
        ButtonConfig buttonConfig = primary ? ButtonConfig.ofPrimary(new j_2(this, 19)) : ButtonConfig.ofSecondary(new c_2(this, 16));
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this, this.getString(R.string.zente_ria_text));
        alertDialogBuilder.colorRes = R.color.request_error_dialog_handler_indicator_color;
        alertDialogBuilder.buttonConfig = buttonConfig;
        alertDialogBuilder.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 (the parent's details were confirmed) checks the eligibility again,
        // whatever the result code; its answer opens the summary. The loading flag is set first.
        if (requestCode == 1) {
            ZenteRiaViewModel zenteRiaViewModel = this.registrationViewModel;
            zenteRiaViewModel.isLoading.setValue(true);
            // The registration runs on the io scheduler and is observed on the main thread. The
            // state consumer takes the success and the error consumer takes failures, with the
            // infant id taken from the view model's form data.
            zenteRiaViewModel.disposables.add(zenteRiaViewModel.repository.register(zenteRiaViewModel.memberId, zenteRiaViewModel.memberIdCode, zenteRiaViewModel.formData.getInfantIdNumber()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZenteRiaStateConsumer(zenteRiaViewModel, 0), new ZenteRiaErrorConsumer(zenteRiaViewModel, 0)));
        }
    }

    @Override
    public final void onBackPressed() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A step that implements ResultListener and returns true from its own onBackPressed
        // consumes the press, and nothing more happens.
        if (fragment instanceof ResultListener && ((ResultListener) fragment).onBackPressed()) {
            return;
        }
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (fragmentManager != null) {
            // With at most one entry the activity finishes rather than popping the first step. For
            // example, after one addFragment the count is 1 and the activity closes, and after two
            // the count is 2 and the earlier step returns.
            if (fragmentManager.getBackStackEntryCount() <= 1) {
                this.finish();
                return;
            }
            super.onBackPressed();
            // After popping, the navigation alert is shown again and the loading overlay is
            // hidden.
            this.setupNavigation(true);
            this.hideLoading();
        }
    }
}
