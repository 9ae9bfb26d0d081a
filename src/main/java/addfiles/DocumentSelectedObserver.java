/*
 * Applies a selection change carried in a (String, Boolean) pair. The first element names the item
 * and the second becomes the selected flag passed to the presenter's setItemSelected. The event is
 * ignored when there is no presenter.
 */
package addfiles;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import app.member.selection.SelectionPresenterImpl;

public final class DocumentSelectedObserver implements Observer {
	public final AddFilesFragment fragment;

  @Override
  public final void onChanged(Object t) {
    Pair eventPair3 = (Pair) t;
    SelectionPresenterImpl selectionPresenter = fragment.selectionPresenter;
    if (selectionPresenter != null) {
			selectionPresenter.setItemSelected((String) eventPair3.getFirst(), (Boolean) eventPair3.getSecond());
		}
  }

  public DocumentSelectedObserver(AddFilesFragment arg1) {
		fragment = arg1;
  }
}
