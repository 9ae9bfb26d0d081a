/*
 * Observer that shows an error dialog for each emitted error type. It casts the value to ErrorType
 * and passes it, with the activity and its view model, to the activity's error displayer. A value
 * of another type causes ClassCastException.
 */
package ui.videos.observers;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import com.renletix.obnetec.ui.videos.view.ObnetecVideosActivity;

public final class ErrorDisplayObserver implements Observer {
    public final ObnetecVideosActivity activity;

    public ErrorDisplayObserver(ObnetecVideosActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        ErrorType errorType = (ErrorType) o;
        activity.errorDisplayer.showErrorDialog(errorType, activity, activity.getViewModel());
    }
}
