/*
 * Serves two overlay clicks in the main activity, chosen by the action value. Action 0 hides the
 * overlay and tells the bubbles grid that the user clicked outside the bubbles; any other value
 * toggles the bottom sheet. Each branch brackets its work with ClickTrace enter and exit, and exit
 * sits in finally so every trace is closed even if the handler throws.
 */
package app.mainactivity.listeners;

import android.view.View;

import bubbles3.BubbleEvent;

import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

import okhttp.tracing.ClickTrace;

public final class BubblesOverlayClickListener implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * Only 0 is special; every other value means the bottom-sheet toggle.
     */
    public final int action;

    public BubblesOverlayClickListener(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(final View v) {

        if (action == 0) {
            ClickTrace.enter(v);
            try {
                // The overlay is hidden before the grid is notified.
                activity.overlayView.setVisibility(View.GONE);
                activity.bubblesGrid.showDetails(BubbleEvent.EVENT_CLICK_OUT_OF_BUBBLES, null);
            } finally {
                ClickTrace.exit();
            }
        } else {
            ClickTrace.enter(v);
            try {
                activity.bottomSheet.toggleExpanded();
            } finally {
                ClickTrace.exit();
            }
        }
    }
}
