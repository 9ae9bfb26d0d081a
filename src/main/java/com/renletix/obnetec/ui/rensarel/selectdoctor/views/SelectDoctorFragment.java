/*
 * Drives the select-doctor screen by relaying its own view model's LiveData to its views and to
 * the activity-scoped ObligationInfo. onCreate obtains both view models before onViewCreated looks
 * up the search and loading views and subscribes. Every subscription uses the view lifecycle
 * owner, so it ends with the view. Forms, close, no-forms and close-flow events are turned into a
 * next-screen request, a back step or a close on the shared view model.
 */
package com.renletix.obnetec.ui.rensarel.selectdoctor.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.selectdoctor.DoctorSelectViewModel;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;

import obligation.ObligationInfo;

/**
 * Select-doctor screen of the doctor request flow (RensaRelActivity). Its view model holds the
 * search and loading state; closing the screen or the flow goes through the activity's view model.
 */
public class SelectDoctorFragment extends Fragment {
    /**
     * Posted on the shared nextScreenEvent when forms arrive, so the activity's observer of that
     * event receives this screen's code.
     */
    public static final int REQUEST_CODE = 1;

    public DoctorSelectViewModel viewModel;
    /** The same view model, under the name the error dialog's handlers read. */
    public DoctorSelectViewModel selectDoctorViewModel;
    public ObligationInfo activityViewModel;

    public View searchView;
    public View loadingView;

    /** Shows the search field as the view model holds it, once the views are laid out. */
    public static void refreshSelection(SelectDoctorFragment fragment) {
        Boolean visible = fragment.viewModel.searchVisible.getValue();
        // A null value counts as hidden, because Boolean.TRUE.equals(null) is false. searchView
        // must already be found, which onViewCreated does before observing.
        fragment.searchView.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    public final DoctorSelectViewModel getSelectDoctorViewModel() {
        return selectDoctorViewModel;
    }

    public final ObligationInfo getActivityViewModel() {
        return activityViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RensaRelActivity activity = (RensaRelActivity) requireActivity();
        // Scoped to the activity with the activity's factory, so this fragment and
        // RensaRelActivity get one shared ObligationInfo instance. The fragment's own view model
        // uses the default factory.
        activityViewModel = ViewModelProviders.of(activity, activity.viewModelFactory).get(ObligationInfo.class);
        viewModel = ViewModelProviders.of(this).get(DoctorSelectViewModel.class);
        selectDoctorViewModel = viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_doctor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = view.findViewById(R.id.select_doctor_search);
        loadingView = view.findViewById(R.id.select_doctor_loading);
        viewModel.searchVisible.observe(getViewLifecycleOwner(), visible -> refreshSelection(this));
        viewModel.loadingState.observe(getViewLifecycleOwner(),
                loading -> loadingView.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        viewModel.formsEvent.observe(getViewLifecycleOwner(), fromError -> {
            // The loader is hidden here directly, apart from loadingState, before the activity is
            // asked for the next screen.
            loadingView.setVisibility(View.GONE);
            activityViewModel.nextScreenEvent.setValue(REQUEST_CODE);
        });
        viewModel.closeEvent.observe(getViewLifecycleOwner(), it -> activityViewModel.onBack());
        viewModel.noFormsEvent.observe(getViewLifecycleOwner(), it -> activityViewModel.onBack());
        viewModel.closeFlowEvent.observe(getViewLifecycleOwner(), it -> activityViewModel.onClose());
    }
}
