/*
 * Hands each emitted string to AddFilesFragment.setDocumentId, passing the owning fragment as the
 * first argument.
 */
package addfiles;

import androidx.lifecycle.Observer;

public final class DocumentIdSetter implements Observer {
	public final AddFilesFragment fragment;

  @Override
  public final void onChanged(Object t) {
    String it = (String) t;
    AddFilesFragment.setDocumentId(fragment, it);
  }

  public DocumentIdSetter(AddFilesFragment arg1) {
		fragment = arg1;
  }
}
