package com.renletix.obnetec.ui.timeline.views;

import com.google.android.material.tabs.TabLayout;

import app.timeline2.TimelineCategory;

/**
 * Timeline category tabs; reports back to its TimelineTabsListener.
 */
public final class TimelineTabsController {

    public final TabLayout tabLayout;
    public final TimelineTabsListener listener;
    /**
     * The category whose tab is shown selected.
     */
    public TimelineCategory selectedCategory;

    /**
     * A tab the user selects sets its category on the listener's view model, unless it is
     * already the selected one. The listener must be a TimelineActivity.
     */
    public TimelineTabsController(TabLayout tabLayout, TimelineTabsListener listener) {
        this.tabLayout = tabLayout;
        this.listener = listener;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (TimelineCategory category : TimelineCategory.values()) {
                    if (category.sortOrder == tab.getPosition() && category != selectedCategory) {
                        selectCategory(category);
                        ((TimelineActivity) TimelineTabsController.this.listener).viewModel.selectedType.setValue(category);
                        return;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Selects the category's tab; with no tab at its position nothing changes.
     */
    public final void selectTab(TimelineCategory category) {
        TabLayout.Tab tab = tabLayout.getTabAt(category.sortOrder);
        if (tab != null) {
            tab.select();
            selectCategory(category);
        }
    }

    public final void selectCategory(TimelineCategory category) {
        selectedCategory = category;
    }

    /**
     * Implemented by TimelineActivity; callers cast the listener back to it.
     */
    public interface TimelineTabsListener {

    }
}
