/*
 * Forwards each emitted error type to the activity's helper, passing the activity and its view
 * model along to show an error dialog.
 */
package app.ui.infodialog;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import com.renletix.obnetec.ui.datos.view.DatosActivity;

public final class ErrorObserver implements Observer<ErrorType> {public final DatosActivity activity;

    public ErrorObserver(DatosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ErrorType errorType) {
        activity.getHelper().showErrorDialog(errorType, activity, activity.getViewModel());
    }
}
