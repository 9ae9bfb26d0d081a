/*
 * Finishes the held activity on every change. The emitted value itself is ignored.
 */
package ui.videos.observers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.videos.view.ObnetecVideosActivity;

public final class FinishActivityObserver implements Observer {
    public final ObnetecVideosActivity activity;

    public FinishActivityObserver(ObnetecVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        activity.finish();
    }
}
