package documentobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity;

/**
 * The documents screen's close request finishes the activity.
 */
public final class CloseEventObserver implements Observer<Void> {
    public final MyDocumentsActivity activity;

    public CloseEventObserver(MyDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Void unused) {
        activity.finish();
    }
}
