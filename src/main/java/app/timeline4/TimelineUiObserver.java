/*
 * Observer whose type field selects one of six UI reactions on a TimelineActivity. Type 0 hands
 * off to the login bridge and closes the timeline, 1 shows or hides the disclaimer, 2 opens the
 * tracked lab tests, 3 sets the collapsing toolbar's scroll behaviour, 4 selects the tab for a
 * category, and any other type applies a toolbar filter. Every branch works on fields the activity
 * must have set before values arrive.
 */
package app.timeline4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.customer.SignedInCustomer;
import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;
import com.renletix.obnetec.ui.timeline.views.TimelineLoginBridgeActivity;
import com.renletix.obnetec.ui.timeline.views.TimelineTabsController;

import kotlin.jvm.internal.Intrinsics;

import app.common2.AppUtils;

import app.navigation3.Destination;
import app.navigation3.NavigationManager;

import app.timeline2.TimelineCategory;
import app.timeline2.TimelineFilterType;
import app.timeline2.ToolbarFilterItem;

import timber.log.Timber;
import java.util.Objects;

public final class TimelineUiObserver implements Observer {

    // Selects which of the activity's observed values this instance handles.
    public final int type;
    public final TimelineActivity timeline;

    public TimelineUiObserver(TimelineActivity timelineActivity, int type) {
        this.type = type;
        this.timeline = timelineActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                TimelineActivity timelineActivity = this.timeline;
                Void unusedEvent = (Void) obj;
                TimelineFilterType timelineFilterType = timelineActivity.viewModel.selectedItem;
                Objects.requireNonNull(TimelineLoginBridgeActivity.Companion);
                Intrinsics.checkNotNullParameter(timelineFilterType, "timelineTarget");
                // The selected filter type travels as the EXTRA_TIMELINE_TARGET extra. The
                // timeline finishes right after starting the bridge, so it leaves the back stack.
                Intent intent = new Intent(timelineActivity, TimelineLoginBridgeActivity.class);
                intent.putExtra("EXTRA_TIMELINE_TARGET", timelineFilterType);
                timelineActivity.startActivity(intent);
                timelineActivity.finish();
                return;
            case 1:
                TimelineActivity timelineActivity2 = this.timeline;
                String str = (String) obj;
                if (timelineActivity2.disclaimerView != null) {
                    // A null or empty string clears the text and hides the view with GONE; any
                    // other text is shown.
                    boolean j = AppUtils.isNullOrEmpty(str);
                    timelineActivity2.disclaimerView.setText(j ? "" : str);
                    timelineActivity2.disclaimerView.setVisibility(j ? View.GONE : View.VISIBLE);
                    return;
                }
                // When the disclaimer view is missing, the message is dropped and only a log entry
                // is written.
                Timber.tag("TimelineActivity").log(40, "Cannot show/hide disclaimer notification because disclaimer view is null");
                return;
            case 2:
                TimelineActivity timelineActivity3 = this.timeline;
                Void unusedEvent2 = (Void) obj;
                Objects.requireNonNull(timelineActivity3.authenticatedUser);
                int idCode = SignedInCustomer.info.getIdCode();
                Objects.requireNonNull(timelineActivity3.authenticatedUser);
                String idNumber = SignedInCustomer.info.getIdNumber();
                // Unlike the irregularities range in TimelineStateObserver, this request passes
                // null for both dates.
                Bundle createArguments = LabResultsHostActivity.createArguments(idCode, idNumber, "LABS_TRACKED_TESTS", null, null);
                NavigationManager navigationManager = timelineActivity3.fabNavigationMapper;
                Objects.requireNonNull(navigationManager);
                navigationManager.navigateTo(timelineActivity3, Destination.LAB_TRACKED_RESULTS, createArguments);
                return;
            case 3:
                TimelineActivity timelineActivity4 = this.timeline;
                Boolean bool = (Boolean) obj;
                AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) timelineActivity4.collapsingToolbar.getLayoutParams();
                // A null value is treated the same as true. False sets the flags to 0, which
                // clears every scroll flag.
                if (bool == null || bool.booleanValue()) {
                    layoutParams.setScrollFlags(3);
                } else {
                    layoutParams.setScrollFlags(0);
                }
                // Setting the params back is what applies the changed flags to the toolbar.
                timelineActivity4.collapsingToolbar.setLayoutParams(layoutParams);
                return;
            case 4:
                TimelineActivity timelineActivity5 = this.timeline;
                TimelineCategory timelineCategory = (TimelineCategory) obj;
                TimelineTabsController timelineTabsController = timelineActivity5.tabsController;
                // The category's sortOrder serves as the tab index. An index with no tab returns
                // null, and then neither the tab nor the controller changes.
                TabLayout.Tab tab = timelineTabsController.tabLayout.getTabAt(timelineCategory.sortOrder);
                if (tab != null) {
                    tab.select();
                    // The controller is told about the category after the tab is selected, so both
                    // reflect the same category.
                    timelineTabsController.selectCategory(timelineCategory);
                    return;
                }
                return;
            default:
                // Same handling as TimelineStateObserver type 2: the value must be a
                // ToolbarFilterItem.
                TimelineActivity.applyToolbarFilter(this.timeline, (ToolbarFilterItem) obj);
        }
    }
}
