/*
 * Hosts the medication tasks screen. init attaches a single MedicationsTasksFragment, reusing one
 * already found by its tag, and builds a model over the medications repository chain. It then
 * creates a presenter from the intent's member ids, that fragment, the model, this screen and the
 * injected helpers; the presenter is not kept in a field. Through its listener methods the screen
 * opens prescription renewal, shows the exit dialog with the message mirrored in the toolbar, and
 * shows or hides the loader. The intent extras EXTRA_MEMBER_ID_CODE and EXTRA_MEMBER_ID are read
 * both in init and in openPrescriptionRenewal.
 */
package com.renletix.obnetec.ui.medications.tasks;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.internal.$Gson$Preconditions;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.dialogs.DialogHost;
import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;

import app.api.medications.MedicationsApi;

import app.ui.base.BasePresenterFragment;

import app.common2.ResourceHelper;
import app.common2.TempFileCache;

import ui.components.ButtonConfig;
import ui.components.ActionListener;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.ui.dialog.CustomDialogFragment;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;

import dagger.android.HasAndroidInjector;

import medicationsdata.MedicationsRemoteDataSource;
import medicationsdata.MedicationsRepositoryImpl;

import app.medications.MedicationsTasksModelImpl;
import app.medications.MedicationsTasksPresenterImpl;

import app.navigation3.Destination;
import app.navigation3.NavigationManager;

import servertime.ServerTimeHolder;

import app.api.DocumentApi;

import app.servicerequest2.DocumentApiImpl;

import app.galsalin.ui.TouchBlockers;

import okhttp.tracing.ClickTrace;

import java.util.Objects;

import javax.inject.Inject;

public class MedicationsTasksActivity extends BasePresenterFragment implements HasAndroidInjector, DialogHost, ActionListener, View.OnClickListener, MedicationsTasksFragment.MedicationsTasksFragmentListener, CustomDialogFragment.CustomDialogFragmentListener {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_INT = 0;
    @Inject
    public GetAuthenticatedUser intentRouter;
    @Inject
    public DocumentApi localStore;
    @Inject
    public MedicationsApi dataSource;
    @Inject
    public FamilyMembersRepository analytics;
    @Inject
    public FamilyMembersColorsProvider lookup;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    @Inject
    public ErrorManager stringProvider;
    @Inject
    public NavigationManager navigator;
    @Inject
    public ErrorMapper resourceProvider;
    @Inject
    public TempFileCache config;
    @Inject
    public ResourceHelper tasksManager;
    @Inject
    public ServerTimeHolder serverTimeHolder;
    /**
     * Kept after init so that showDialog can reach the title and subtitle inside it.
     */
    public Toolbar toolbar;
    public View rootLayout;
    /**
     * showLoader and hideLoader must not run before init has set this view and rootLayout.
     */
    public LottieAnimationView loadingAnimation;

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        setContentView(R.layout.activity_container);
        init();
    }

    public final void init() {
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.rootLayout = findViewById(R.id.activity_container_relative_layout);
        this.loadingAnimation = findViewById(R.id.lottie_loader_view);
        this.rootLayout.setOnTouchListener(TouchBlockers.MEDICATIONS_TASKS);
        // The same chain as the info screen: the remote source wraps the medications API, and the
        // repository adds a document API wrapper and the config cache.
        MedicationsTasksModelImpl medicationsTasksModelImpl = new MedicationsTasksModelImpl(new MedicationsRepositoryImpl(new MedicationsRemoteDataSource(this.dataSource), new DocumentApiImpl(this.localStore), this.config));
        // A fragment already registered under this tag, for example after recreation, is reused
        // and not added again. Only a newly built one is added and committed.
        MedicationsTasksFragment fragment = (MedicationsTasksFragment) getSupportFragmentManager().findFragmentByTag("MedicationsTasksFragment");
        if (fragment == null) {
            fragment = new MedicationsTasksFragment();
            $Gson$Preconditions.checkNotNull(fragment);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // op code 1 adds the fragment to the container
            transaction.add(R.id.activity_container_fragment, fragment, "MedicationsTasksFragment");
            transaction.commit();
        }
        // A missing EXTRA_MEMBER_ID_CODE reads as 0 and a missing EXTRA_MEMBER_ID as null.
        new MedicationsTasksPresenterImpl(this.analytics, this.lookup, getIntent().getIntExtra("EXTRA_MEMBER_ID_CODE", 0), getIntent().getStringExtra("EXTRA_MEMBER_ID"), fragment, medicationsTasksModelImpl, this, this.stringProvider, this.resourceProvider, this.tasksManager, this.serverTimeHolder, this.intentRouter);
    }

    @Override
    public final void openPrescriptionRenewal() {
        Bundle createArguments = RensaRelActivity.createArguments(getIntent().getIntExtra("EXTRA_MEMBER_ID_CODE", 0), getIntent().getStringExtra("EXTRA_MEMBER_ID"), 0, -1, false);
        NavigationManager navigationManager = this.navigator;
        // Throws if the navigator was not injected.
        Objects.requireNonNull(navigationManager);
        navigationManager.navigateTo(this, Destination.PRESCRIPTION_RENEWAL, createArguments);
    }

    @Override
    public final void showDialog(String message, String code, int dialogTitleRes) {
        TextView title = (TextView) this.toolbar.findViewById(R.id.toolbar_title);
        this.toolbar.findViewById(R.id.toolbar_subtitle).setVisibility(View.GONE);
        String formattedMessage = String.format(getString(R.string.error_exit_operation_message), message);
        title.setText(formattedMessage);
        ButtonConfig defaultConfig = ButtonConfig.ofPrimary(this);
        AlertDialogBuilder builder = new AlertDialogBuilder(this, formattedMessage);
        builder.buttonConfig = defaultConfig;
        builder.setColor(dialogTitleRes);
        builder.show();
    }

    @Override
    public final void showLoader() {
        if (!this.loadingAnimation.isAnimating()) {
            this.rootLayout.setVisibility(View.VISIBLE);
        }
        this.loadingAnimation.playAnimation();
    }

    @Override
    public final void hideLoader() {
        if (this.loadingAnimation.isAnimating()) {
            this.loadingAnimation.pauseAnimation();
        }
        this.rootLayout.setVisibility(View.GONE);
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return this.injector;
    }

    @Override
    public void onClick(View view) {
        // enter and exit are paired through finally, so the trace closes even if back handling
        // throws.
        ClickTrace.enter(view);
        try {
            if (view.getId() == R.id.toolbar_back_icon) {
                onBackPressed();
            }
        } finally {
            ClickTrace.exit();
        }
    }

    @Override
    public final void onPrimaryClick(CustomDialogFragment fragment, String code) {
        fragment.dismiss();
    }

    @Override
    public final void onSecondaryClick(CustomDialogFragment fragment) {
        fragment.dismiss();
    }
}
