/*
 * Opens each emitted string as a video through the activity's navigator, passing the activity as
 * the context.
 */
package ui.videos.observers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.videos.view.ObnetecVideosActivity;

public final class NavigationObserver implements Observer {
    public final ObnetecVideosActivity activity;

    public NavigationObserver(ObnetecVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        String it = (String) o;
        activity.navigator.openYouTubeVideo(activity, it);
    }
}
