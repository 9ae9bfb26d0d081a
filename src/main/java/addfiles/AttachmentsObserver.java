/*
 * Passes each emitted list of ids to the fragment's selection presenter, then hides the fragment's
 * progress indicator.
 */
package addfiles;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.member.selection.SelectionPresenterImpl;

public final class AttachmentsObserver implements Observer<ArrayList<String>> {
    public final AddFilesFragment fragment;

    public AttachmentsObserver(AddFilesFragment addFilesFragment) {
        fragment = addFilesFragment;
    }

    @Override
    public final void onChanged(ArrayList<String> arrayList) {
        SelectionPresenterImpl selectionPresenterImpl = fragment.selectionPresenter;
        if (selectionPresenterImpl != null) {
            selectionPresenterImpl.addItemsFromIds(arrayList);
        }
        // Runs even when the presenter is null, so the progress indicator is cleared whether or
        // not any items were added.
        AddFilesFragment.hideProgress(fragment);
    }
}
