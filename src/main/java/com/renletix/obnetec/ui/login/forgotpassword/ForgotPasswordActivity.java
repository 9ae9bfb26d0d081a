/*
 * Hosts the password reset flow: it inflates its container layout, shows a dialog straight away,
 * adds a ResetPasswordFragment and binds a ResetPasswordPresenter to it. The presenter reads data
 * through a ResetPasswordDataSource wrapped around the injected remote source and reports errors
 * through the injected ErrorManager and ErrorMapper. A touch-swallowing overlay with a Lottie
 * animation serves as the loading indicator.
 */
package com.renletix.obnetec.ui.login.forgotpassword;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.base.BasePresenterFragment;

import com.airbnb.lottie.LottieAnimationView;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;

import ui.components.ActionListener;
import ui.components.ButtonConfig;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.doctorrequest.handlers.ViewClickListener;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import app.resetpassword.ResetPasswordDataSource;
import app.resetpassword.ResetPasswordFragment;
import app.resetpassword.ResetPasswordPresenter;

import app.appointments3.ConsumeTouchListener;

import app.updatedetails.UpdateDetailsRemoteDataSource;

public class ForgotPasswordActivity extends BasePresenterFragment implements HasAndroidInjector, ActionListener {
    public static final int INITIAL_STATE = 0;

    @Inject
    public UpdateDetailsRemoteDataSource updateDetailsRemoteDataSource;
    @Inject
    public ErrorManager errorManager;
    @Inject
    public ErrorMapper errorMapper;

    @Inject
    public DispatchingAndroidInjector<Object> injector;

    public LottieAnimationView loadingAnimation;
    public View loadingOverlay;

    public ResetPasswordPresenter presenter;

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        setContentView(R.layout.forgot_password_container);

        setSupportActionBar(findViewById(R.id.toolbar));

        // The dialog is shown on every call, including recreation with saved state; its primary
        // button is bound to this activity through ViewClickListener.
        AlertDialogBuilder builder = new AlertDialogBuilder(this, R.string.forgot_password_dialogs);
        builder.buttonConfig = ButtonConfig.ofPrimary(new ViewClickListener(this, 8));
        builder.colorRes = R.color.request_error_dialog_handler_indicator_color;
        builder.show();

        loadingOverlay = findViewById(R.id.rootView);
        loadingAnimation = loadingOverlay.findViewById(R.id.loadingAnimation);
        loadingOverlay.setOnTouchListener(ConsumeTouchListener.forgotPasswordTouchBlocker);

        ResetPasswordFragment resetPasswordFragment;
        // On a fresh start the fragment is created and added; after recreation the FragmentManager
        // has already restored it, so it is looked up by tag instead of being added twice. Both
        // branches must use the same tag, or the lookup returns null and the presenter gets a null
        // view.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            resetPasswordFragment = new ResetPasswordFragment();
            resetPasswordFragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, resetPasswordFragment, "ForgotPasswordFragment");
            transaction.commit();
        } else {
            resetPasswordFragment = (ResetPasswordFragment) getSupportFragmentManager().findFragmentByTag("ForgotPasswordFragment");
        }

        // Built on every call, so after recreation a new presenter is bound to the restored
        // fragment instance.
        presenter = new ResetPasswordPresenter(
                resetPasswordFragment,
                new ResetPasswordDataSource(updateDetailsRemoteDataSource),
                errorManager,
                errorMapper
        );
    }

    @Override
    public final void showLoader() {
        // The overlay is made visible only when no animation is running, while playAnimation is
        // called every time.
        if (!loadingAnimation.isAnimating())
            loadingOverlay.setVisibility(View.VISIBLE);
        loadingAnimation.playAnimation();
    }

    @Override
    public final void hideLoader() {
        // Pausing leaves the animation on its current frame; the overlay is hidden either way, so
        // a second call is harmless.
        if (loadingAnimation.isAnimating())
            loadingAnimation.pauseAnimation();
        loadingOverlay.setVisibility(View.GONE);
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return injector;
    }
}
