/*
 * Shows details of one doctor request. Setup shows a loading state, gets the view model, copies
 * intent extras into its fields, then either fetches details directly when the request came from a
 * deep link or calls start(). Seven LiveData streams are then observed, each routed to one of
 * three observer classes with an index. Back press is passed to the view model as a refresh
 * instead of leaving, and callSuperOnBackPressed gives a way back to the default behaviour. Dialog
 * button callbacks only dismiss the dialog.
 */
package com.renletix.obnetec.ui.viewdoctorrequestdetails.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

import app.ui.dialog.CustomDialogFragment;
import doctordetails.ActivityDataObserver;
import doctordetails.ActivityEventObserver;
import doctordetails.ActivityUiObserver;
import doctorrequest.RequestDetailsErrorConsumer;
import app.doctorrequest.RequestDetailsFetchConsumer;
import app.doctorrequest.ViewDoctorRequestDetailsViewModel;
import errordialog.ErrorDialogPresenter;
import dagger.android.HasAndroidInjector;
import loader.LoaderManager;
import app.navigation3.CallbackActivity;
import app.navigation3.NavigationManager;
import viewmodel3.ViewModelFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ViewDoctorRequestDetailsActivity extends CallbackActivity implements HasAndroidInjector,
        CustomDialogFragment.CustomDialogFragmentListener {
    public static final int DEFAULT_VALUE = 0;

    public static final int DEFAULT_INT = 0;

    public LoaderManager binding;

    @Inject
    public ErrorDialogPresenter navigator;

    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    public ViewDoctorRequestDetailsViewModel viewModel;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public NavigationManager navigationManager;

    /**
     * Returns a Bundle of extras, not an Intent, for the caller to attach; the deep-link key it
     * sets is what sends onPostCreateSetup down the deep-link branch, and read state starts false.
     */
    public static Bundle newIntent(int requestId) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_REQUEST_ID_FROM_DEEP_LINK", requestId);
        bundle.putBoolean("EXTRA_IS_READ_STATE", false);
        return bundle;
    }

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_doctor_request_details);
        View screen = findViewById(R.id.screen);
        binding = new LoaderManager(screen, findViewById(R.id.vi_progress));
        // Loading is shown before any data arrives; the isLoading stream observed below can change
        // it afterwards.
        binding.setLoading(Boolean.TRUE);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ViewDoctorRequestDetailsViewModel.class);
        if (getIntent() != null) {
            int memberIdCode = getIntent().getIntExtra("EXTRA_MEMBER_ID_CODE", DEFAULT_INT);
            String memberId = getIntent().getStringExtra("EXTRA_MEMBER_ID");
            // A deep-link id wins over the normal one; with neither extra the id is -1. For
            // example, an intent holding only EXTRA_REQUEST_ID=42 gives 42.
            int requestId =
                    getIntent().hasExtra("EXTRA_REQUEST_ID_FROM_DEEP_LINK") ? getIntent().getIntExtra("EXTRA_REQUEST_ID_FROM_DEEP_LINK", -1) :
                            getIntent().getIntExtra("EXTRA_REQUEST_ID", -1);
            int requestStatusCode = getIntent().getIntExtra("EXTRA_REQUEST_STATUS_CODE", -1);
            boolean isReadState = getIntent().getBooleanExtra("EXTRA_IS_READ_STATE", false);
            boolean timelineHasBeenVisited = getIntent().getBooleanExtra("EXTRA_TIMELINE_HAS_BEEN_VISITED", false);
            // Fields are stored crosswise: memberIdCode goes into requestId and the request id
            // into requestType. fetchRequestDetails below receives them in exactly this order.
            viewModel.requestId = memberIdCode;
            viewModel.memberId = memberId;
            viewModel.requestType = requestId;
            viewModel.requestStatus = requestStatusCode;
            viewModel.isRead = isReadState;
            // The same extra that picked the request id also picks this branch, so both stay
            // consistent.
            if (getIntent().hasExtra("EXTRA_REQUEST_ID_FROM_DEEP_LINK")) {
                // the activity is a result of a deep link
                viewModel.isSaving = true;
                viewModel.isEditMode = timelineHasBeenVisited;
                // The deep-link path skips start() and subscribes with a final argument of true;
                // work runs on the io scheduler, results come back on the main thread, and the
                // subscription is kept in the view model's own disposables rather than the
                // activity's.
                viewModel.disposables.add(viewModel.approvalUseCase
                        .fetchRequestDetails(viewModel.requestId, viewModel.memberId, viewModel.requestType, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestDetailsFetchConsumer(viewModel, 0), new RequestDetailsErrorConsumer(viewModel, 0)));
            } else {
                // true only on the first creation, so a recreated activity starts the view model
                // with isSubmitted false.
                viewModel.isSubmitted = (savedInstanceState == null);
                viewModel.start();
            }
        } else {
            // With no intent no fields are set; the observers below are still registered so the
            // view model can report the error.
            viewModel.showTechnicalError("Intent was null");
        }
        // LiveData hands its latest value to an observer once it becomes active, so values set
        // during the branches above still reach these observers.
        viewModel.uiState.observe(this, new ActivityUiObserver(this, 0));
        viewModel.statusLiveData.observe(this, new ActivityEventObserver(this, 0));
        viewModel.requestDetails.observe(this, new ActivityDataObserver(this, 0));
        viewModel.updateEvent.observe(this, new ActivityUiObserver(this, 1));
        viewModel.refreshEvent.observe(this, new ActivityEventObserver(this, 1));
        viewModel.customerInfoLoadedEvent.observe(this, new ActivityDataObserver(this, 1));
        viewModel.isLoading.observe(this, new ActivityUiObserver(this, 2));
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public final void onBackPressed() {
        // viewModel is assigned in onPostCreateSetup, so the default path runs only if back
        // arrives before setup; otherwise the press does not leave the screen by itself.
        if (viewModel != null) {
            viewModel.emitRefresh();
        } else {
            super.onBackPressed();
        }
    }

    // Runs the default back handling, bypassing the view model.
    public static void callSuperOnBackPressed(ViewDoctorRequestDetailsActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onPrimaryClick(CustomDialogFragment dialogFragment, String resultKey) {
        dialogFragment.dismiss();
    }

    @Override
    public final void onSecondaryClick(CustomDialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }

    /**
     * Needed because a static method cannot call super.onBackPressed directly, and the overridden
     * onBackPressed would send the press back to the view model.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
