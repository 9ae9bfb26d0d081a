/*
 * Routes each value emitted by an observed LiveData to one fixed reaction on MainActivity, chosen
 * by the int kind supplied at construction, so one class serves many subscriptions. Depending on
 * kind, a value is a menu route string, a bubble list, a greeting, a drawer item list, a request
 * id or a bare trigger, and the code casts it accordingly. Every branch reads and writes the
 * activity's views, view models and flags directly, so it must run on the main thread after the
 * activity's views exist.
 */
package l30;

import app.common.AlertDialogHelper;

import android.animation.ObjectAnimator;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import b30.BubbleMessage;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.view.BubblesBottomSheetCustomView;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;
import com.renletix.obnetec.ui.viewdoctorrequestdetails.view.ViewDoctorRequestDetailsActivity;
import app.daypart.DayPart;
import k30.DrawerController;
import app.main.MainActivityViewModel;
import app.bubbles.adapters.BottomSheetAdapter;
import app.bubbles.adapters.BubbleEditAdapter;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import timber.log.Timber;
import wu.BubblesAnimatorListener;

import java.util.ArrayList;
import java.util.List;

public final class MainActivityObserver implements Observer {
    /**
     * Fixed for the life of the instance; values 0 to 8 have their own branch and any other value
     * falls to the dialog branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int n) {
        this.kind = n;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object object) {
        // kind selects which of the activity's observed values this instance handles
        switch (this.kind) {
            // Reached for any kind outside 0 to 8: shows a one-button dialog whose title, message
            // and button text come from resource ids, and ignores the emitted value.
            default: {
                MainActivity mainActivity = this.activity;
                DialogButton.Builder buttonBuilder = new DialogButton.Builder(2132017683);
                DialogButton dialogButton = new DialogButton(buttonBuilder);
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(mainActivity);
                dialogBuilder.setTitle(2132018975);
                dialogBuilder.setMessage(2132019088);
                dialogBuilder.positiveButton = dialogButton;
                AlertDialogHelper.show(dialogBuilder);
                return;
            }
            case 8: {
                MainActivity mainActivity = this.activity;
                // Shows the banner using the coordinator's own listener, then marks the
                // accessibility view as important (1 means yes) so screen readers reach it.
                mainActivity.messageCoordinator.showBanner(mainActivity.messageCoordinator.listener);
                mainActivity.accessibilityView.setImportantForAccessibility(1);
                return;
            }
            case 7: {
                MainActivity mainActivity = this.activity;
                // Unboxing the emitted Integer throws if the value is null, so the source must
                // emit an id.
                int n = (Integer)object;
                Bundle bundle = ViewDoctorRequestDetailsActivity.createArguments(n);
                mainActivity.navigationManager.openRequestDetails(mainActivity, bundle);
                return;
            }
            case 6: {
                MainActivity mainActivity = this.activity;
                List list = (List)object;
                // If the drawer was never built, it is built from this list; otherwise the
                // existing controller is refreshed in place.
                if (mainActivity.drawerViewModel == null || mainActivity.navigationDrawer.getDrawerUiModel() == null) {
                    mainActivity.setupDrawerItems(list);
                    return;
                }
                DrawerController drawerController = mainActivity.drawerViewModel;
                // Both fields end up referencing the same list instance, and setting the LiveData
                // value pushes it to the drawer's observers.
                drawerController.items = list;
                drawerController.visibleItems = list;
                drawerController.itemsLiveData.setValue(list);
                return;
            }
            case 5: {
                MainActivity mainActivity = this.activity;
                BubblesBottomSheetCustomView bubblesBottomSheetCustomView = mainActivity.bottomSheet;
                ObjectAnimator animator = bubblesBottomSheetCustomView.createShakeAnimator(-15.0F, 400L);
                ObjectAnimator animator1 = bubblesBottomSheetCustomView.createShakeAnimator(15.0F, 800L);
                ObjectAnimator animator2 = bubblesBottomSheetCustomView.createShakeAnimator(15.0F, 800L);
                ObjectAnimator animator3 = bubblesBottomSheetCustomView.createShakeAnimator(-15.0F, 800L);
                ObjectAnimator animator4 = bubblesBottomSheetCustomView.createShakeAnimator(0.0F, 400L);
                // Argument order differs from declaration order, so the five steps run with values
                // -15, 15, -15, 15, 0, alternating sides and ending back at 0.
                bubblesBottomSheetCustomView.animatorSet.playSequentially(animator, animator1, animator3, animator2, animator4);
                bubblesBottomSheetCustomView.animatorSet.addListener(new BubblesAnimatorListener(bubblesBottomSheetCustomView));
                bubblesBottomSheetCustomView.animatorSet.start();
                return;
            }
            case 4: {
                MainActivity mainActivity = this.activity;
                ArrayList list = (ArrayList)object;
                // A new adapter replaces any previous one on every emission.
                BubbleEditAdapter bubbleEditAdapter = new BubbleEditAdapter(list, new PriteRixFragmentViewModel(mainActivity));
                mainActivity.messagesRecyclerView.setAdapter(bubbleEditAdapter);
                return;
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                BubbleMessage bubbleMessage = (BubbleMessage)object;
                String string = bubbleMessage.greeting;
                String string2 = bubbleMessage.name;
                // With a name, the combined text goes to the subtitle and the title is hidden but
                // keeps its space (4 is invisible); a greeting "G" and name "N" give "G N".
                if (!string2.isEmpty()) {
                    mainActivity.titleText.setVisibility(4);
                    mainActivity.subtitleText.setVisibility(0);
                    mainActivity.subtitleText.setText((string + " " + string2));
                    return;
                }
                mainActivity.titleText.setVisibility(0);
                mainActivity.subtitleText.setVisibility(4);
                // Without a name, only the title shows: the greeting, or empty text when the day
                // part is NOON.
                mainActivity.titleText.setText((CharSequence)(bubbleMessage.dayPart == DayPart.NOON ? "" : string));
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                ArrayList list = (ArrayList)object;
                // The first emission only sets the flag and defers setup to a pre-draw listener,
                // so the list is applied once the content anchor is laid out.
                if (!mainActivity.bubblesVisible) {
                    mainActivity.bubblesVisible = true;
                    mainActivity.contentAnchor.getViewTreeObserver().addOnPreDrawListener(new BubblesPreDrawListener(mainActivity, list));
                    return;
                }
                MainActivityViewModel mainActivityViewModel = mainActivity.mainViewModel;
                // A one-shot flag: when set, it is cleared and the bottom sheet is fully rebuilt
                // with this list instead of just refreshed.
                if (mainActivityViewModel.isReady) {
                    mainActivityViewModel.isReady = false;
                    mainActivity.populateBottomSheet(list);
                    return;
                }
                BubblesBottomSheetCustomView bubblesBottomSheetCustomView = mainActivity.bottomSheet;
                RecyclerView.Adapter adapter = ((RecyclerView) bubblesBottomSheetCustomView.findCachedViewById(R.id.rvBottomSheet)).getAdapter();
                if (adapter != null) {
                    // Only a BottomSheetAdapter gets the new data; any other adapter type is left
                    // untouched without a log.
                    if (adapter instanceof BottomSheetAdapter) {
                        BottomSheetAdapter bottomSheetAdapter = (BottomSheetAdapter)adapter;
                        bottomSheetAdapter.dataSet = list;
                        bottomSheetAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A missing adapter drops this list, and only a tagged log entry records it.
                    Timber.tag("BubblesBottomSheetCustomView").log(40, "Bottom sheet adapter doesn't initialize");
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                mainActivity.bubblesGrid.setVisibility(4);
                mainActivity.rootLayout.setVisibility(0);
                return;
            }
            case 0: 
        }
        // Reached only when kind is 0, which falls through the switch; the value is treated as a
        // route string and handed to the menu router with two null arguments.
        MainActivity mainActivity = this.activity;
        String string = (String)object;
        mainActivity.menuRouter.route(mainActivity, string, null, null, new PriteRixFragmentViewModel(mainActivity));
    }
}
