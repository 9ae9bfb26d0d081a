package com.renletix.obnetec.ui.timeline.views;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.renletix.obnetec.ui.custom.familymemberpicker.FamilyMemberPicker;

import java.util.List;

import app.family4.FamilyMember;
import app.family4.FamilyState;

/**
 * Family member picker of the timeline screen; reports back to its MemberPickerListener.
 */
public final class MemberPickerController {

    public final FamilyMemberPicker picker;
    /**
     * The same list the picker shows, kept by reference.
     */
    public final List<FamilyMember> members;
    public final MemberPickerListener listener;

    /**
     * The picker throws on an empty list, so a null or empty one is not handed to it. Each tab
     * the picker selects or unselects marks that member on the listener, which must be a
     * TimelineActivity.
     */
    public MemberPickerController(FamilyMemberPicker picker, FamilyState state, List<FamilyMember> members, MemberPickerListener listener, LifecycleOwner lifecycleOwner) {
        this.picker = picker;
        this.members = members;
        this.listener = listener;
        picker.bindViewModel(state, lifecycleOwner);
        if (members != null && !members.isEmpty()) {
            state.members.setValue(members);
        }
        picker.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TimelineActivity) MemberPickerController.this.listener).setMemberSelected(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TimelineActivity) MemberPickerController.this.listener).setMemberSelected(tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Implemented by TimelineActivity; callers cast the listener back to it.
     */
    public interface MemberPickerListener {

    }
}
