package documentobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity;

import app.mydocuments.MyDocumentsFragment;

/**
 * Once the documents screen's member is loaded (his details, then the toolbar), shows his
 * documents list in the screen's container, once.
 */
public final class CloseEventObserver implements Observer<Void> {
    public final MyDocumentsActivity activity;

    public CloseEventObserver(MyDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Void unused) {
        if (activity.getSupportFragmentManager().findFragmentById(R.id.my_documents_container) == null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.my_documents_container, new MyDocumentsFragment()).commitNow();
        }
    }
}
