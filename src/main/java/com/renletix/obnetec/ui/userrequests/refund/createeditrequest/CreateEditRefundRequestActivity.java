/*
 * Runs the create-or-edit refund request screen. createIntent packs the action, the refund
 * arguments and either the member or the original request into extras. onPostCreateSetup fills the
 * presenter holder, starts a background customer-info load, and adds or restores the single form
 * fragment under a fixed tag. After that the activity serves as the fragment's host view: it shows
 * or hides the loader and turns action codes and activity results into gallery, camera or
 * file-picker steps. It also opens the terms of use with request code 1121 and reports the answer
 * to the presenter; onDestroy disposes the load and destroys the presenter.
 */
package com.renletix.obnetec.ui.userrequests.refund.createeditrequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import appointments.visit.ActionRouter;

import approval.ApprovalListener;

import io.reactivex.schedulers.Schedulers;

import app.clicklisteners.AlvizoActivity;

import app.casework.Interaction;
import app.casework.ServiceRequestDetails;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.userrequests.refund.termsofuse.view.RefundRequestTermOfUseActivity;

import app.ui.dialog.CustomDialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import io.reactivex.disposables.CompositeDisposable;

import familymembers2.FamilyMembersColorsProvider;

import kotlin.jvm.internal.Intrinsics;

import app.family.FamilyMembersRepository;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.di2.RefundRequestPresenterHolder;

import io.reactivex.Single;

import refund.RefundRequestArgs;

import app.refund.callbacks.RefundActivityStepConsumer;
import app.refund.callbacks.RefundErrorLogger;

import request.RequestAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.medication.ActivityTouchListener;

/**
 * Hosts a single CreateEditRefundRequestFragment and routes file, camera, gallery and terms-of-use
 * results to the presenter. The host has to implement both CreateEditRefundRequestContract.View
 * and ApprovalListener, because the fragment casts requireActivity() to each of them.
 */
public class CreateEditRefundRequestActivity extends AlvizoActivity implements CreateEditRefundRequestContract.View, CustomDialogFragment.CustomDialogFragmentListener, ApprovalListener {

    /**
     * Fallback for EXTRA_MEMBER_ID_CODE when the launching intent does not carry it.
     */
    public static final int DEFAULT_VALUE = 0;

    public RefundRequestPresenterHolder presenterFactory;

    public FamilyMembersRepository refundRepository;

    public FamilyMembersColorsProvider analyticsTracker;

    public CreateEditRefundRequestPresenter presenter;

    public ConstraintLayout contentLayout;

    public LottieAnimationView loadingAnimation;

    public CreateEditRefundRequestFragment fragment;

    /**
     * Holds the customer-info subscription started in onPostCreateSetup, so onDestroy can dispose
     * it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public BasicCustomerInfo customerInfo;

    public int pendingRequestCode;

    /**
     * The switch uses requestAction.ordinal(), so each case depends on the declaration order of
     * the RequestAction constants, and reordering them changes which extras are written. Ordinals
     * other than 0, 1 and 2 get only the action name and the refund arguments. memIdCode and memId
     * are used only for ordinal 0, and originalServiceRequest only for ordinal 1, where it must be
     * non-null.
     */
    public static Intent createIntent(Context context,
                                      final int memIdCode,
                                      final String memId,
                                      final RequestAction requestAction,
                                      final Interaction originalServiceRequest,
                                      RefundRequestArgs refundRequestArgs) {
        Intent intent = new Intent(context, CreateEditRefundRequestActivity.class);
        intent.putExtra("EXTRA_ACTION", requestAction.actionName);
        intent.putExtra("EXTRA_REFUND_REQUEST_ARG_CODE",refundRequestArgs);
        switch (requestAction.ordinal()) {
            case 1:
                // The whole request travels as an extra, and onPostCreateSetup reads it back for
                // the edit form.
                intent.putExtra("EXTRA_SERVICE_REQUEST_OBJECT", originalServiceRequest);
                intent.putExtra("EXTRA_REQUEST_ID", originalServiceRequest.getInteractionId());
                intent.putExtra("EXTRA_MEMBER_ID_CODE", originalServiceRequest.getContactGovIdCode());
                // The value is converted to text because onPostCreateSetup reads EXTRA_MEMBER_ID
                // with getStringExtra.
                intent.putExtra("EXTRA_MEMBER_ID", String.valueOf(originalServiceRequest.getContactGovId()));
                break;
            case 2:
                // this action cannot be started through this intent
                throw null;
            case 0:
                intent.putExtra("EXTRA_MEMBER_ID_CODE", memIdCode);
                intent.putExtra("EXTRA_MEMBER_ID", memId);
                break;
        }
        return intent;
    }

    @Override
    public final void onFileSelected(Uri fileUri, boolean isImage) {
        presenter.showFile(fileUri, isImage);
    }

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        // fill the holder with a fresh presenter from its provider
        RefundRequestPresenterHolder holder = presenterFactory;
        Object providedPresenter = holder.presenterProvider.get();
        Intrinsics.checkNotNullExpressionValue(providedPresenter, "provider.get()");
        holder.presenter = (CreateEditRefundRequestPresenter) providedPresenter;
        // The holder has to be filled before this read. The fragment also takes its presenter from
        // a holder in onActivityCreated.
        presenter = presenterFactory.getPresenter();
        setContentView(R.layout.activity_create_edit_refund_request);

        contentLayout = findViewById(R.id.refundContent);
        loadingAnimation = findViewById(R.id.loadingAnimation);

        contentLayout.setOnTouchListener(ActivityTouchListener.CREATE_EDIT_REFUND);


        Intent intent = getIntent();
        RequestAction action = RequestAction.fromActionName(intent.getStringExtra("EXTRA_ACTION"));
        String requestId = intent.getStringExtra("EXTRA_REQUEST_ID");
        // A missing code reads as DEFAULT_VALUE, 0.
        int memIdCode = intent.getIntExtra("EXTRA_MEMBER_ID_CODE", DEFAULT_VALUE);
        String memId = intent.getStringExtra("EXTRA_MEMBER_ID");
        // createIntent does not write EXTRA_CASE_ID, so this is null unless the launching intent
        // adds it.
        String requestCaseId = intent.getStringExtra("EXTRA_CASE_ID");
        RefundRequestArgs refundRequestArgs = intent.getParcelableExtra("EXTRA_REFUND_REQUEST_ARG_CODE");

        // customerInfo is not assigned in this class, so while it stays null the load runs on
        // every setup.
        if (customerInfo == null) {
            // subscribeOn runs the repository call on the io scheduler, and observeOn delivers the
            // result or error on the main thread.
            Single customerInfoSingle = refundRepository.getBasicCustomerInfo(memIdCode, memId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new RefundActivityStepConsumer(this, 0), new RefundErrorLogger(this, 0));
            customerInfoSingle.subscribe(observer);
            disposables.add(observer);
        }


        // On a fresh start the fragment is built from the intent. After recreation the
        // FragmentManager has already restored it, so it is only looked up by tag, and that tag
        // must match the one used in add and in onBackPressed.
        if (savedInstanceState == null) {
            ServiceRequestDetails originalServiceRequest = intent.getParcelableExtra("EXTRA_SERVICE_REQUEST_OBJECT");
            if (action == RequestAction.EDIT_REQUEST) {
                final Bundle fragmentArguments = new Bundle();
                fragmentArguments.putParcelable("ARG_ORIGINAL_SERVICE_REQUEST_OBJECT", originalServiceRequest);
                // Only the edit path passes true for the terms-of-use approval flag; every other
                // action passes false.
                CreateEditRefundRequestFragment.putRequestArguments(fragmentArguments, action, requestId, memId, memIdCode, requestCaseId, true,refundRequestArgs);
                fragment = new CreateEditRefundRequestFragment();
                fragment.setArguments(fragmentArguments);

            } else {
                final Bundle fragmentArguments = new Bundle();
                fragmentArguments.putString("ARG_ACTION", action.actionName);
                CreateEditRefundRequestFragment.putRequestArguments(fragmentArguments, action, requestId, memId, memIdCode, requestCaseId, false,refundRequestArgs);
                fragment = new CreateEditRefundRequestFragment();
                fragment.setArguments(fragmentArguments);
            }
            fragment.messageCallback = fragmentListener;

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(
                            R.id.fragment_container,
                            fragment,
                            "CreateEditRefundRequestFragment")
                    .commit();
        } else {
            fragment = (CreateEditRefundRequestFragment) getSupportFragmentManager().findFragmentByTag("CreateEditRefundRequestFragment");
        }

        // This is set on both paths because a restored fragment is a new instance, and plain
        // fields such as messageCallback are not kept across recreation.
        fragment.messageCallback = fragmentListener;
    }

    @Override
    public final void showLoader() {
        // Content is made visible only when the animation was idle, so repeated calls just keep it
        // playing.
        if (!loadingAnimation.isAnimating()) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        loadingAnimation.playAnimation();
    }

    @Override
    public final void hideLoader() {
        if (loadingAnimation.isAnimating()) {
            loadingAnimation.pauseAnimation();
        }
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Built as a field initializer, so it already exists when onPostCreateSetup hands it to the
     * fragment.
     */
    public ActionRouter fragmentListener = new ActionRouter(this, 26);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1121 matches the terms-of-use launch in onDismiss. For 102, result 10 leads to the
        // camera permission check and result 11 to the gallery dialog; for 104, a cancel reopens
        // the file picker. Any other code or result is ignored.
        switch (requestCode) {
            case 102:
                if (resultCode == 10) {
                    checkCameraPermissionAndStart();
                } else if (resultCode == 11) {
                    showGalleryDialog();
                }
                break;
            case 104:
                if (resultCode == Activity.RESULT_CANCELED) {
                    showFilePickerDialog();
                }
                break;
            case 1121:
                // Only RESULT_OK counts as approval. Cancel or back gives false.
                presenter.onTermsOfUseResult(resultCode == Activity.RESULT_OK);
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        ((CreateEditRefundRequestFragment) getSupportFragmentManager()
                .findFragmentByTag("CreateEditRefundRequestFragment")).presenter.requestCancel(false, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The subscription is disposed before the presenter is destroyed, so no pending
        // customer-info result is delivered after teardown.
        disposables.dispose();
        presenter.destroy();
    }

    @Override
    public final void onSecondaryClick(CustomDialogFragment fragment) {
        fragment.dismiss();
    }

    @Override
    public final void onPrimaryClick(CustomDialogFragment fragment, String tag) {
        fragment.dismiss();
    }

    @Override
    public final void onMessageShown(String tag) {
    }

    @Override
    public final void onRefresh() {
        // Result 1003 differs from the RESULT_CANCELED that the fragment's closeScreen sets, so
        // the caller can tell the two exits apart.
        setResult(1003);
        finish();
    }

    @Override
    public final void handleAction(final int code) {
        // Unknown codes are ignored. 102 and 104 are request codes handled in onActivityResult,
        // not here.
        switch (code) {
            case 100:
                showGalleryDialog();
                break;
            case 101:
                checkCameraPermissionAndStart();
                break;
            case 103:
                showFilePickerDialog();
                break;
        }
    }

    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public final AndroidInjector<Fragment> androidInjector() {
        return fragmentInjector;
    }


    @Override
    public final void onDismiss() {

        String title = getString(R.string.create_edit_refund_request_text_4);
        CharSequence body = getText(R.string.create_edit_refund_request_body);
        String tCaNumber = getString(R.string.create_edit_refund_request_t_ca_number);
        String termsCode = "1399:2989:2990:1611";

        // Request code 1121 routes the outcome back to onActivityResult, which passes it to
        // presenter.onTermsOfUseResult.
        startActivityForResult(RefundRequestTermOfUseActivity.Companion.newIntent(this, title, body, tCaNumber, termsCode), 1121);
    }
}
