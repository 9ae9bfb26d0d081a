/*
 * Hosts the obligation request form: once the presenter is placed in its holder, it sets up a
 * loading overlay, fetches the member's basic info in the background for the presenter, and on a
 * fresh start builds the form fragment from intent extras. A text-input fragment can be stacked
 * over the form with a phone value, and back presses and onFinish close it. Text passed to
 * onResult is written into the form. The activity also routes picker result codes to the
 * attachment dialogs and dismisses dialog buttons for its fragments. The Rx subscription lives in
 * one CompositeDisposable that is cleared on destroy.
 */
package com.renletix.obnetec.ui.userrequests.obligation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.appointments3.ConsumeTouchListener;
import app.clicklisteners.AlvizoActivity;
import app.callbacks2.CallbackDispatcher;
import app.casework.ServiceRequest2;
import app.common2.KeyboardUtils;
import com.renletix.obnetec.R;
import ui.components.ActionListener;
import app.ui.dialog.CustomDialogFragment;
import io.reactivex.disposables.CompositeDisposable;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import app.obligation.ui.ObligationPresenterHolder;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.textinput.TextInputFragment;
import app.textinput.TextInputPresenterImpl;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

public class ObligationRequestActivity extends AlvizoActivity implements TextInputPresenterImpl.Listener, ObligationRequestPresenter.ObligationListener, CustomDialogFragment.CustomDialogFragmentListener, ActionListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Loading animation inside rootLayout; showLoader plays it and hideLoader pauses it.
     */
    public LottieAnimationView loadingAnimation;
    @Inject
    public FamilyMembersRepository requestRepository;
    @Inject
    public FamilyMembersColorsProvider customerRepository;
    public static final int DEFAULT_INT = 0;
    public BasicCustomerInfo customerInfo;
    public int memberIdCode;
    /**
     * Overlay that holds the animation; showLoader shows it and hideLoader sets it to GONE.
     */
    public ConstraintLayout rootLayout;
    /**
     * Either built in onPostCreateSetup on a fresh start or found by tag after a restore; onResult
     * writes into it.
     */
    public ObligationRequestFragment requestFragment;
    public int resultCode;
    /**
     * Given to the form fragment as its activityListener, both on a fresh start and after a
     * restore.
     */
    public CallbackDispatcher fragmentListener = new CallbackDispatcher(this, 24);
    /**
     * Holds the customer-info subscription so onDestroy can dispose of it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public ObligationPresenterHolder presenterProvider;
    public ObligationRequestView presenter;

    @Override
    public void onFinish() {
        // Hides the keyboard and returns to ADJUST_PAN, undoing the ADJUST_RESIZE set in
        // onPhoneChanged.
        KeyboardUtils.hideKeyboard(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Pops the entry that onPhoneChanged pushed. The text-input fragment is the only one this
        // class adds with addToBackStack true, so the form fragment stays.
        this.getSupportFragmentManager().popBackStack();
    }

    @Override
    public void hideLoader() {
        // Pauses only a running animation, then hides the whole overlay.
        if (loadingAnimation.isAnimating()) {
            loadingAnimation.pauseAnimation();
        }
        rootLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoader() {
        // The overlay is made visible only when the animation is not already running, but
        // playAnimation is called either way.
        if (!loadingAnimation.isAnimating()) {
            rootLayout.setVisibility(View.VISIBLE);
        }
        loadingAnimation.playAnimation();
    }

    @Override
    public void onCountChanged(int resultType) {
        // Code 100 goes to the camera permission check, 101 to the gallery dialog and 103 to the
        // file picker dialog; any other code is ignored.
        switch (resultType) {
            case 100:
                checkCameraPermissionAndStart();
                break;
            case 101:
                showGalleryDialog();
                break;
            case 103:
                showFilePickerDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPhoneChanged(String originalPhone) {
        // The text-input fragment gets its own presenter, seeded with the current phone value,
        // before it is shown.
        TextInputFragment textInputComponentFragment = TextInputFragment.newInstance(1000);
        TextInputPresenterImpl phonePresenter = new TextInputPresenterImpl(textInputComponentFragment, 1000, originalPhone);
        textInputComponentFragment.presenter = phonePresenter;
        // Added to the back stack so that onFinish can pop it off and leave the form behind.
        showFragment(textInputComponentFragment, true, "TextInputComponentFragment");
        // The resize mode stays until onFinish restores ADJUST_PAN.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        // setPresenter must run before getPresenter, and before the form fragment is added,
        // because the fragment reads its presenter from a holder in onActivityCreated.
        presenterProvider.setPresenter();
        presenter = presenterProvider.getPresenter();
        setContentView(R.layout.activity_create_edit_refund_request);
        rootLayout = findViewById(R.id.root_layout);
        loadingAnimation = findViewById(R.id.animation_view);
        rootLayout.setOnTouchListener(ConsumeTouchListener.obligationRequestTouchBlocker);

        Intent intent = getIntent();
        String action = intent.getStringExtra("EXTRA_ACTION");
        String reqId = intent.getStringExtra("EXTRA_REQUEST_ID");
        // A missing member code falls back to DEFAULT_INT, which is 0.
        int memId = intent.getIntExtra("EXTRA_MEMBER_ID_CODE", DEFAULT_INT);
        String memIdStr = intent.getStringExtra("EXTRA_MEMBER_ID");
        String caseId = intent.getStringExtra("EXTRA_CASE_ID");

        // customerInfo is assigned only in the success callback below, so a newly created activity
        // always fetches it.
        if (customerInfo == null) {
            CompositeDisposable disposables = this.disposables;
            // The fetch runs on the io scheduler, and the result is delivered on the main thread
            // so the presenter can touch views.
            Single<BasicCustomerInfo> single = requestRepository
                    .getBasicCustomerInfo(memId, memIdStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            ConsumerSingleObserver<BasicCustomerInfo> observer = new ConsumerSingleObserver<>(
                    // handle success
                    basicCustomerInfo -> {
                        customerInfo = basicCustomerInfo;
                        // The member's colour id picks the circle drawable that is shown next to
                        // the member.
                        presenter.showMemberSelection(basicCustomerInfo, customerRepository.getCircleDrawable2(customerInfo.getColorId()));
                    },
                    // handle failure
                    error -> {
                        // Errors go to the presenter with no dialog action attached.
                        presenter.showError(error, null);
                    }
            );
            single.subscribe(observer);
            // Adding the observer lets disposables.clear() in onDestroy drop a result that arrives
            // after the activity is gone.
            disposables.add(observer);
        }

        // Only a fresh start builds the fragment; after a restore the fragment manager has already
        // re-added it.
        if (savedInstanceState == null) {
            ServiceRequest2 originalServiceRequest = intent.getParcelableExtra("EXTRA_SERVICE_REQUEST_OBJECT");
            // Editing also passes the original service request parcel, which the fragment reads in
            // onActivityCreated.
            if ("ACTION_EDIT_REQUEST".equals(action)) {
                Bundle args = new Bundle();
                args.putParcelable("ARG_ORIGINAL_SERVICE_REQUEST_OBJECT", originalServiceRequest);
                ObligationRequestFragment.putRequestArgs(args, "ACTION_EDIT_REQUEST", reqId, memIdStr, memId, caseId);
                ObligationRequestFragment fragment = new ObligationRequestFragment();
                fragment.setArguments(args);
                requestFragment = fragment;
            } else {
                Bundle args = new Bundle();
                args.putString("ARG_ACTION", action);
                ObligationRequestFragment.putRequestArgs(args, action, reqId, memIdStr, memId, caseId);
                ObligationRequestFragment fragment = new ObligationRequestFragment();
                fragment.setArguments(args);
                requestFragment = fragment;
            }
            requestFragment.activityListener = fragmentListener;
            showFragment(requestFragment, false, "ObligationRequestFragment");
        } else {
            // The lookup depends on the same tag that showFragment used when the fragment was
            // first added.
            requestFragment = (ObligationRequestFragment) getSupportFragmentManager().findFragmentByTag("ObligationRequestFragment");
        }

        // Set again after the if/else because a restored fragment is a new instance whose public
        // fields are empty.
        requestFragment.activityListener = fragmentListener;
    }

    public void showFragment(Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // add rather than replace, so the text-input fragment sits on top of the form in the same
        // container.
        fragmentTransaction.add(R.id.fragment_container, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For code 104, a cancelled result reopens the file picker dialog. For code 102, result 10
        // reopens the gallery dialog and 11 the camera flow.
        switch (requestCode) {
            case 104:
                if (resultCode == Activity.RESULT_CANCELED) {
                    showFilePickerDialog();
                }
                break;
            case 102:
                if (resultCode == 10) {
                    showGalleryDialog();
                } else if (resultCode == 11) {
                    checkCameraPermissionAndStart();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never finishes the activity from here. It
        // either closes the text-input fragment or stops the form's loading.
        FragmentManager fragmentManager = getSupportFragmentManager();
        TextInputFragment textInputComponentFragment = (TextInputFragment) fragmentManager.findFragmentByTag("TextInputComponentFragment");
        if (textInputComponentFragment == null) {
            ObligationRequestFragment obligationRequestFragment = (ObligationRequestFragment) fragmentManager.findFragmentByTag("ObligationRequestFragment");
            obligationRequestFragment.presenter.setLoading(false);
        } else {
            textInputComponentFragment.requestClose();
        }
    }

    /**
     * Returns an {@link AndroidInjector} of {@link Fragment}s.
     */
    @Override
    public AndroidInjector<Fragment> androidInjector() {
        return fragmentInjector;
    }

    @Override
    public void onDestroy() {
        // Clears the pending fetch before the activity is torn down, so its callback cannot reach
        // the presenter afterwards.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onSecondaryClick(CustomDialogFragment customDialogFragment) {
        customDialogFragment.dismiss();
    }

    @Override
    public void onResult(String requestText) {
        requestFragment.setRequestText(requestText);
    }

    @Override
    public void onFileSelected(Uri uri, boolean isDocument) {
        presenter.showFile(uri, isDocument);
    }

    @Override
    public void onPrimaryClick(CustomDialogFragment customDialogFragment, String tag) {
        customDialogFragment.dismiss();
    }
}
