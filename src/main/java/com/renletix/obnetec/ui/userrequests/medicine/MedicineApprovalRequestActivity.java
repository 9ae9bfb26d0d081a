/*
 * Hosts the medicine approval request screen. It reads the member and action extras, loads basic
 * customer info and member remarks, and builds the presenter that drives
 * MedicineApprovalRequestFragment. The presenter calls back through
 * MedicineApprovalRequestPresenterListener to open the gallery, the camera, the file picker or a
 * full-screen text input. Picked files come back through onFileSelected and typed text through
 * onResult. A loading overlay with a Lottie animation covers the form while work runs. Back
 * presses go first to an open text input and otherwise to the presenter, which decides whether to
 * exit, cancel or ask for confirmation.
 */
package com.renletix.obnetec.ui.userrequests.medicine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ui.components.ActionListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.clicklisteners.AlvizoActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.ui.dialog.CustomDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

import app.errordialog.ErrorType;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;

import app.medicinerequest.CustomerInfoConsumer;
import app.medicinerequest.MedicineApprovalRequestFragment;
import app.medicinerequest.MedicineApprovalResultCallback;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.pdf2.PdfCleanser;

import io.reactivex.Single;

import member.remarks.MemberRemarksFetcher;

import app.servicerequest2.ServiceRequestRepositoryImpl;

import app.screens.ResultHandler;

import io.reactivex.schedulers.Schedulers;

import app.ui.callbacks.MessageCallback;
import app.servicerequest.ServiceRequestModelImpl;

import app.juniper.JuniperSessionStore;


import app.textinput.TextInputFragment;
import app.textinput.TextInputPresenterImpl;

import app.galsalin.ui.TouchBlockers;

import app.common2.KeyboardUtils;
import app.common2.TempFileCache;

public class MedicineApprovalRequestActivity extends AlvizoActivity implements MedicineApprovalRequestPresenter.MedicineApprovalRequestPresenterListener, TextInputPresenterImpl.Listener, CustomDialogFragment.CustomDialogFragmentListener, ActionListener {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_VALUE = 0;
    public ConstraintLayout loadingContainer;
    public MedicineApprovalRequestPresenter presenter;
    public BasicCustomerInfo customerInfo;
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public LottieAnimationView loadingAnimation;
    public int memberIdCode;
    public FamilyMembersRepository memberRepository;
    public MemberRemarksFetcher memberLoader;
    public FamilyMembersColorsProvider documentPicker;
    public JuniperSessionStore userSession;
    public ServiceRequestRepositoryImpl medicineRepository;
    public PdfCleanser medicineDataSource;
    public TempFileCache fileCache;
    public TempFileCache uploadManager;
    public ErrorManager analytics;
    public ErrorMapper errorHandler2;
    /**
     * Sets the toolbar's centre title from a string template filled with the message. It is handed
     * to the fragment as contentHelper, and the presenter calls it with the request's type name
     * once an existing request is shown.
     */
    public MessageCallback titleListener = new MessageCallback() {
        @Override
        public final void onMessage(String message) {
            ((TextView) ((Toolbar) MedicineApprovalRequestActivity.this.findViewById(R.id.toolbar_layout_toolbar)).findViewById(R.id.toolbar_center_title)).setText(MedicineApprovalRequestActivity.this.getString(R.string.label_medicine_request_title, message));
        }
    };
    /**
     * Holds the customer-info subscription and is also passed to fetchRemarks.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sets the action to ACTION_CREATE_NEW_REQUEST and leaves EXTRA_REQUEST_ID and EXTRA_CASE_ID
     * unset. onPostCreateSetup therefore reads both as null, and the presenter starts with no
     * request id; it creates one on the server when the first file is added.
     */
    public static Intent createIntent(Context context, int memberIdCode, String memberId) {
        Intent intent = new Intent(context, MedicineApprovalRequestActivity.class);
        intent.putExtra("EXTRA_ACTION", "ACTION_CREATE_NEW_REQUEST");
        intent.putExtra("EXTRA_MEMBER_ID_CODE", memberIdCode);
        intent.putExtra("EXTRA_MEMBER_ID", memberId);
        return intent;
    }

    /**
     * Closes the text input opened by onTextInputRequested. popBackStack removes the transaction
     * that showFragment put on the back stack, and adjust-pan replaces the resize mode that was
     * set when the input opened.
     */
    @Override
    public final void onFinish() {
        KeyboardUtils.hideKeyboard(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public final void hideLoader() {
        // Pausing is skipped when nothing is playing, so a second call only hides the container
        // again.
        if (this.loadingAnimation.isAnimating()) {
            this.loadingAnimation.pauseAnimation();
        }
        // GONE takes the loading overlay out of the layout so the content can be used again.
        this.loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public final void showLoader() {
        // The container is made VISIBLE only when nothing is playing, but playAnimation runs
        // on every call.
        if (!this.loadingAnimation.isAnimating()) {
            this.loadingContainer.setVisibility(View.VISIBLE);
        }
        this.loadingAnimation.playAnimation();
    }

    @Override
    public final void onNavigationRequested(int id) {
        // Maps picker ids from the presenter: 100 opens the gallery dialog, 101 checks camera
        // permission before starting the camera, and 103 opens the file picker. Any other id is
        // ignored.
        if (id != 100) {
            if (id != 101) {
                if (id == 103) {
                    showFilePickerDialog();
                }
            } else {
                checkCameraPermissionAndStart();
            }
        } else {
            showGalleryDialog();
        }
    }

    @Override
    public final void onTextInputRequested(String text) {
        // The same value 1000 goes to the fragment and to its presenter, and the current text
        // pre-fills the input. The fragment is added with a back-stack entry so that onFinish can
        // pop it.
        TextInputFragment fragment = TextInputFragment.newInstance(1000);
        fragment.presenter = new TextInputPresenterImpl(fragment, 1000, text);
        showFragment(fragment, true, "TextInputComponentFragment");
        KeyboardUtils.hideKeyboard(this);
        // Adjust-resize keeps the input field above the keyboard. onFinish restores adjust-pan.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        setContentView(R.layout.activity_medicine_approval_request);
        this.loadingContainer = (ConstraintLayout) findViewById(R.id.status_view_loading_container);
        this.loadingAnimation = (LottieAnimationView) findViewById(R.id.status_view_loading_animation);
        this.loadingContainer.setOnTouchListener(TouchBlockers.MEDICINE_APPROVAL_REQUEST);
        Intent i = getIntent();
        String action = i.getStringExtra("EXTRA_ACTION");
        String requestId = i.getStringExtra("EXTRA_REQUEST_ID");
        // The member code defaults to 0 when the extra is absent. A null memberId is handled as a
        // technical error below.
        int memberIdCode2 = i.getIntExtra("EXTRA_MEMBER_ID_CODE", 0);
        String memberId = i.getStringExtra("EXTRA_MEMBER_ID");
        String caseId = getIntent().getStringExtra("EXTRA_CASE_ID");
        // Basic customer info is fetched only when none is held yet. The Single runs on the io
        // scheduler and delivers on the main thread; CustomerInfoConsumer takes the success and
        // ResultHandler the failure. The observer is kept in disposables.
        if (this.customerInfo == null) {
            CompositeDisposable compositeDisposable = this.disposables;
            Single single = this.memberRepository.getBasicCustomerInfo(memberIdCode2, memberId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new CustomerInfoConsumer(this, 0), new ResultHandler(this, 14));
            single.subscribe(observer);
            compositeDisposable.add(observer);
        }
        // On a fresh start the loader is shown and the remarks are fetched, and
        // MedicineApprovalResultCallback receives every launch extra. Without a memberId a
        // technical error is shown and nothing is fetched.
        if (savedInstanceState == null) {
            CompositeDisposable compositeDisposable = this.disposables;
            if (memberId != null) {
                showLoader();
                this.memberLoader.fetchRemarks(compositeDisposable, memberIdCode2, memberId, new MedicineApprovalResultCallback(this, action, memberIdCode2, memberId, caseId, requestId));
            } else {
                showError(ErrorType.TECHNICAL_ERROR);
            }
        } else {
            // After recreation the FragmentManager brings back the fragment but not the presenter
            // or the title listener, so both are rebuilt here. If the fragment is not found,
            // nothing is bound.
            MedicineApprovalRequestFragment fragment = (MedicineApprovalRequestFragment) getSupportFragmentManager().findFragmentByTag("MedicineApprovalRequestFragment");
            if (fragment != null) {
                fragment.contentHelper = this.titleListener;
                initPresenter(fragment, memberIdCode2, memberId, action, caseId, requestId);
            }
        }
    }

    /**
     * Writes the text from the text input into the form's description. The form fragment must be
     * attached.
     */
    @Override
    public final void onResult(String input) {
        ((MedicineApprovalRequestFragment) getSupportFragmentManager().findFragmentByTag("MedicineApprovalRequestFragment")).setDescription(input);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled result for request code 104 reopens the file picker dialog. All other
        // results go only to super.
        if (requestCode == 104 && resultCode == Activity.RESULT_CANCELED) {
            showFilePickerDialog();
        }
    }

    @Override
    public final void onBackPressed() {
        // While the text input is open, back asks it to close. Otherwise the presenter's
        // setLoading(false) either exits when nothing changed or shows a confirm dialog. super is
        // never called here.
        FragmentManager fragmentManager = getSupportFragmentManager();
        TextInputFragment textInputFragment = (TextInputFragment) fragmentManager.findFragmentByTag("TextInputComponentFragment");
        if (textInputFragment == null) {
            ((MedicineApprovalRequestFragment) fragmentManager.findFragmentByTag("MedicineApprovalRequestFragment")).presenter.setLoading(false);
            return;
        }
        textInputFragment.requestClose();
    }

    /**
     * The fragment is added rather than replaced, so it stacks over the request form in the same
     * container. With addToBackStack, popBackStack can undo the transaction.
     */
    public final void showFragment(Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.activity_medicine_approval_request_content, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * The model wraps the service request repository, the PDF cleanser and uploadManager. The
     * presenter's constructor registers itself on the fragment.
     */
    public final void initPresenter(MedicineApprovalRequestFragment fragment, int memberIdCode2, String memberId, String action, String caseId, String requestId) {
        ServiceRequestModelImpl dataModel = new ServiceRequestModelImpl(this.medicineRepository, this.medicineDataSource, this.uploadManager);
        this.presenter = new MedicineApprovalRequestPresenter(fragment, dataModel, action, requestId, memberIdCode2, memberId, caseId, this.userSession, this.analytics, this.errorHandler2);
    }

    @Override
    public final AndroidInjector<Fragment> androidInjector() {
        return this.fragmentInjector;
    }

    /**
     * Both dialog buttons only dismiss the dialog.
     */
    @Override
    public final void onSecondaryClick(CustomDialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }

    /**
     * Forwards a picked file to the presenter, which must already exist. shouldCleanse is stored
     * on the document and passed through to the upload.
     */
    @Override
    public final void onFileSelected(Uri fileUri, boolean shouldCleanse) {
        this.presenter.showFile(fileUri, shouldCleanse);
    }

    @Override
    public final void onPrimaryClick(CustomDialogFragment dialogFragment, String tag) {
        dialogFragment.dismiss();
    }
}
