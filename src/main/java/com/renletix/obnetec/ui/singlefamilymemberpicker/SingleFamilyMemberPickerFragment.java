/*
 * Shows the family members as tabs and reports the tapped one to the host activity, which must
 * implement SingleFamilyMemberPickerFragmentListener. The member list is loaded once into a
 * fragment-scoped CustomerInfoViewModel, guarded by its membersLoaded flag. The load zips the
 * family members, mapped on the computation scheduler, with the family colours, and the picker
 * text comes from the activity's intent. A tab selection looks up the member at the tab's position
 * in viewModel.members and passes that position, id and id code to the listener.
 */
package com.renletix.obnetec.ui.singlefamilymemberpicker;

import accessibility.AccessibilityUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.familymemberpicker.FamilyMemberPicker;

import dispatchers.ObserverDispatcher;

import viewmodel3.ViewModelFactory;

import app.family4.FamilyMember;
import app.family4.FamilyState;

import di.injection.ContentView;

import java.util.List;

import javax.inject.Inject;

import app.appointment.observers.LiveDataDispatcher;

import viewmodel2.CustomerInfoViewModel;
import viewmodel2.FamilyMemberPickerLayoutListener;
import viewmodel2.ActionConsumer;

import app.appointments.viewmodel.ErrorOrResultConsumer;

import switchobservers.SwitchObserver;

import io.reactivex.Single;

import zippers.SharedFunctions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SingleFamilyMemberPickerFragment extends Fragment implements ContentView {

    public static final int DEFAULT_INT = 0;

    @Inject
    public ViewModelFactory viewModelFactory;

    public SingleFamilyMemberPickerFragmentListener listener;
    public CustomerInfoViewModel viewModel;
    public FamilyState tabAdapter;
    public FamilyMemberPicker familyMemberPicker;

    public TextView pickerTextView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails at attach with a message naming
            // the interface, rather than a bare cast error.
            listener = (SingleFamilyMemberPickerFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("The activity must implement SingleFamilyMemberPickerFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_family_member_picker, container, false);
        pickerTextView = view.findViewById(R.id.singleMemberPickerTextView);
        familyMemberPicker = view.findViewById(R.id.singleFamilyMemberPicker);
        // The listener reads viewModel at selection time, so it relies on onActivityCreated having
        // set it and on viewModel.members following tab order.
        familyMemberPicker.tabSelectedListener = new TabLayout.OnTabSelectedListener() {

            // Reselecting and unselecting do nothing, so tapping the tab that is already selected
            // sends no callback.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, tapping the third tab gives position 2 and sends the memberId and
                // memberIdCode of members.get(2).
                final int position = tab.getPosition();
                List<FamilyMember> familyMembers = viewModel.members;
                listener.onMemberSelected(position, familyMembers.get(position).memberId, familyMembers.get(position).memberIdCode);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

        };
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so it survives configuration changes together with its
        // membersLoaded flag and the loaded members.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CustomerInfoViewModel.class);
        // A fresh start always loads; a restored fragment loads only if the retained view model
        // has not started loading yet.
        if (savedInstanceState == null) {
            loadMembers();
        } else {
            if (!viewModel.membersLoaded) {
                loadMembers();
            }
        }

        // pickerText and pickerEntityEvent are bound to the view lifecycle, while
        // singleMemberEvent is bound to the fragment itself.
        viewModel.pickerText.observe(getViewLifecycleOwner(), new LiveDataDispatcher(SingleFamilyMemberPickerFragment.this, 16));
        viewModel.singleMemberEvent.observe(SingleFamilyMemberPickerFragment.this, new ObserverDispatcher(SingleFamilyMemberPickerFragment.this, 20));
        viewModel.pickerEntityEvent.observe(getViewLifecycleOwner(), new SwitchObserver(SingleFamilyMemberPickerFragment.this, 17));
    }

    public void loadMembers() {
        Intent intent = requireActivity().getIntent();
        String pickerText = intent.getStringExtra("EXTRA_PICKER_TEXT");
        // Defaults to false when the caller did not set the flag.
        boolean disableAdults = intent.getBooleanExtra("EXTRA_DISABLE_ADULT_MEMBERS", false);
        CustomerInfoViewModel model = this.viewModel;
        // Loads the family members only once per view model
        if (!model.membersLoaded) {
            // The flag is set before subscribing, so a second call made while the first request is
            // still running does not start another.
            model.membersLoaded = true;
            // The subscription is added to the view model's disposables, and results and errors
            // are observed on the main thread.
            model.disposables.add(Single.zip(model.familyMembersInfo.getFamilyMembersInfo(true).subscribeOn(Schedulers.computation()).map(model.familyMembersMapper),
                    model.customerInfoRepository.getFamilyMembersColors(), SharedFunctions.MEMBERS_COMBINER).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorOrResultConsumer(model, disableAdults, 1), new ActionConsumer(model, 0)));
            // The picker text is published right away, without waiting for the members.
            model.pickerText.setValue(pickerText);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has detached from.
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new FamilyMemberPickerLayoutListener(SingleFamilyMemberPickerFragment.this, view));
        }
    }

    /**
     * Interface definition for a callback to be invoked when member from list was selected
     */
    public interface SingleFamilyMemberPickerFragmentListener {
        /**
         * Handling selected members after the member has been selected
         *
         * @param memberPosition - selected member tab position
         */
        void onMemberSelected(int memberPosition, String memberName, int memberType);

        /**
         * SingleFamilyMemberPickerActivity implements this by returning position 0 with the ids it
         * was launched with.
         */
        void onDefaultMemberSelected();
    }
}
