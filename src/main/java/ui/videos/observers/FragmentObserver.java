/*
 * Observer that installs a new VideosFragment on every change, ignoring the emitted value. It
 * replaces whatever fragment is in the content container under a fixed tag, so repeated emissions
 * swap the fragment rather than stacking it.
 */
package ui.videos.observers;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.videos.view.ObnetecVideosActivity;

public final class FragmentObserver implements Observer {
    public final ObnetecVideosActivity activity;

    public FragmentObserver(ObnetecVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        VideosFragment fragment = new VideosFragment();
        FragmentManager fm = activity.getSupportFragmentManager();
        int containerViewId = R.id.contentFragment;
        String tag = "ObnetecVideosFragment";
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(containerViewId, fragment, tag);
        // The transaction is not added to the back stack, so pressing back does not restore the
        // previous fragment.
        ft.commit();
    }
}
