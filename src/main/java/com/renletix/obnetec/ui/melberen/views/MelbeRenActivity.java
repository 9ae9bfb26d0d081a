package com.renletix.obnetec.ui.melberen.views;

import app.common.AlertDialogHelper;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.i0_2;

import com.renletix.obnetec.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

import viewmodel2.ActionConsumer;
import errordialog.ErrorDialogPresenter;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import injection.HasAndroidInjector;
import app.navigation3.CallbackActivity;
import observers.ObserverDispatcher;
import app.screens.ResultHandler;
import app.session4.AutoStartPresenter;
import viewmodel.ViewModelFactory;
import app.visit.MelbeRenFragment;
import app.melberen.ui.MelbeRenHandler;

public class MelbeRenActivity extends CallbackActivity implements HasAndroidInjector {

    public static final int DEFAULT_INT = 0;

    @Inject
    public ErrorDialogPresenter navigator;

    @Inject
    public DispatchingAndroidInjector<Fragment> androidInjector;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public FamilyMembersRepository memberRepository;

    @Inject
    public FamilyMembersColorsProvider customerInfoRepository;

    public AutoStartPresenter viewModel;

    public xe0.a_2 disposables = new xe0.a_2();

    public int memberIdCode;

    public String memberId;

    public String requestTag;

    public int requestCode;

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_visit_without_card);

        // The intent is assumed non-null. Without extras the code is 0 and memberId is null.
        final Intent intent = getIntent();
        memberIdCode = intent.getIntExtra("EXTRA_MEMBER_ID_CODE", DEFAULT_INT);
        memberId = intent.getStringExtra("EXTRA_MEMBER_ID");

        viewModel = i0_2.b(this, viewModelFactory).a(AutoStartPresenter.class);

        // Both lookups run on every creation, restores included. Their subscriptions are collected
        // in disposables.
        disposables.b(memberRepository
                .getBasicCustomerInfo(memberIdCode, memberId)
                .q(we0.a_2.a())
                .w(of0.a_2.b)
                .u(new ResultHandler(this, 21),
                        new MelbeRenHandler(this, 1)));

        disposables.b(customerInfoRepository.getMemberColors()
                .q(we0.a_2.a())
                .w(of0.a_2.b)
                .u(new MelbeRenHandler(this, 0),
                        new ActionConsumer(this, 17)));

        // Runs only on first creation. After a restore the FragmentManager brings the fragment
        // back itself.
        if (savedInstanceState == null) {
            Bundle arguments = AlertDialogHelper.buildArgs("ARG_MEMBER_ID_CODE", memberIdCode, "ARG_MEMBER_ID", memberId);
            Fragment fragment = new MelbeRenFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, "MelbeRenReasonSelectionFragment")
                    .addToBackStack(null)
                    .commit();
        }

        viewModel.statusLiveData.observe(this, new ObserverDispatcher(this, 24));
    }

    @Override
    public final void onBackPressed() {
        // The first fragment was placed with addToBackStack, so popping it would leave the
        // container empty. While it is showing, back finishes instead.
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
        if (frag instanceof MelbeRenFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final AndroidInjector<Fragment> androidInjector() {
        return androidInjector;
    }
}
