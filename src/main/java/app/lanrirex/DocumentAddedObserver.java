/*
 * Appends each added document entry to the fragment's selection presenter, then brings the list
 * view, the buttons and the navigator up to date, in that order.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import model.DocumentEntry;
import kotlin.jvm.internal.Intrinsics;
import app.member.selection.SelectionPresenterImpl;

public final class DocumentAddedObserver implements Observer<DocumentEntry> {

    public final AppointmentFilesFragment fragment;

    public DocumentAddedObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(DocumentEntry documentEntry) {
        SelectionPresenterImpl selectionPresenterImpl = this.fragment.lanriRexPresenter;
        if (selectionPresenterImpl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lanriRexPresenter");
            throw null;
        }
        // Adding first means the refresh, the button update and the navigator call below all run
        // with the new entry already in items.
        selectionPresenterImpl.items.add(documentEntry);
        selectionPresenterImpl.view.refreshList();
        selectionPresenterImpl.updateButtons();
        selectionPresenterImpl.navigator.onItemAdded(documentEntry);
    }
}
