/*
 * The observed value is never read: any emission at all, whatever its content, ends the held
 * activity through finish.
 */
package pharm.ui;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.pharm.view.PharmActivity;

/*
 * Finishes the activity when notified.
 */
public final class PharmFinishObserver implements Observer {

    public final PharmActivity activity;

    public PharmFinishObserver(PharmActivity pharmActivity) {
        activity = pharmActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity pharmActivity = activity;
        PharmActivity.Companion companion = PharmActivity.Companion;
        pharmActivity.finish();
    }
}
