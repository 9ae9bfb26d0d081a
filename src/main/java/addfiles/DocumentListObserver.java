/*
 * Loads an emitted list into the selection presenter and then empties the view model's addedDocs
 * list. The clear runs even when there is no presenter, so pending additions are dropped either
 * way.
 */
package addfiles;

import androidx.lifecycle.Observer;

import app.member.selection.SelectionPresenterImpl;

import java.util.List;

public final class DocumentListObserver implements Observer {
	public final AddFilesFragment fragment;

  @Override
  public final void onChanged(Object t) {
    List items = (List) t;
    SelectionPresenterImpl selectionPresenter = fragment.selectionPresenter;
    if (selectionPresenter != null) {
			selectionPresenter.addItems(items);
		}

    fragment.getViewModel().addedDocs.clear();
  }

  public DocumentListObserver(AddFilesFragment arg1) {
		fragment = arg1;
  }
}
