package documentobservers;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity;

/**
 * Shows the error dialog for each status the documents screen's view model posts.
 */
public final class StatusObserver implements Observer<ErrorType> {
    public final MyDocumentsActivity activity;

    public StatusObserver(MyDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ErrorType errorType) {
        activity.appServices.showErrorDialog(errorType, activity, activity.getViewModel());
    }
}
