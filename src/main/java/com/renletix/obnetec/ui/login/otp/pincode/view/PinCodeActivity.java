/*
 * Hosts PinCodeFragment for one-time code entry, handing it the token, phone and member details
 * taken from the launching Intent. A PinCodeViewModel from the injected factory exposes a
 * failureEvent that this activity observes. Dismissing GeneralErrorDialogFragment, the
 * errorCallback, and the primary button of the code-expired and too-many-wrong-codes dialogs all
 * finish the activity with result code 0. A touch-blocking overlay with a Lottie animation serves
 * as the loader.
 */
package com.renletix.obnetec.ui.login.otp.pincode.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.ui.base.BaseActivity;

import app.galsalin.ui.TouchBlockers;

import com.airbnb.lottie.LottieAnimationView;

import com.renletix.obnetec.R;

import ui.components.ActionListener;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.ui.dialog.CustomDialogFragment;

import ui.doctorprovider.ProviderClickListener;

import errordialog.ErrorDialogListener;
import errordialog.ErrorDialogPresenter;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import app.ui.observers.ObserverDispatcher;

import app.otp.pincode.PinCodeFragment;

import app.otp.pincode.viewmodel.PinCodeViewModel;

import viewmodel3.ViewModelFactory;

public class PinCodeActivity extends BaseActivity implements HasAndroidInjector,
        ActionListener,
        CustomDialogFragment.CustomDialogFragmentListener,
        GeneralErrorDialogFragment.GeneralErrorDialogFragmentListener {
    public static final int DEFAULT_FLAGS = 0;

    public static final int INITIAL_STATE = 0;
    /**
     * onPrimaryClick compares against these; a CustomDialogFragment must be shown with exactly one
     * of these strings for its primary button to close the screen.
     */
    private static final String DIALOG_TAG_CODE_EXPIRED = "DIALOG_TAG_CODE_EXPIRED";
    private static final String DIALOG_TAG_WRONG_CODE_SEVERAL_TIMES = "DIALOG_TAG_WRONG_CODE_SEVERAL_TIMES";

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public DispatchingAndroidInjector<Object> injector;

    @Inject
    public ErrorDialogPresenter errorDialogPresenter;

    /** Closes the screen when the error dialog shown for a failure is dismissed. */
    public final ErrorDialogListener errorCallback = this::onDialogDismissed;

    public PinCodeViewModel viewModel;

    public LottieAnimationView loadingAnimation;
    public View loadingOverlay;


    @Override
    public final void onPostCreateSetup(final Bundle savedInstanceState) {
        setContentView(R.layout.pin_code_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        View backButton = toolbar.findViewById(R.id.back_button);
        backButton.setContentDescription(getString(R.string.content_description_back));
        backButton.setOnClickListener(new ProviderClickListener(this, 14));

        loadingOverlay = findViewById(R.id.loadingOverlay);
        loadingAnimation = loadingOverlay.findViewById(R.id.loadingAnimation);
        loadingOverlay.setOnTouchListener(TouchBlockers.PIN_CODE);

        // Obtained through the ViewModelProviders store, so the same PinCodeViewModel instance
        // comes back after recreation.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PinCodeViewModel.class);

        // The fragment is added only on a fresh start; after recreation the FragmentManager
        // restores it together with its arguments.
        if (savedInstanceState == null) {
            // The launching Intent must carry extras, since getExtras returns null otherwise and
            // the next line throws. A missing EXTRA_MEMBER_ID_CODE reads as 0 and missing strings
            // as null.
            final Bundle extras = getIntent().getExtras();
            final String jwt = extras.getString("EXTRA_JWT");
            final String phone = extras.getString("EXTRA_PHONE");
            final int memberIdCode = extras.getInt("EXTRA_MEMBER_ID_CODE");
            final String memberId = extras.getString("EXTRA_MEMBER_ID");

            // Each EXTRA_ value is copied under the matching ARG_ key for the fragment.
            Bundle arguments = new Bundle();
            arguments.putString("ARG_JWT", jwt);
            arguments.putString("ARG_PHONE", phone);
            arguments.putString("ARG_MEMBER_ID", memberId);
            arguments.putInt("ARG_MEMBER_ID_CODE", memberIdCode);
            PinCodeFragment pinCodeFragment = new PinCodeFragment();
            pinCodeFragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, pinCodeFragment, "PinCodeFragment");
            transaction.commit();
        }

        // Registered on every call, outside the savedInstanceState check, because the observer
        // belongs to this activity instance and LiveData drops it when that instance is destroyed.
        viewModel.failureEvent.observe(this, new ObserverDispatcher(this, 15));
    }

    @Override
    public final void showLoader() {
        // Both steps are guarded, so repeated calls neither restart the animation nor set
        // visibility again.
        if (!loadingAnimation.isAnimating()) {
            loadingAnimation.playAnimation();
        }

        if (loadingOverlay.getVisibility() != View.VISIBLE)
            loadingOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoader() {
        if (loadingAnimation.isAnimating())
            loadingAnimation.pauseAnimation();

        loadingOverlay.setVisibility(View.GONE);
    }

    // implements GeneralErrorDialogFragment.GeneralErrorDialogFragmentListener,
    // GeneralErrorDialogFragment.onClick

    @Override
    public final void onDialogDismissed() {
        // INITIAL_STATE is 0, the same value as Activity.RESULT_CANCELED, so the caller sees a
        // cancelled result.
        setResult(INITIAL_STATE);
        finish();
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return injector;
    }

    // implements CustomDialogFragment.CustomDialogFragmentListener

    @Override
    public final void onPrimaryClick(CustomDialogFragment dialog, String dialogTag) {
        // A switch on a String throws NullPointerException when dialogTag is null. The two known
        // tags dismiss and close the screen; any other tag only dismisses, leaving the user on
        // code entry.
        switch (dialogTag) {
            case DIALOG_TAG_WRONG_CODE_SEVERAL_TIMES:
            case DIALOG_TAG_CODE_EXPIRED:
                dialog.dismiss();
                setResult(INITIAL_STATE);
                finish();
                break;
            default:
                dialog.dismiss();

        }
    }

    @Override
    public final void onSecondaryClick(CustomDialogFragment dialog) {
        dialog.dismiss();
    }
}
