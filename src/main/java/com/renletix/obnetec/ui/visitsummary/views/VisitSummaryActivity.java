/*
 * Shows a visit summary: setup builds a loader over the screen, gets the view model, copies
 * several extras into it after calling start(), and on first creation passes another set of extras
 * to a new VisitSummaryFragment. Three LiveData streams are then observed, two through the
 * activity and one bound straight to the loader. Back press always finishes the activity, and
 * dialog button callbacks only dismiss the dialog.
 */
package com.renletix.obnetec.ui.visitsummary.views;

import android.os.Bundle;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

import app.appointment.observers.LiveDataDispatcher;
import callbacks.BindingObserver;
import app.ui.dialog.CustomDialogFragment;
import errordialog.ErrorDialogPresenter;
import dagger.android.HasAndroidInjector;
import loader.LoaderManager;
import timber.log.Timber;
import app.navigation3.CallbackActivity;
import app.ui.appointments2.ObserverDispatcher;
import viewmodel3.ViewModelFactory;
import app.visitsummary2.VisitSummaryBaseViewModel;
import visitsummary2.VisitSummaryFragment;

public class VisitSummaryActivity extends CallbackActivity implements HasAndroidInjector, CustomDialogFragment.CustomDialogFragmentListener {
    public static final int DEFAULT_VALUE = 0;

    public static final int DEFAULT_INT = 0;

    public LoaderManager binding;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public ErrorDialogPresenter navigator;

    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    public VisitSummaryBaseViewModel viewModel;

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        // Uses the same layout as the doctor request details screen, which supplies the screen,
        // progress and container views used here.
        setContentView(R.layout.activity_doctor_request_details);
        ConstraintLayout screen = findViewById(R.id.screen);
        binding = new LoaderManager(screen, findViewById(R.id.vi_progress));
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VisitSummaryBaseViewModel.class);
        // Both checks are needed because the values are read through getExtras(), which is null
        // when the intent carries no extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String openMedicalRecordDate = getIntent().getExtras().getString("ARG_MEMBER_NAME");
            int selectedPosition = getIntent().getExtras().getInt("ARG_MEMBER_BAR_COLOR");
            // An absent filter extra yields 23, which is stored in itemCount.
            int filterId = getIntent().getIntExtra("EXTRA_FILTER_ID", 23);
            boolean isScrolled = getIntent().getBooleanExtra("ARG_IS_ADVERTISE", false);
            viewModel.start();
            viewModel.dateText = openMedicalRecordDate;
            viewModel.selectedPosition = selectedPosition;
            viewModel.itemCount = filterId;
            viewModel.isSelected = isScrolled;
        } else {
            // Only a log entry is written here; setup continues and still registers the observers
            // below.
            Timber.tag("VisitSummaryActivity").log(Log.ERROR,"Activity not initialized properly. Please use the activity newIntent method and pass the relevant params");
        }
        if (savedInstanceState == null) {
            int memberIdCode = getIntent().getExtras().getInt("ARG_MEMBER_ID_CODE");
            String memberId = getIntent().getExtras().getString("ARG_MEMBER_ID");
            String visitId = getIntent().getExtras().getString("ARG_VISIT_ID");
            String visitType = getIntent().getExtras().getString("ARG_OBJECT_TYPE");
            String visitSource = getIntent().getExtras().getString("ARG_OBJECT_ID");
            String customerId = getIntent().getExtras().getString("ARG_EMPLOYEE_ID");
            // Boxed Long so an absent key gives null instead of 0, letting the fragment tell no
            // date apart from a zero timestamp.
            Long openMedicalRecordDate = getIntent().getExtras().containsKey("ARG_OPEN_MEDICAL_RECORD") ? getIntent().getExtras()
                    .getLong("ARG_OPEN_MEDICAL_RECORD") : null;
            // Only the ids, visit fields and the optional date go to the fragment; the name,
            // colour, filter and advertise flag went to the view model above.
            Bundle arguments = new Bundle();
            arguments.putString("ARG_VISIT_ID", visitId);
            arguments.putString("ARG_OBJECT_TYPE", visitType);
            arguments.putString("ARG_OBJECT_ID", visitSource);
            arguments.putString("ARG_EMPLOYEE_ID", customerId);
            arguments.putString("ARG_MEMBER_ID", memberId);
            arguments.putInt("ARG_MEMBER_ID_CODE", memberIdCode);
            // Written only when present, so the fragment sees the key missing rather than a
            // default.
            if (openMedicalRecordDate != null) {
                arguments.putLong("ARG_OPEN_MEDICAL_RECORD", openMedicalRecordDate);
            }
            Fragment fragment = new VisitSummaryFragment();
            fragment.setArguments(arguments);
            // add keeps any existing container content and names the back-stack entry; since
            // onBackPressed finishes the activity, back does not pop this entry.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment, "VisitSummaryFragment")
                    .addToBackStack("VisitSummaryFragment")
                    .commit();
        }
        viewModel.isLoading.observe(this, new LiveDataDispatcher(this, 20));

        // This observer gets the LoaderManager instead of the activity, so expansion changes
        // update that binding directly.
        viewModel.isExpanded.observe(this, new BindingObserver(binding, 25));

        viewModel.statusLiveData.observe(this, new ObserverDispatcher(this, 21));
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public final void onBackPressed() {
        // Skips the fragment back stack entirely and closes the screen in one step.
        finish();
    }

    @Override
    public final void onPrimaryClick(CustomDialogFragment dialogFragment, String resultKey) {
        dialogFragment.dismiss();
    }

    @Override
    public final void onSecondaryClick(CustomDialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }
}
