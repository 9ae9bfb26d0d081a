/*
 * Observer whose type field picks one of six handlers on a TimelineActivity. Types 0 and default
 * feed a menu list to the drawer, 1 toggles the content view, 2 shows an error dialog, 3 may ask
 * the user to confirm leaving, and 4 shows or dismisses the type bottom sheet. Each handler reads
 * the activity's fields at the moment a value arrives, so the activity must have set them up
 * beforehand.
 */
package app.timeline4;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.mainactivity.view.Drawer;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;
import com.renletix.obnetec.ui.timeline.views.TimelineDrawerController;

import app.appointments.approval.DismissHandler;
import app.appointments.approval.ShowHandler;
import app.common2.DialogUtils;
import app.errordialog.ErrorType;
import app.paging2.DialogAction;
import app.startup.CallbackDispatcher;
import app.timeline2.BottomSheetItem;
import app.timeline2.TimelineBottomSheetTab;

import drawer.DrawerController;

import timber.log.Timber;
import java.util.List;
import java.util.Objects;

public final class TimelineDrawerObserver implements Observer {

    // Selects which of the activity's observed values this instance handles.
    public final int type;
    public final TimelineActivity timeline;

    public TimelineDrawerObserver(TimelineActivity timelineActivity, int type) {
        this.type = type;
        this.timeline = timelineActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Used when the content view is hidden.
        int i = View.GONE;
        // Any type other than 0 to 4 falls through to the default branch.
        switch (this.type) {
            case 0:
                TimelineActivity timelineActivity = this.timeline;
                List list = (List) obj;
                // When a controller already exists, it is reused. Only when none exists is one
                // created from this list.
                TimelineDrawerController timelineDrawerController = timelineActivity.drawerController;
                if (timelineDrawerController != null) {
                    Drawer drawer = timelineDrawerController.drawer;
                    // The list replaces both the menu and the full item lists, then is posted to
                    // visibleItems so that observers redraw. If the drawer or its model is
                    // missing, the list is dropped.
                    if (!(drawer == null || drawer.getDrawerUiModel() == null)) {
                        DrawerController drawerUiModel = timelineDrawerController.drawer.getDrawerUiModel();
                        drawerUiModel.menuItems = list;
                        drawerUiModel.allItems = list;
                        drawerUiModel.visibleItems.setValue(list);
                        return;
                    }
                    return;
                }
                // The activity is passed twice, for two separate constructor roles.
                timelineActivity.drawerController = new TimelineDrawerController(timelineActivity.drawerLayout, timelineActivity.drawer, new DrawerController(list), timelineActivity, timelineActivity);
                return;
            case 1:
                TimelineActivity timeline = this.timeline;
                Boolean bool = (Boolean) obj;
                View view = timeline.contentLayout;
                if (view != null) {
                    // A null value leaves visibility as it is. True shows the content, and false
                    // hides it with GONE.
                    if (bool != null) {
                        view.setVisibility(bool.booleanValue() ? View.VISIBLE : i);
                        return;
                    }
                    return;
                }
                // When the content view is absent, nothing changes and only a log entry is
                // written.
                Timber.tag("TimelineActivity").log(40, "Cannot show/hide data failure notification because root view is null");
                return;
            case 2:
                TimelineActivity timelineActivity3 = this.timeline;
                ErrorType errorType = (ErrorType) obj;
                // The activity also serves as the dialog's context, and its view model is passed
                // along with the error type.
                timelineActivity3.errorDialogPresenter.showErrorDialog(errorType, timelineActivity3, timelineActivity3.viewModel);
                return;
            case 3:
                TimelineActivity timelineActivity4 = this.timeline;
                Boolean confirmLeave = (Boolean) obj;
                boolean resumed = TimelineActivity.sResumed;
                Objects.requireNonNull(timelineActivity4);
                // Only true opens the leave-screen dialog, built from OK, cancel and label strings
                // with show, dismiss and callback handlers bound to this activity. False does
                // nothing.
                if (confirmLeave.booleanValue()) {
                    DialogUtils.showDialogWithListeners(timelineActivity4, R.string.approval_leave_screen_ok_button_text, R.string.cancel, R.string.approval_leave_screen_label, -1, new CallbackDispatcher(timelineActivity4, 21), DialogAction.ACTION_9, R.drawable.empty_timeline_record, new ShowHandler(timelineActivity4, 10), new DismissHandler(timelineActivity4, 8));
                    return;
                }
                return;
            case 4:
                TimelineActivity timelineActivity5 = this.timeline;
                // True opens the sheet with the current group's type items, icon and title. False
                // closes it if it is showing.
                if ((Boolean) obj) {
                    TimelineBottomSheetTab timelineBottomSheetTab = timelineActivity5.viewModel.currentGroup;
                    List<BottomSheetItem> typeBottomSheetItems = timelineBottomSheetTab.typeBottomSheetItems;
                    timelineActivity5.bottomSheetController.showSheet(timelineActivity5, timelineBottomSheetTab.typeIcDrawableRes, timelineBottomSheetTab.typeTitleStringRes, typeBottomSheetItems);
                    return;
                }
                timelineActivity5.bottomSheetController.dismissIfShowing();
                return;
            default:
                // Unlike case 0, this branch always replaces drawerController, even when one
                // already exists.
                TimelineActivity timelineActivity6 = this.timeline;
                List list3 = (List) obj;
                timelineActivity6.drawerController = new TimelineDrawerController(timelineActivity6.drawerLayout, timelineActivity6.drawer, new DrawerController(list3), timelineActivity6, timelineActivity6);
        }
    }
}
