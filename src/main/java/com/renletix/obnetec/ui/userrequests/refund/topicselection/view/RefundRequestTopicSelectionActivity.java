package com.renletix.obnetec.ui.userrequests.refund.topicselection.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;

import javax.inject.Inject;

import app.mitefen.ui.ContinueDialogFragment;
import app.mitefen.ui.CreateRequestObserver;
import app.mitefen.ui.ErrorDisplayObserver;
import app.mitefen.ui.FinishScreenObserver;
import app.mitefen.ui.LoaderVisibilityObserver;
import app.mitefen.ui.MiteFenFragment;
import app.mitefen.ui.NotRegisteredPayerObserver;
import app.mitefen.ui.OpenUrlObserver;
import app.mitefen.ui.ResultDialogObserver;
import app.mitefen.ui.ShowFragmentObserver;
import app.mitefen.ui.TermsOfUseObserver;
import app.mitefen.ui.UsageGuidelinesObserver;
import app.refund2.FamilyMemberViewModel;
import app.ui.base.BaseActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import errordialog.ErrorDialogPresenter;
import injection.FragmentInjectorOwner;
import loader.LoaderManager;

/**
 * First step of a refund request: checks that the signed-in user pays for the member, then hosts
 * the topic selection and opens the request form for the chosen topic.
 */
public class RefundRequestTopicSelectionActivity extends BaseActivity implements FragmentInjectorOwner {
    public static final Companion Companion = new Companion();

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public ErrorDialogPresenter errorDisplayer;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    public LoaderManager loaderManager;
    /** The not-registered-as-payer dialog while it is shown. */
    public ContinueDialogFragment navigator;
    private FamilyMemberViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }
    }

    public final FamilyMemberViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(FamilyMemberViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        setContentView(R.layout.activity_refund_request_topic_selection);
        LottieAnimationView loader = findViewById(R.id.animation_view);
        // The loader shows over the topics while the member's payer check runs; the topics stay.
        loaderManager = new LoaderManager(loader, loader);

        FamilyMemberViewModel vm = getViewModel();
        vm.statusLiveData.observe(this, new ErrorDisplayObserver(this));
        vm.loadingState.observe(this, new LoaderVisibilityObserver(this));
        vm.screenState.observe(this, new ResultDialogObserver(this));
        vm.closeEvent.observe(this, new ShowFragmentObserver(this));
        vm.payerSelectionEvent.observe(this, new NotRegisteredPayerObserver(this));
        vm.dialogResultEvent.observe(this, new FinishScreenObserver(this));
        vm.dismissEvent.observe(this, new FinishScreenObserver(this));
        vm.navigateEvent.observe(this, new CreateRequestObserver(this));
        vm.messageEvent.observe(this, new OpenUrlObserver(this));
        vm.minorDisclaimerEvent.observe(this, new TermsOfUseObserver(this));
        vm.backEvent.observe(this, new UsageGuidelinesObserver(this));

        // The view model outlives re-creation and keeps the member it was started with.
        if (savedInstanceState == null) {
            vm.start(getIntent().getIntExtra("EXTRA_MEMBER_ID_CODE", 0), getIntent().getStringExtra("EXTRA_MEMBER_ID"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1002) {
            // The request was sent: the whole flow closes with its result.
            setResult(Activity.RESULT_OK);
            finish();
        } else if (requestCode == 100) {
            // The minor disclaimer was accepted: the chosen topic goes on to the form.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("RefundRequestTopicSelectionFragment");
            if (fragment instanceof MiteFenFragment) {
                ((MiteFenFragment) fragment).getDetailsViewModel().navigateToForm();
            }
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
