/*
 * Handles an item-removed event carrying a pair of an item key string and a boolean. It removes
 * that key from the fragment's selection presenter, shows the remaining count in the header,
 * passes the boolean to the save button text and speaks a removal message for accessibility. The
 * presenter field must be assigned before the first event, or an uninitialized-property exception
 * is thrown.
 */
package app.lanrirex;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.member.selection.SelectionPresenterImpl;

public final class AnnounceObserver implements Observer<Pair> {

    public final AppointmentFilesFragment fragment;

    public AnnounceObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(Pair pair) {
        AppointmentFilesFragment appointmentFilesFragment = this.fragment;
        String str = (String) pair.getFirst();
        boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
        SelectionPresenterImpl selectionPresenterImpl = appointmentFilesFragment.lanriRexPresenter;
        if (selectionPresenterImpl != null) {
            selectionPresenterImpl.removeItem(str);
            SelectionPresenterImpl selectionPresenterImpl2 = appointmentFilesFragment.lanriRexPresenter;
            if (selectionPresenterImpl2 != null) {
                // The count is read after removeItem, so removing one of three items puts 2 in the
                // header.
                appointmentFilesFragment.updateLanriRexHeader(selectionPresenterImpl2.items.size());
                appointmentFilesFragment.setSaveButtonText(booleanValue);
                View view = appointmentFilesFragment.getView();
                if (view != null) {
                    // With no fragment view there is no announcement, but the header and button
                    // are still updated.
                    view.announceForAccessibility(appointmentFilesFragment.getString(R.string.adding_files_document_removed));
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lanriRexPresenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lanriRexPresenter");
            throw null;
        }
    }
}
