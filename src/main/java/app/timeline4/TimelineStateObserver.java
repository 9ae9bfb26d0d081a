/*
 * Observer whose type field selects one of six reactions on a TimelineActivity. Type 0 reloads the
 * customer, 1 opens lab irregularities over a five-year range, 2 applies a toolbar filter, 3 syncs
 * the floating menu's open state, 4 rebuilds the floating menu's buttons from a list of MenuParent
 * items, and any other type shows or hides the year bottom sheet. The handlers share the
 * activity's view model, controllers and navigation manager, and case 3 changes the view model's
 * isBusy flag.
 */
package app.timeline4;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.customer.SignedInCustomer;
import androidx.lifecycle.Observer;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;

import kotlin.jvm.internal.Intrinsics;

import app.landevex.BiLogger;
import app.common2.FormatUtils;
import app.menu4.MenuParent;
import app.navigation3.Destination;
import app.navigation3.NavigationManager;
import app.timeline2.BottomSheetItem;
import app.timeline2.RequestCodes;
import app.timeline2.TimelineBottomSheetTab;
import app.timeline2.TimelineCategory;
import app.timeline2.TimelineFilterType;
import app.timeline2.ToolbarFilterItem;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TimelineStateObserver implements Observer {

    // Selects which of the activity's observed values this instance handles.
    public final int type;
    public final TimelineActivity timeline;

    public TimelineStateObserver(TimelineActivity timelineActivity, int type) {
        this.type = type;
        this.timeline = timelineActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                TimelineActivity timelineActivity = this.timeline;
                Unit unit = (Unit) obj;
                // The Unit payload carries no data; the value only signals a reload, which is
                // passed true.
                timelineActivity.viewModel.loadCustomer(true);
                return;
            case 1:
                TimelineActivity timelineActivity2 = this.timeline;
                Void unusedEvent = (Void) obj;
                boolean resumed = TimelineActivity.sResumed;
                Objects.requireNonNull(timelineActivity2);
                // Server time is used when known; otherwise both calendars keep the device clock,
                // so the start and end dates come from the same base.
                Calendar instance = Calendar.getInstance();
                Date date = timelineActivity2.serverTimeHolder.getServerTime();
                if (date != null) {
                    instance.setTime(date);
                }
                // The irregularities range covers the last five years.
                instance.add(Calendar.YEAR, -5);
                Date time = instance.getTime();
                String formatDateHebrew = FormatUtils.formatDateHebrew(time, "yyyy-MM-dd");
                // A second calendar is needed for the end date because the first one has already
                // been moved back.
                Calendar instance2 = Calendar.getInstance();
                if (date != null) {
                    instance2.setTime(date);
                }
                String formatDateHebrew2 = FormatUtils.formatDateHebrew(instance2.getTime(), "yyyy-MM-dd");
                // The id code and number are read from the static SignedInCustomer.info;
                // authenticatedUser is only null-checked.
                Objects.requireNonNull(timelineActivity2.authenticatedUser);
                int idCode = SignedInCustomer.info.getIdCode();
                Objects.requireNonNull(timelineActivity2.authenticatedUser);
                String idNumber = SignedInCustomer.info.getIdNumber();
                // The two formatted strings are passed as the range's start and end, in that
                // order.
                Bundle createArguments = LabResultsHostActivity.createArguments(idCode, idNumber, "LAB_RESULTS_IRREGULARITIES", formatDateHebrew, formatDateHebrew2);
                NavigationManager navigationManager = timelineActivity2.fabNavigationMapper;
                Objects.requireNonNull(navigationManager);
                navigationManager.navigateTo(timelineActivity2, Destination.TEST_RESULTS_IRREGULARITIES, createArguments);
                return;
            case 2:
                TimelineActivity.applyToolbarFilter(this.timeline, (ToolbarFilterItem) obj);
                return;
            case 3:
                TimelineActivity timelineActivity3 = this.timeline;
                boolean bool = (Boolean) obj;
                // The menu is set to the new state before any logging, whether or not isBusy is
                // set.
                timelineActivity3.fabMenuController.setFabMenuState(bool, false);
                // The first event that finds isBusy false only sets it to true. Logging and the
                // accessibility announcement happen from the next event on.
                if (timelineActivity3.viewModel.isBusy) {
                    TimelineFilterType timelineFilterType = timelineActivity3.viewModel.selectedItem;
                    RequestCodes requestCodes = timelineActivity3.requestCodes;
                    TimelineCategory timelineCategory = timelineFilterType.category;
                    RequestCodes.FabAction fabAction = bool ? RequestCodes.FabAction.OPEN_FAB : RequestCodes.FabAction.CLOSE_FAB;
                    Objects.requireNonNull(requestCodes);
                    new HashMap();
                    // The event code is looked up first by the selected category, then by open or
                    // close. A missing category or action gives null or empty, and then no event
                    // is logged.
                    Map map = requestCodes.fabCodesBySection.get(timelineCategory);
                    String str2 = null;
                    if (map != null) {
                        str2 = (String) map.get(fabAction);
                    }
                    if (!TextUtils.isEmpty(str2)) {
                        BiLogger.logEvent(str2);
                    }
                    // str2 is reused here for the announcement text, replacing the event code.
                    if (bool) {
                        str2 = timelineActivity3.getString(R.string.timeline_fab_expanded);
                    } else {
                        str2 = timelineActivity3.getString(R.string.timeline_fab_collapsed);
                    }
                    // The announcement is spoken from the fam_timeline view and reports expanded
                    // or collapsed.
                    timelineActivity3.findViewById(R.id.fam_timeline).announceForAccessibility(str2);
                } else {
                    timelineActivity3.viewModel.isBusy = true;
                }
                return;
            case 4:
                TimelineActivity timelineActivity4 = this.timeline;
                List list = (List) obj;
                TimelineFabController timelineFabController = timelineActivity4.fabMenuController;
                Objects.requireNonNull(timelineFabController);
                Intrinsics.checkNotNullParameter(list, "items");
                // Buttons are built with TimelineTheme so that they pick up its styling.
                androidx.appcompat.view.ContextThemeWrapper themedContext = new androidx.appcompat.view.ContextThemeWrapper(timelineActivity4, R.style.TimelineTheme);
                FloatingActionMenu floatingActionMenu = timelineFabController.fabMenu;
                // Remove the previously added buttons, keeping the menu's own toggle views; the
                // menu closes first.
                floatingActionMenu.removeAllMenuButtons();
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // Each MenuParent supplies a label, an icon and an id. The controller receives
                    // every click and can tell buttons apart by that id.
                    FloatingActionButton button = new FloatingActionButton(themedContext);
                    button.setLabelText(((MenuParent) list.get(i2)).name);
                    button.setImageDrawable(((MenuParent) list.get(i2)).icon);
                    button.setId(((MenuParent) list.get(i2)).id);
                    button.setOnClickListener(timelineFabController);
                    // Buttons go in before the menu's own views, in list order. An empty list
                    // leaves the menu with no item buttons.
                    floatingActionMenu.addMenuButton(button);
                    // The button's tag holds its id as an Integer, alongside the view id.
                    button.setTag(Integer.valueOf(((MenuParent) list.get(i2)).id));
                    // The label view, if one is stored on the button under fabLabelView, is read
                    // only after the button has been added to the menu.
                    View view = (View) button.getTag(R.id.fabLabelView);
                    // The button is kept out of accessibility; the label view that takes the same
                    // id below stays in.
                    timelineActivity4.findViewById(button.getId()).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    if (view != null) {
                        view.setTag(Integer.valueOf(((MenuParent) list.get(i2)).id));
                        view.setId(((MenuParent) list.get(i2)).id);
                    }
                }
                return;
            default:
                TimelineActivity timelineActivity5 = this.timeline;
                // True opens the sheet with the current group's year items, title and icon. False
                // closes it if it is showing.
                if (((Boolean) obj).booleanValue()) {
                    TimelineBottomSheetTab timelineBottomSheetTab = timelineActivity5.viewModel.currentGroup;
                    List<BottomSheetItem> yearBottomSheetItems = timelineBottomSheetTab.yearBottomSheetItems;
                    int titleRes = timelineBottomSheetTab.yearTitleStringRes;
                    int iconRes = timelineBottomSheetTab.yearIcDrawableRes;
                    timelineActivity5.bottomSheetController.showSheet(timelineActivity5, iconRes, titleRes, yearBottomSheetItems);
                } else {
                    timelineActivity5.bottomSheetController.dismissIfShowing();
                }
        }
    }
}
