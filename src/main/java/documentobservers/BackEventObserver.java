package documentobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity;

/**
 * The documents screen's back request goes back as the system back button would.
 */
public final class BackEventObserver implements Observer<Void> {
    public final MyDocumentsActivity activity;

    public BackEventObserver(MyDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Void unused) {
        activity.onBackPressed();
    }
}
