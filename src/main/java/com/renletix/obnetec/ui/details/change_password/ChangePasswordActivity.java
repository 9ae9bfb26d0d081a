/*
 * Hosts the change-password screen. It sets the layout and toolbar, shows an alert dialog whose
 * primary button finishes the activity, and finds an overlay with a loading animation. It adds a
 * ChangePasswordFragment only when none is found by tag, passing on the member values from the
 * launching intent as arguments. Every call of onPostCreateSetup then builds a
 * ChangePasswordPresenter2 over that fragment and a ModelHolder around the injected data source.
 * showLoader and hideLoader toggle the overlay, and setInputsEnabled can close the activity when
 * the intent asks for it.
 */
package com.renletix.obnetec.ui.details.change_password;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseActivity;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import com.airbnb.lottie.LottieAnimationView;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;

import ui.components.ActionListener;
import ui.components.ButtonConfig;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import app.password.ChangePasswordFragment;
import app.password.ChangePasswordListener;
import app.password.ChangePasswordPresenter;
import app.password.ChangePasswordPresenter2;
import app.password.ChangePasswordView;
import app.password.ModelHolder;

import app.appointments3.ConsumeTouchListener;

import app.updatedetails.UpdateDetailsRemoteDataSource;

public class ChangePasswordActivity extends BaseActivity implements HasAndroidInjector, ActionListener, ChangePasswordListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Returned by androidInjector so that fragments hosted here can be injected.
     */
    @Inject
    public DispatchingAndroidInjector<Object> fragmentInjector;

    /**
     * Wrapped in a ModelHolder and handed to the presenter at the end of setup.
     */
    @Inject
    public UpdateDetailsRemoteDataSource viewModel;

    public ConstraintLayout container;
    public LottieAnimationView loadingView;

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    @Override
    public final void showLoader() {
        // The checks keep repeated calls from restarting a running animation or setting visibility
        // again.
        if (! loadingView.isAnimating()) {
            loadingView.playAnimation();
        }

        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void hideLoader() {
        if (loadingView.isAnimating()){
            // The overlay is hidden whether or not the animation was running.
            loadingView.pauseAnimation();
        }

        container.setVisibility(View.GONE);
    }

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {

        setContentView(R.layout.activity_create_edit_refund_request);

        setSupportActionBar(findViewById(R.id.toolbar));

        // The dialog's primary button closes this activity.
        ButtonConfig conf = ButtonConfig.ofPrimary( v -> finish());

        AlertDialogBuilder dialog = new AlertDialogBuilder(this, R.string.change_password);
        dialog.colorRes = R.color.request_error_dialog_handler_indicator_color;
        dialog.buttonConfig = conf;
        dialog.show();


        // These lookups must happen before showLoader or hideLoader is called, since both read
        // these fields.
        container = findViewById(R.id.success_view);
        loadingView = container.findViewById(R.id.loading_view);

        container.setOnTouchListener(ConsumeTouchListener.changePasswordTouchBlocker);

        // A fragment found by tag was restored by the fragment manager after recreation, so no
        // second one is added.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ChangePasswordFragment");

        if (fragment == null) {
            // A missing code extra becomes DEFAULT_VALUE, 0, and a missing id extra becomes null.
            int memberCode = getIntent().getIntExtra("EXTRA_MEMBER_ID_CODE", DEFAULT_VALUE);
            String memberId = getIntent().getStringExtra("EXTRA_MEMBER_ID");
            // The intent's EXTRA_ keys are renamed to ARG_ keys for the fragment.
            Bundle args = BundleKt.bundleOf(new Pair<>("ARG_MEMBER_ID_CODE", memberCode), new Pair<>("ARG_MEMBER_ID", memberId));
            fragment = new ChangePasswordFragment();
            fragment.setArguments(args);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.content, fragment, "ChangePasswordFragment");
            // Added to the back stack only when entries already exist, so on a fresh start back
            // leaves the activity instead of popping this fragment.
            if (supportFragmentManager.getBackStackEntryCount() != 0) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
        }

        // The cast requires the fragment to be a ChangePasswordPresenter, otherwise a
        // ClassCastException is thrown.
        new ChangePasswordPresenter2((ChangePasswordPresenter) fragment, new ModelHolder(viewModel));
    }

    @Override
    public final void setInputsEnabled(boolean enabled) {


        // Read on each call. A missing extra means false, so this method finishes nothing unless
        // the launcher set it.
        boolean shouldExitOnSuccess =
                getIntent().getBooleanExtra("EXTRA_SHOULD_EXIT_ON_SUCCESS", false);

        // For example, enabled true with the flag true finishes the activity, while enabled false
        // leaves the screen open.
        if (enabled && shouldExitOnSuccess) {
            finish();
        }
    }
}
