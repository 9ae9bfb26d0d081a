/*
 * Adds each emitted string to the selection presenter as a new item, with false as the second
 * argument, then calls AddFilesFragment.updateSearchState. The state update runs even when the
 * fragment has no presenter.
 */
package addfiles;

import androidx.lifecycle.Observer;

import app.member.selection.SelectionPresenterImpl;

public final class SearchQueryObserver implements Observer {
	public final AddFilesFragment fragment;

  @Override
  public final void onChanged(Object t) {
    String query = (String) t;
    SelectionPresenterImpl selectionPresenter = fragment.selectionPresenter;
    if (selectionPresenter != null) {
			selectionPresenter.addItem(query, false);
		}

    AddFilesFragment.updateSearchState(fragment);
  }

  public SearchQueryObserver(AddFilesFragment arg1) {
		fragment = arg1;
  }
}
