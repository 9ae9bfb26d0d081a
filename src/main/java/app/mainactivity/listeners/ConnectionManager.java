package app.mainactivity.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

/**
 * End of the bubbles grid's fade-out: the grid leaves the layout (alpha back to 1 for its next
 * showing) and the home content it covered shows again.
 */
public final class ConnectionManager extends AnimatorListenerAdapter {
    public final MainActivity activity;

    public ConnectionManager(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.bubblesGrid.setVisibility(View.GONE);
        activity.bubblesGrid.setAlpha(1.0f);
        activity.rootLayout.setVisibility(View.VISIBLE);
    }
}
