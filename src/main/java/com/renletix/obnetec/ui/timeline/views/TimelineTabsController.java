package com.renletix.obnetec.ui.timeline.views;

import com.google.android.material.tabs.TabLayout;

import app.detail2.DetailViewModel;
import app.timeline2.TimelineCategory;
import app.timeline2.TimelineFilterType;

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
     * Adds one tab per category at its sortOrder, titled by the category's name; a position no
     * category takes holds a hidden tab. A tab the user selects applies the first filter of its
     * category on the listener's view model (which sets the category), unless that category is
     * already the selected one. The listener must be a TimelineActivity.
     */
    public TimelineTabsController(TabLayout tabLayout, TimelineTabsListener listener) {
        this.tabLayout = tabLayout;
        this.listener = listener;
        for (int position = 0; position <= TimelineCategory.DRUGS.sortOrder; position++) {
            tabLayout.addTab(tabLayout.newTab(), false);
            tabLayout.getTabAt(position).view.setVisibility(android.view.View.GONE);
        }
        for (TimelineCategory category : TimelineCategory.values()) {
            String words = category.name().replace('_', ' ').toLowerCase(java.util.Locale.ROOT);
            tabLayout.getTabAt(category.sortOrder).setText(Character.toUpperCase(words.charAt(0)) + words.substring(1))
                    .view.setVisibility(android.view.View.VISIBLE);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (TimelineCategory category : TimelineCategory.values()) {
                    DetailViewModel viewModel = ((TimelineActivity) TimelineTabsController.this.listener).viewModel;
                    if (category.sortOrder == tab.getPosition() && category != viewModel.selectedType.getValue()) {
                        selectCategory(category);
                        for (TimelineFilterType filter : TimelineFilterType.values()) {
                            if (filter.category == category) {
                                viewModel.selectFilter(filter);
                                return;
                            }
                        }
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
