/*
 * Forwards each emitted boolean to the activity's loader manager as the loading state.
 */
package ui.videos.observers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.videos.view.ObnetecVideosActivity;

public final class LoaderObserver implements Observer {
    public final ObnetecVideosActivity activity;

    public LoaderObserver(ObnetecVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // Unboxing a null value throws NullPointerException.
        boolean it = (boolean) o;
        activity.loaderManager.setLoading(it);
    }
}
