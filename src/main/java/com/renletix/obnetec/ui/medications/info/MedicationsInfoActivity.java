/*
 * Shows the details of one medication timeline item. init reads the item from the launching
 * intent's extras and attaches one of three detail fragments, chosen by the item's concrete type.
 * It then builds a presenter from that fragment, an interactor over a repository chain, this
 * screen, the item's member ids and the injected helpers. The screen's other methods open
 * prescription renewal, show a dialog and label the toolbar subtitle, report a technical error,
 * and show or hide the loader. init must run first, because it sets the views, renewable and
 * presenter that those methods read.
 */
package com.renletix.obnetec.ui.medications.info;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

import app.common2.FormatUtils;
import app.common2.TempFileCache;

import androidx.core.content.ContextCompat;
import ui.components.ButtonConfig;

import app.contract.ActionContract;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.ui.dialog.CustomDialogFragment;

import errordialog.ErrorManager;
import app.errordialog.ErrorType;

import errormapping.ErrorMapper;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;

import dagger.android.HasAndroidInjector;

import timber.log.Timber;

import medicationsdata.MedicationsRemoteDataSource;
import medicationsdata.MedicationsRepositoryImpl;

import app.medication.ActivityTouchListener;
import app.medication.BaseMedicationFragment;
import app.medication.MedicationsInfoDispensedFragment;
import app.medication.MedicationsInfoExpiredFragment;
import app.medication.MedicationsInfoInteractorImpl;
import app.medication.MedicationsInfoPresenterImpl;
import app.medication.MedicationsInfoValidFragment;

import app.navigation3.Destination;
import app.navigation3.NavigationManager;

import servertime.ServerTimeHolder;

import app.api.DocumentApi;
import app.servicerequest.ServiceRequestApi;

import app.servicerequest2.DocumentApiImpl;

import app.timeline.TimelineDrugDispensedModel;
import app.timeline.TimelineDrugExpiredModel;
import app.timeline.TimelineDrugFutureModel;
import app.timeline.TimelineDrugValidModel;
import app.timeline.TimelineItem2;

import okhttp.tracing.ClickTrace;

import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public class MedicationsInfoActivity extends BasePresenterFragment implements HasAndroidInjector, DialogHost, View.OnClickListener, ActionContract, CustomDialogFragment.CustomDialogFragmentListener {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_INT = 0;
    @Inject
    public DocumentApi localStore;
    @Inject
    public MedicationsApi dataSource;
    @Inject
    public FamilyMembersRepository analytics;
    @Inject
    public FamilyMembersColorsProvider pharmacyLookup;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    @Inject
    public ErrorManager stringProvider;
    @Inject
    public NavigationManager navigator;
    @Inject
    public ServerTimeHolder errorHandler;
    @Inject
    public ErrorMapper resourceProvider;
    @Inject
    public TempFileCache appConfig;
    @Inject
    public ServiceRequestApi medicationsStore;
    /**
     * Copied from the timeline item's isRead() in init and passed as the last argument when show
     * opens prescription renewal.
     */
    public boolean renewable;
    /**
     * Looked up in init; showLoader and hideLoader toggle its visibility, and hide paints it and
     * hides the error texts inside it.
     */
    public ConstraintLayout rootLayout;
    public LottieAnimationView loadingAnimation;
    /**
     * Set at the end of init; show reads its prescriptionId and memberIdNumber, so show must not
     * run before init has finished.
     */
    public MedicationsInfoPresenterImpl presenter;

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        setContentView(R.layout.activity_container);
        init();
    }

    public final void init() {
        setSupportActionBar(findViewById(R.id.toolbar));
        new AlertDialogBuilder(this, null).show();
        rootLayout = findViewById(R.id.activity_container_relative_layout);
        loadingAnimation = findViewById(R.id.lottie_loader_view);
        rootLayout.setOnTouchListener(ActivityTouchListener.MEDICATIONS_INFO);
        // Without extras there is no timeline item, so the screen logs and closes; the return
        // stops init before it reads the item or builds the presenter.
        if (getIntent().getExtras() == null) {
            Timber.tag("MedicationsInfoActivity").log(Log.ERROR, "Medication activity not initiated properly. Use factory method");
            finish();
            return;
        }
        BaseMedicationFragment medicationFragment = null;
        // Precondition: the launching intent carries a TimelineItem2 under EXTRA_TIMELINE_DRUG.
        TimelineItem2 timelineModel = getIntent().getExtras().getParcelable("EXTRA_TIMELINE_DRUG");
        this.renewable = timelineModel.isRead();
        // The remote source wraps the medications API, the repository combines it with a document
        // API wrapper and the temp-file cache, and the interactor pairs that repository with this
        // item.
        MedicationsRemoteDataSource remoteDataSource = new MedicationsRemoteDataSource(this.dataSource);
        MedicationsRepositoryImpl localDataSource = new MedicationsRepositoryImpl(remoteDataSource, new DocumentApiImpl(localStore), appConfig);
        MedicationsInfoInteractorImpl presenterImpl = new MedicationsInfoInteractorImpl(localDataSource, timelineModel);
        // Dispensed and expired items each get their own fragment, while valid and future items
        // share one. For example, a TimelineDrugFutureModel reaches the third branch and gets the
        // tag MedicationsInfoValidFragment.
        if (timelineModel instanceof TimelineDrugDispensedModel) {
            medicationFragment = showMedicationFragment("MedicationsInfoDispensedFragment");
        } else if (timelineModel instanceof TimelineDrugExpiredModel) {
            medicationFragment = showMedicationFragment("MedicationsInfoExpiredFragment");
        } else if ((timelineModel instanceof TimelineDrugValidModel) || (timelineModel instanceof TimelineDrugFutureModel)) {
            medicationFragment = showMedicationFragment("MedicationsInfoValidFragment");
        } else {
            // Any other subtype only logs, so medicationFragment stays null when the presenter is
            // built.
            Timber.tag("MedicationsInfoActivity").log(Log.ERROR, "getMedicationFragment: No valid medication type");
        }
        int memberIdCode = timelineModel.getMemberIdCode();
        this.presenter = new MedicationsInfoPresenterImpl(medicationFragment, presenterImpl, this, memberIdCode, timelineModel.getMemberId(), this.analytics, this.pharmacyLookup, this.stringProvider, resourceProvider, errorHandler);
    }

    /**
     * Reuses a fragment already registered under the tag, such as one the fragment manager
     * restored after recreation, and builds a new one only when none is found. The tags must match
     * the switch cases exactly.
     */
    public final BaseMedicationFragment showMedicationFragment(String fragmentTag) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BaseMedicationFragment fragment = (BaseMedicationFragment) supportFragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            switch (fragmentTag) {
                case "MedicationsInfoDispensedFragment":
                    fragment = new MedicationsInfoDispensedFragment();
                    break;
                case "MedicationsInfoValidFragment":
                    fragment = new MedicationsInfoValidFragment();
                    break;
                case "MedicationsInfoExpiredFragment":
                    fragment = new MedicationsInfoExpiredFragment();
                    break;
                // An unknown tag leaves fragment null, which the check below rejects.
                default:
                    fragment = null;
                    break;
            }
        }
        // Throws before any transaction starts if no fragment was found or built.
        $Gson$Preconditions.checkNotNull(fragment);
        // An already attached fragment is not added again, because the fragment manager rejects
        // adding the same fragment twice.
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // op code 1 adds the fragment to the container
        if (!fragment.isAdded()) {
            transaction.add(R.id.activity_container_fragment, fragment, fragmentTag);
        }
        // The commit also runs when nothing was added; the empty transaction then changes nothing.
        transaction.commit();
        // The caller receives the same instance whether it was reused or built, and the presenter
        // drives that instance.
        return fragment;
    }

    @Override
    public final void show() {
        MedicationsInfoPresenterImpl medicationsInfoPresenterImpl = this.presenter;
        Bundle createArguments = RensaRelActivity.createArguments(medicationsInfoPresenterImpl.prescriptionId, medicationsInfoPresenterImpl.memberIdNumber, 0, -1, this.renewable);
        NavigationManager navigationManager = this.navigator;
        Objects.requireNonNull(navigationManager);
        navigationManager.navigateTo(this, Destination.PRESCRIPTION_RENEWAL, createArguments);
        finish();
    }

    @Override
    public final void showDialog(String drugName, String code, int dialogTitleRes) {
        // The drug name is inserted into the delete message, dialogTitleRes becomes the title, and
        // code travels on the builder.
        String dialogMessage = getString(R.string.medication_info_delete_dialog_message, drugName);
        ButtonConfig defaultConfig = ButtonConfig.ofPrimary(this);
        AlertDialogBuilder builder = new AlertDialogBuilder(this, dialogMessage);
        builder.code = code;
        builder.setTitle(dialogTitleRes);
        builder.buttonConfig = defaultConfig;
        AlertDialogBuilder dialog = builder.show();
        // The subtitle styling runs only when the shown builder still carries a code.
        if (dialog.code != null) {
            // Shows the code as a styled label in the toolbar subtitle
            TextView subtitle = (TextView) findViewById(R.id.toolbar_subtitle);
            subtitle.setBackgroundResource(R.drawable.ic_screen_event_background);
            subtitle.setTextColor(ContextCompat.getColor(this, R.color.yale_blue));
            int verticalPadding = FormatUtils.dpToPx(this, 2);
            int horizontalPadding = FormatUtils.dpToPx(this, 10);
            subtitle.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            String dialogCode = dialog.code;
            String codeLabel = null;
            // Codes are compared as strings: "0" is dispensed, "1" expired and "2" valid. Any
            // other code leaves codeLabel null, and that null is what the description and text
            // receive.
            if (dialogCode.equals(String.valueOf(0))) {
                codeLabel = getString(R.string.accessibility_medications_toolbar_indication_dispensed);
            } else if (dialogCode.equals(String.valueOf(1))) {
                codeLabel = getString(R.string.accessibility_medications_toolbar_indication_expired);
            } else if (dialogCode.equals(String.valueOf(2))) {
                codeLabel = getString(R.string.accessibility_medications_toolbar_indication_valid);
            }
            String descriptionFormat = getString(R.string.accessibility_medications_toolbar_indication_content_description);
            // The label is set into the accessibility sentence, so a screen reader reads it in
            // context rather than as a bare word.
            subtitle.setContentDescription(String.format(Locale.getDefault(), descriptionFormat, codeLabel));
            subtitle.setText(codeLabel);
        }
    }

    @Override
    public final void showDialogError() {
        showError(ErrorType.TECHNICAL_ERROR);
    }

    @Override
    public final void hide() {
        if (this.loadingAnimation.isAnimating()) {
            this.loadingAnimation.pauseAnimation();
        }
        ((TextView) this.rootLayout.findViewById(R.id.tv_error_title_content)).setVisibility(View.GONE);
        ((TextView) this.rootLayout.findViewById(R.id.tv_error_description_content)).setVisibility(View.GONE);
        this.loadingAnimation.setVisibility(View.GONE);
        this.rootLayout.setBackgroundColor(-1);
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
