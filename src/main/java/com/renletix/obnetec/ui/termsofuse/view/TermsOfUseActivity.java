/*
 * Hosts the terms-of-use screen. It reads an optional EXTRA_READ_ONLY flag from the launching
 * intent and hands it as ARG_READ_ONLY to a TermsOfUseFragment added on first creation. It also
 * shows an alert built from the err_timeout string, whose primary button is set only in read-only
 * mode. The fragment reports the user's choice through the listener interface implemented here.
 * Each choice finishes the activity with RESULT_OK, so callers must read the boolean "result"
 * extra to tell acceptance from rejection.
 */
package com.renletix.obnetec.ui.termsofuse.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.ui.base.BaseActivity;

import app.obligation2.MultiClickListener;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;

import ui.components.ButtonConfig;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.appointment.observers.LiveDataDispatcher;

import injection.FragmentInjectorOwner;

import app.navigation3.NavigationManager;

import app.terms.TermsStartViewModel;

public class TermsOfUseActivity extends BaseActivity implements FragmentInjectorOwner, TermsOfUseFragment.TermsOfUseFragmentListener {

    public static final int INITIAL_STATE = 0;

    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    public ViewModelProvider.Factory viewModelFactory;

    public NavigationManager analyticsTracker;

    public TermsStartViewModel viewModel;

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_terms_of_use);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TermsStartViewModel.class);

        boolean readOnly = false;
        // Missing extras or a missing key both leave readOnly false, because getBoolean defaults
        // to false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readOnly = extras.getBoolean("EXTRA_READ_ONLY");
        }

        // Added only on first creation; on recreation the fragment manager restores the tagged
        // fragment with its original arguments.
        if (savedInstanceState == null) {
            int defaultArg = TermsOfUseFragment.DEFAULT_ARG;
            Bundle args = new Bundle();
            args.putBoolean("ARG_READ_ONLY", readOnly);
            Fragment fragment = new TermsOfUseFragment();
            fragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentContainer, fragment, "TermsOfUseFragment");
            transaction.commit();
        }

        // The alert is built and shown on every call to this method, including after recreation,
        // independent of the saved-state check above.
        AlertDialogBuilder builder = new AlertDialogBuilder(this, getString(R.string.err_timeout));
        builder.colorRes = R.color.request_error_dialog_handler_indicator_color;
        // Only read-only launches give the dialog a primary button; otherwise the builder's own
        // defaults apply.
        if (readOnly) {
            builder.buttonConfig = ButtonConfig.ofPrimary(new MultiClickListener(this, 6));
        }
        builder.show();

        viewModel.statusLiveData.observe(this, new LiveDataDispatcher(this, 17));
    }

    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Both outcomes use RESULT_OK, and finish returns control to the caller with that intent as
     * data.
     */
    @Override
    public final void onTermsAccepted() {
        Intent result = new Intent();
        result.putExtra("result", true);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public final void onTermsRejected() {
        Intent result = new Intent();
        result.putExtra("result", false);
        setResult(RESULT_OK, result);
        finish();
    }
}
