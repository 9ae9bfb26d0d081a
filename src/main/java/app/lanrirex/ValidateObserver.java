/*
 * On a validation event, compares the fragment's documents with comments against the view model,
 * then either triggers a refresh or asks for a dialog.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import app.documents.DocumentUploadViewModel;
import model.DocumentEntry;

import java.util.ArrayList;
import java.util.Objects;

public final class ValidateObserver implements Observer<Void> {

    public final AppointmentFilesFragment fragment;

    public ValidateObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(Void voidR) {
        DocumentUploadViewModel viewModel = this.fragment.getViewModel();
        ArrayList<DocumentEntry> docs = this.fragment.getDocsWithComments();
        Objects.requireNonNull(viewModel);
        // One or more changed documents fire refreshEvent with null; with none, showDialogEvent is
        // set to true.
        if (viewModel.getChangedDocs(docs).size() > 0) {
            viewModel.refreshEvent.setValue(null);
        } else {
            viewModel.showDialogEvent.setValue(Boolean.TRUE);
        }
    }
}
