/*
 * Handles a pair of strings. It announces the item-added message from the add-document button for
 * accessibility users, then passes the first and second elements, in that order, to the selection
 * presenter's updateItemName. An unassigned addDocBtn throws before the presenter is reached; a
 * missing presenter only skips the rename.
 */
package addfiles;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.member.selection.SelectionPresenterImpl;

public final class DocumentAddedObserver implements Observer {
	public final AddFilesFragment fragment;

  @Override
  public final void onChanged(Object t) {
    Pair eventPair4 = (Pair) t;
    AddFilesFragment.Companion companion = AddFilesFragment.companion;
    View view = fragment.addDocBtn;
    if (view == null) {
			Intrinsics.throwUninitializedPropertyAccessException("addDocBtn");
			throw null;
		}

    view.announceForAccessibility(fragment.getString(R.string.item_added));
    SelectionPresenterImpl selectionPresenter = fragment.selectionPresenter;
    if (selectionPresenter != null) {
			// Both pair elements are cast to String, so a pair holding other types fails here with
			// ClassCastException.
			selectionPresenter.updateItemName((String) eventPair4.getFirst(), (String) eventPair4.getSecond());
		}
  }

  public DocumentAddedObserver(AddFilesFragment arg1) {
		fragment = arg1;
  }
}
