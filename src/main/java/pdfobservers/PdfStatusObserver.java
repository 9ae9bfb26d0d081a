package pdfobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.pdfviewer.view.PdfPreviewActivity;

import app.errordialog.ErrorType;

/**
 * Shows each emitted ErrorType through the activity's error dialog presenter, with the view model
 * as the dialog's listener.
 */
public final class PdfStatusObserver implements Observer<ErrorType> {
    public final PdfPreviewActivity activity;

    public PdfStatusObserver(PdfPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ErrorType errorType) {
        activity.navigator.showErrorDialog(errorType, activity, activity.getViewModel());
    }
}
