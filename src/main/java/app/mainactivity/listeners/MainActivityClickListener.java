/*
 * Handles two clicks in the main activity, chosen by the action value. Action 0 delegates to
 * MainActivity's static onBubblesClick and adds no ClickTrace here. Any other value forwards the
 * first cached bubble, at index 0, to the view model inside a ClickTrace enter and exit pair.
 */
package app.mainactivity.listeners;

import android.view.View;

import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

import okhttp.tracing.ClickTrace;

public final class MainActivityClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public MainActivityClickListener(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (action == 0) {
            MainActivity.onBubblesClick(this.activity, v);
        } else {
            ClickTrace.enter(v);
            try {
                this.activity.mainViewModel.handleBubbleClick(this.activity.mainViewModel.cachedBubbles.get(0));
            } finally {
                ClickTrace.exit();
            }
        }
    }
}
