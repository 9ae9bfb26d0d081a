/*
 * An observer that hides the soft keyboard for the held activity every time it is notified. The
 * payload is cast to Void and ignored, and the drawer controller is only null-checked.
 */
package app.timeline4;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.timeline.views.TimelineDrawerController;

import app.common2.KeyboardUtils;

import java.util.Objects;

public final class TimelineDismissObserver implements Observer {

    public final TimelineDrawerController timelineViews;
    public final Activity activity;

    public TimelineDismissObserver(TimelineDrawerController timelineDrawerController, Activity activity2) {
        this.timelineViews = timelineDrawerController;
        this.activity = activity2;
    }

    @Override
    public final void onChanged(Object obj) {
        TimelineDrawerController timelineDrawerController = this.timelineViews;
        Activity activity = this.activity;
        Void unusedEvent = (Void) obj;
        // The controller is not used afterwards; this line only throws if it is null.
        Objects.requireNonNull(timelineDrawerController);
        KeyboardUtils.hideKeyboard(activity);
    }
}
