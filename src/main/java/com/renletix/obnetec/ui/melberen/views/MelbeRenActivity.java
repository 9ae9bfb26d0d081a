/*
 * Hosts a member-scoped screen: it reads a member id code and id from the launching intent, gets
 * an AutoStartPresenter view model, and starts two repository streams whose results and errors go
 * to handler objects. On first creation only, it places MelbeRenFragment in the container with
 * those ids as arguments. Both subscriptions sit in one CompositeDisposable that onDestroy clears.
 * Back press closes the whole activity while MelbeRenFragment is showing, and otherwise defers to
 * the default handling.
 */
package com.renletix.obnetec.ui.melberen.views;

import app.common.AlertDialogHelper;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.renletix.obnetec.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

import viewmodel2.ActionConsumer;
import errordialog.ErrorDialogPresenter;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import dagger.android.HasAndroidInjector;
import app.navigation3.CallbackActivity;
import app.ui.appointments2.ObserverDispatcher;
import app.screens.ResultHandler;
import app.session4.AutoStartPresenter;
import viewmodel3.ViewModelFactory;
import app.visit.MelbeRenFragment;
import app.melberen.ui.MelbeRenHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MelbeRenActivity extends CallbackActivity implements HasAndroidInjector {
    public static final int DEFAULT_VALUE = 0;

    public static final int DEFAULT_INT = 0;

    @Inject
    public ErrorDialogPresenter navigator;

    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public FamilyMembersRepository memberRepository;

    @Inject
    public FamilyMembersColorsProvider customerInfoRepository;

    public AutoStartPresenter viewModel;

    public CompositeDisposable disposables = new CompositeDisposable();

    public int memberIdCode;

    public String memberId;

    public String firstName;

    public int requestCode;

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_visit_without_card);

        final Intent intent = getIntent();
        // An absent code extra yields DEFAULT_INT (0), and an absent id extra leaves memberId
        // null; both values are passed on unchecked to the repository and the fragment.
        memberIdCode = intent.getIntExtra("EXTRA_MEMBER_ID_CODE", DEFAULT_INT);
        memberId = intent.getStringExtra("EXTRA_MEMBER_ID");

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AutoStartPresenter.class);

        // subscribeOn applies to the upstream work wherever it sits in the chain, so the lookup
        // runs on the computation scheduler, while observeOn makes the success and error handlers
        // run on the main thread where views can be touched.
        disposables.add(memberRepository
                .getBasicCustomerInfo(memberIdCode, memberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new ResultHandler(this, 21),
                        new MelbeRenHandler(this, 1)));

        disposables.add(customerInfoRepository.getFamilyMembersColors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new MelbeRenHandler(this, 0),
                        new ActionConsumer(this, 17)));

        // savedInstanceState is null only on the first creation; after recreation the
        // FragmentManager restores the fragment itself, and adding it again would stack a second
        // copy.
        if (savedInstanceState == null) {
            Bundle arguments = AlertDialogHelper.buildArgs("ARG_MEMBER_ID_CODE", memberIdCode, "ARG_MEMBER_ID", memberId);
            Fragment fragment = new MelbeRenFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, "MelbeRenReasonSelectionFragment")
                    .addToBackStack(null)
                    .commit();
        }

        // Registering with this as lifecycle owner stops delivery once the activity is destroyed,
        // so no manual removal is needed.
        viewModel.statusLiveData.observe(this, new ObserverDispatcher(this, 24));
    }

    @Override
    public final void onBackPressed() {
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
        if (frag instanceof MelbeRenFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes both subscriptions so their handlers cannot run against a destroyed
        // activity.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
