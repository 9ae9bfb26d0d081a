/*
 * Hosts the screen that shows a member's services and approvals: onPostCreateSetup sets the
 * layout, reads the member id code and id from the intent extras, and blocking-loads the customer
 * info and a numeric memberId before calling init. init finds the views, adds MelviRelFragment
 * once by tag, wraps the injected APIs into a ServiceRepository and MelviRelModelImpl, copies the
 * intent extras onto the model and builds the presenter. The loader and dialog overrides drive
 * contentLayout, loaderView and messageView, onActivityResult re-attaches the model for request
 * 111, and onDestroy tears the presenter down. init must run after setContentView, because it
 * looks up views in that layout, and the presenter exists only once init has run.
 */
package com.renletix.obnetec.ui.melvirel;

import app.common2.FormatUtils;
import app.common2.ResourceHelper;
import app.common2.TempFileCache;
import app.api.CaseDocumentApi;
import app.api.CrmCaseApi;
import app.api.DocumentApi;
import app.api.ExternalDocumentApi;
import app.api.MaxPaymentsApi;
import app.api.ServiceRequestApi;
import app.casework.InteractionType;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import app.medication.ActivityTouchListener;
import app.obligations.mapper.ResponseProviderAppendixObligationMapper;
import app.servicerequest2.DocumentApiImpl;
import app.servicerequest2.DocumentRequestApiImpl;
import app.servicerequest2.ServiceCaseApiImpl;
import app.servicerequest2.ServiceRepository;
import app.servicerequest2.ServiceRequestApiImpl;
import app.melvirel.MelviRelFragment;
import app.melvirel.MelviRelModelImpl;
import app.melvirel.MelviRelPresenter;
import app.melvirel.ResultCallback;
import app.ui.base.BasePresenterFragment;
import app.ui.dialog.CustomDialogFragment;
import servertime.ServerTimeHolder;
import drawer.deeplink.ItemsHolder;
import ui.components.ActionListener;
import ui.components.ButtonConfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.internal.$Gson$Preconditions;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.dialogs.DialogHost;

import androidx.core.content.ContextCompat;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import errordialog.ErrorManager;

import javax.inject.Inject;

import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;

import dagger.android.HasAndroidInjector;

import permission.PermissionRepository;

import errormapping.ErrorMapper;
/**
 * This Activity is used for displaying the services and approvals list for a given member.
 */
public class MelviRelActivity extends BasePresenterFragment implements HasAndroidInjector, DialogHost,
        ActionListener, CustomDialogFragment.CustomDialogFragmentListener {

    public static final int DEFAULT_VALUE = 0;
    @Inject
    public DispatchingAndroidInjector<Object> fragmentInjector;
    /**
     * Stays null until the lookup in onPostCreateSetup succeeds, so every reader must allow for
     * null.
     */
    public BasicCustomerInfo customerInfo;
    public int memberId;
    public TextView messageView;
    public ConstraintLayout contentLayout;
    public LottieAnimationView loaderView;
    /**
     * The injected APIs below are read only in init, so they must be set before onPostCreateSetup
     * reaches init.
     */
    @Inject
    public DocumentApi servicesRepository;
    @Inject
    public CrmCaseApi approvalsRepository;
    @Inject
    public ServiceRequestApi memberDataSource;
    @Inject
    public PermissionRepository permissionRepository;
    @Inject
    public ExternalDocumentApi resourceProvider;
    @Inject
    public MaxPaymentsApi requestRepository;
    @Inject
    public CaseDocumentApi interactionRepository;
    @Inject
    public TempFileCache analyticsTracker;
    @Inject
    public ServerTimeHolder networkStatus;
    @Inject
    public ResourceHelper errorMapper;
    @Inject
    public FamilyMembersRepository customerInfoProvider;
    @Inject
    public FamilyMembersColorsProvider memberIdMapProvider;
    @Inject
    public ItemsHolder genderProvider;
    @Inject
    public ErrorMapper configProvider;
    @Inject
    public ErrorManager sessionManager;
    /**
     * Null until init runs, which is why onDestroy checks it before calling destroy.
     */
    public MelviRelPresenter presenter;

    public MelviRelActivity() {
        new CompositeDisposable();
    }

    /**
     * In this class contentLayout serves as the loader area: showLoader makes it visible and this
     * method hides it again with GONE, after pausing the animation if it is running.
     */
    @Override
    public final void hideLoader() {
        if (loaderView.isAnimating()) {
            loaderView.pauseAnimation();
        }
        contentLayout.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onPostCreateSetup(@Nullable Bundle savedInstanceState) {
        // setContentView must come before init, because init finds every view by id in this
        // layout.
        super.onPostCreateSetup(savedInstanceState);
        setContentView(R.layout.activity_services_and_approvals);
        // getExtras() is dereferenced directly, so the launching intent must carry extras; a
        // missing key gives 0 for getInt and null for getString.
        int memberIdCode = getIntent().getExtras().getInt("EXTRA_MEMBER_ID_CODE");
        String memberIdValue = getIntent().getExtras().getString("EXTRA_MEMBER_ID");
        // The lookup runs only while customerInfo is still unset, so a value already present is
        // kept.
        if (customerInfo == null) {
            try {
                // blockingGet holds the calling thread until the Single finishes, and any error it
                // raises is thrown here and caught below.
                customerInfo = customerInfoProvider.getBasicCustomerInfo(memberIdCode, memberIdValue)
                        .blockingGet();
                // If the map has no entry for memberIdValue, get returns null and unboxing it into
                // the int throws, so memberId keeps its old value, which is 0 at first.
                memberId = memberIdMapProvider.getFamilyMembersColors().blockingGet()
                        .get(memberIdValue);
            } catch (Exception e) {
                // Failures are only logged and init still runs, leaving customerInfo null and
                // memberId unchanged.
                Timber.tag("BaseActivity").log(Log.ERROR, e);
            }
        }
        init();
    }

    public final void init() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        messageView = findViewById(R.id.tv_error_message);
        messageView.setBackgroundResource(R.drawable.info_dialog_background);
        messageView.setTextColor(ContextCompat.getColor(this, R.color.white));
        // 10 dp is converted to pixels and used only for left and right padding; top and bottom
        // stay 0.
        int horizontalPadding = FormatUtils.dpToPx(this, 10);
        messageView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        // INVISIBLE keeps the view's layout space, unlike GONE; showDialog shows it and the
        // dialog's OK button hides it again.
        messageView.setVisibility(View.INVISIBLE);

        contentLayout = findViewById(R.id.clContent);
        loaderView = findViewById(R.id.lavLoader);
        contentLayout.setOnTouchListener(ActivityTouchListener.SERVICES_AND_APPROVALS);
        // Looking up by tag lets a fragment restored by the FragmentManager be reused, so a second
        // copy is not added.
        MelviRelFragment view = (MelviRelFragment) getSupportFragmentManager().findFragmentByTag("MelviRelFragment");
        if (view == null) {
            view = new MelviRelFragment();
            $Gson$Preconditions.checkNotNull(view);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment, view, "MelviRelFragment");
            // commit is asynchronous, so the fragment attaches later, but the presenter is given
            // this reference straight away.
            transaction.commit();
        }

        // The injected APIs are wrapped in request, case, document and document-request layers,
        // and ServiceRepository combines them with the mapper.
        ServiceRequestApiImpl requestApi = new ServiceRequestApiImpl(memberDataSource, permissionRepository, resourceProvider);
        ServiceCaseApiImpl caseApi = new ServiceCaseApiImpl(approvalsRepository);
        DocumentApiImpl documentApi = new DocumentApiImpl(servicesRepository);
        DocumentRequestApiImpl documentRequestApi = new DocumentRequestApiImpl(requestRepository, interactionRepository);
        ServiceRepository serviceRepository = new ServiceRepository(requestApi, caseApi, documentApi, documentRequestApi,
                analyticsTracker, new ResponseProviderAppendixObligationMapper());
        // getStringExtra gives null when the request status code extra is absent.
        MelviRelModelImpl model = new MelviRelModelImpl(serviceRepository,
                getIntent().getStringExtra("EXTRA_REQUEST_STATUS_CODE"), networkStatus, errorMapper, genderProvider);

        Bundle extras = getIntent().getExtras();
        // The model fields are filled after construction and before the presenter is built;
        // documentId and caseNumber come from the same keys read in onPostCreateSetup.
        if (extras != null) {
            model.interactionType = InteractionType.fromLabel(extras.getString("EXTRA_INTERACTION_TYPE"));
            model.documentId = extras.getInt("EXTRA_MEMBER_ID_CODE");
            model.caseNumber = extras.getString("EXTRA_MEMBER_ID");
            model.caseType = extras.getString("EXTRA_INTERACTION_ID");
            model.isRead = extras.getBoolean("EXTRA_IS_READ_STATE");
            model.pageCount = extras.getInt("EXTRA_GENDER");
        }
        // The presenter takes the fragment as its view, the model, this activity as host, and the
        // two injected error helpers.
        presenter = new MelviRelPresenter(view, model, this, sessionManager, configProvider);
    }

    @Override
    public final void showLoader() {
        // The content area is made visible only when the loader is not already animating, but
        // playAnimation is called in either case.
        if (!loaderView.isAnimating()) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        loaderView.playAnimation();
    }

    @Override
    public final void showDialog(String title, String message, int fontId) {
        // The first name is appended only if the lookup in onPostCreateSetup set customerInfo.
        if (customerInfo != null) {
            // For example, a title "Notice" becomes "Notice - " followed by the customer's first
            // name.
            title += " - " + customerInfo.getFirstName();
        }
        ButtonConfig okButtonConfig = ButtonConfig
                .ofPrimary(v -> messageView.setVisibility(View.INVISIBLE));
        AlertDialogBuilder builder = new AlertDialogBuilder(this, title);
        // memberId is the value taken from getFamilyMembersColors(), or 0 if it was never set.
        builder.setColor(memberId);
        builder.message = message;
        builder.buttonConfig = okButtonConfig;
        messageView.setVisibility(View.VISIBLE);
        builder.show();
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        // Hands the injected dispatcher to dagger-android so that fragments hosted here can be
        // injected.
        return fragmentInjector;
    }

    @Override
    public final void onSecondaryClick(CustomDialogFragment dialog) {
        // Both dialog buttons do nothing but dismiss the dialog.
        dialog.dismiss();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPrimaryClick(CustomDialogFragment dialog, String uri) {
        dialog.dismiss();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 with RESULT_OK re-attaches the model; any other result is ignored,
        // and presenter must already have been set by init.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            MelviRelPresenter currentPresenter = presenter;
            // Reuses the presenter's own model and view, with the view cast to
            // ResultCallback.
            currentPresenter.model.attach((ResultCallback) currentPresenter.view, currentPresenter);
        }
    }

    @Override
    public final void onDestroy() {
        if (presenter != null) {
            // The null check covers the case where init never ran, for example when setup stopped
            // before it.
            presenter.destroy();
        }
        // The presenter is destroyed before super.onDestroy, while the activity is still intact.
        super.onDestroy();
    }
}
