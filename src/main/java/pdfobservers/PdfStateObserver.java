/*
 * For each non-null PdfState, builds an AlertDialogBuilder on the preview activity with the
 * state's title and calls show on it; a null state is skipped.
 */
package pdfobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.pdfviewer.view.PdfPreviewActivity;

import pdfstate.PdfState;

/**
 * Puts the emitted state's title on the screen's toolbar.
 */
public final class PdfStateObserver implements Observer<PdfState> {
    public final PdfPreviewActivity activity;

    public PdfStateObserver(PdfPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(PdfState state) {
        if (state != null) {
            new AlertDialogBuilder(activity, state.getTitle()).show();
        }
    }
}
