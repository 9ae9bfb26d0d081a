/*
 * Handles two toggle clicks in the main activity, chosen by the action value. Action 0 forwards
 * the second cached bubble, at index 1, to the view model's bubble click handling; any other value
 * opens the drawer and then logs an analytics event. Both branches are wrapped in ClickTrace enter
 * and exit, with exit in finally.
 */
package app.mainactivity.listeners;

import android.view.View;

import app.landevex.BiLogger;

import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

import okhttp.tracing.ClickTrace;

public final class BubblesToggleClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public BubblesToggleClickListener(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(final View v) {
        if (action == 0) {
            ClickTrace.enter(v);
            try {
                // Index 1 picks the second cached bubble; MainActivityClickListener handles index
                // 0.
                this.activity.mainViewModel.handleBubbleClick(this.activity.mainViewModel.cachedBubbles.get(1));
            } finally {
                ClickTrace.exit();
            }
        } else {
            ClickTrace.enter(v);
            try {
                this.activity.drawerViewModel.setOpen(true);
                // Logged only after setOpen returns, and still inside try so the trace is closed
                // either way.
                BiLogger.logEvent("2268:1556:2862:1611");
            } finally {
                ClickTrace.exit();
            }
        }
    }
}
