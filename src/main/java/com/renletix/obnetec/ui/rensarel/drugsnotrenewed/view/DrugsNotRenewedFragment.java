/*
 * Screen for drugs that are not renewed. onCreateView builds a divided list and a next button.
 * Once the activity exists, the fragment obtains an ObligationInfo for member ids and a
 * DrugsNotRenewedViewModel built from its arguments. Observers for the error event, items,
 * selected item and selected index are registered against the view lifecycle, with their handling
 * in dispatcher classes. The next button logs an event and points the view model at the first item
 * answered no whose note failed validation, or clears the selection. The keyboard is watched once
 * the view is created, and the screen is reported to BiLogger on each resume.
 */
package com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import app.callbacks2.CallbackDispatcher;

import com.renletix.obnetec.R;

import decoration.ListDividerDecoration;

import app.ui.observers.ObserverDispatcher;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import databinding.ServiceProvidersBinding;

import javax.inject.Inject;

import app.appointment.observers.LiveDataDispatcher;

import di.Injectable;

import obligation.ObligationInfo;

import model.ListItem;

import ui.input.OrientationAwareKeyboardTracker;

import observers.ViewModelObserver;

import app.requests.PrescriptionRequest;

import okhttp.tracing.ClickTrace;

import app.parcel.ViewUtils;

import viewmodel.DrugsNotRenewedViewModel;

import java.util.Iterator;
import java.util.List;

public class DrugsNotRenewedFragment extends Fragment implements Injectable {
    public static final int DEFAULT_INT = 0;

    public static final int DEFAULT_VALUE = 0;

    /**
     * viewModelFactory and appNavigator are both handed to DrugsNotRenewedViewModel.Factory.
     */
    @Inject
    public ErrorManager viewModelFactory;
    @Inject
    public ErrorMapper appNavigator;
    /**
     * Used in onViewCreated to observe the keyboard for the host activity.
     */
    @Inject
    public OrientationAwareKeyboardTracker statusNavigator;

    public DrugsNotRenewedViewModel viewModel;
    /**
     * Null until onActivityCreated. It supplies memberIdCode and memberId to every log call in
     * this class and in the adapter's listener.
     */
    public ObligationInfo garnoTorViewModel;

    public DrugsNotRenewedAdapter adapter;
    public RecyclerView recyclerView;
    public NestedScrollView scrollView;
    public ServiceProvidersBinding binding;


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs a non-null activity, which holds by the time onActivityCreated runs.
        garnoTorViewModel = (ObligationInfo) ViewUtils.createViewModel(getActivity(), ObligationInfo.class);

        // The arguments must contain the prescription section. A missing edit flag means false.
        PrescriptionRequest initialArgs = (PrescriptionRequest) getArguments().getParcelable("ARG_PRESCRIPTION_SECTION");
        boolean isInEditMode = getArguments().getBoolean("ARG_IS_IN_EDIT_MODE", false);
        // The factory's arguments are used only when no view model exists yet for this fragment;
        // on recreation the stored one is returned.
        viewModel = ViewModelProviders.of(this, new DrugsNotRenewedViewModel.Factory(initialArgs, isInEditMode, viewModelFactory, appNavigator))
                .get(DrugsNotRenewedViewModel.class);

        // getViewLifecycleOwner is valid here because onActivityCreated runs after onCreateView,
        // so these observers end with the view, not with the fragment.
        garnoTorViewModel.errorEvent.observe(getViewLifecycleOwner(), new ViewModelObserver(this, 0));

        viewModel.items.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 11));

        viewModel.selectedItem.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 14));

        viewModel.selectedIndex.observe(getViewLifecycleOwner(), new ViewModelObserver(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_drugs_not_renewed, container, false, null);

        binding.container.requestFocus();

        binding.titleBinding.getRoot().setBackgroundColor(
                androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.summary_header_color, null));
        recyclerView = binding.providersList;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        ListDividerDecoration itemDecoration = new ListDividerDecoration(getContext(), 1);
        itemDecoration.drawLastDivider = true;
        itemDecoration.setDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.color.request_error_dialog_handler_indicator_color, null));
        recyclerView.addItemDecoration(itemDecoration);

        // Nested scrolling is turned off so the list moves with the surrounding scroll view.
        recyclerView.setNestedScrollingEnabled(false);

        binding.actionButton.setOnClickListener(this::onNextClicked);

        return binding.getRoot();
    }


    private void onNextClicked(View v) {
        // ClickTrace.exit sits in finally so it runs even if the selection throws.
        ClickTrace.enter(v);
        try {
            selectFirstCheckedItem();
        } finally {
            ClickTrace.exit();
        }
    }

    /*
     * Selects the first item answered "no" whose note is not valid,
     * or clears the selected item when there is none.
     */
    private void selectFirstCheckedItem() {
        DrugsNotRenewedViewModel viewModel = this.viewModel;
        ObligationInfo requestInfo = garnoTorViewModel;
        int memberIdCode = requestInfo.memberIdCode;
        String memberId = requestInfo.memberId;
        // Logged on every click, before the search.
        BiLogger.logEventWithIds("1972:2005:2004:1611", String.valueOf(memberIdCode), memberId);
        List<ListItem> items = viewModel.items.getValue();
        int index = -1;
        // A null or empty list leaves index at -1, which clears the selection.
        if (items != null && !items.isEmpty()) {
            Iterator<ListItem> iterator = viewModel.items.getValue().iterator();
            while (iterator.hasNext()) {
                ListItem item = iterator.next();
                // For example, items answered yes, no with a valid note, and no with an invalid
                // note give index 2.
                if (item.noSelected && !item.valid) {
                    index = items.indexOf(item);
                    break;
                }
            }
        }
        // A match sets only the index; selectedItem is written only when nothing matches, and then
        // with null.
        if (index > -1) {
            viewModel.selectedIndex.setValue(index);
        } else {
            viewModel.selectedItem.setValue(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Sent on every resume, so returning from another screen reports this one again.
        BiLogger.setCurrentScreen(
                FeatureModule.DOCTOR_REQUESTS,
                ScreenCode.DOCTOR_REQUESTS_REASON_NOT_RENEWING_DRUG,
                String.valueOf(garnoTorViewModel.memberIdCode),
                garnoTorViewModel.memberId);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scrollView = view.findViewById(R.id.scroller);
        // getActivity is null once the fragment is detached, so the keyboard is observed only
        // while it is attached.
        if (getActivity() != null) {
            statusNavigator.observeKeyboard(getActivity(), new CallbackDispatcher(this, 1));
        }
    }
}
