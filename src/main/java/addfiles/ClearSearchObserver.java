/*
 * Passes each emitted value, cast to String, to the selection presenter's clearItemSelected.
 * Nothing happens while the fragment has no presenter.
 */
package addfiles;

import androidx.lifecycle.Observer;

import app.member.selection.SelectionPresenterImpl;

public final class ClearSearchObserver implements Observer {
	public final AddFilesFragment fragment;

  @Override
  public final void onChanged(Object t) {
    String query = (String) t;
    SelectionPresenterImpl selectionPresenter = fragment.selectionPresenter;
    if (selectionPresenter != null) {
			selectionPresenter.clearItemSelected(query);
		}

  }

  public ClearSearchObserver(AddFilesFragment arg1) {
		fragment = arg1;
  }
}
