/*
 * Marks one item's selected state in the fragment's selection presenter, from a pair whose first
 * element is the item key and whose second is the state.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.member.selection.SelectionPresenterImpl;

public final class DocumentLoadObserver implements Observer<Pair> {

    public final AppointmentFilesFragment fragment;

    public DocumentLoadObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(Pair pair) {
        SelectionPresenterImpl selectionPresenterImpl = this.fragment.lanriRexPresenter;
        if (selectionPresenterImpl != null) {
            // Both elements are cast, so a pair holding other types fails with ClassCastException,
            // and the Boolean is passed on boxed, not unboxed here.
            selectionPresenterImpl.setItemSelected((String) pair.getFirst(), (Boolean) pair.getSecond());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lanriRexPresenter");
            throw null;
        }
    }
}
