/*
 * Forwards every list delivered by the observed LiveData to the fragment's selection presenter in
 * one addItems call, and the presenter must be assigned first.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.member.selection.SelectionPresenterImpl;

import java.util.List;

public final class DocumentListObserver implements Observer<List> {

    public final AppointmentFilesFragment fragment;

    public DocumentListObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(List list) {
        SelectionPresenterImpl selectionPresenterImpl = this.fragment.lanriRexPresenter;
        if (selectionPresenterImpl != null) {
            // How the list merges with items already held, and what an empty list does, are left
            // to addItems.
            selectionPresenterImpl.addItems(list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lanriRexPresenter");
            throw null;
        }
    }
}
