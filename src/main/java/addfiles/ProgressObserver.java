/*
 * Copies each loading flag emitted for this screen, null included, into isLoadingState of the
 * fragment's shared view model.
 */
package addfiles;

import androidx.lifecycle.Observer;

public final class ProgressObserver implements Observer {
	public final AddFilesFragment fragment;

	@Override
	public final void onChanged(Object it) {
		Boolean isLoading = (Boolean) it;
		AddFilesFragment addFilesFragment = fragment;
		AddFilesFragment.Companion companion = AddFilesFragment.companion;
		addFilesFragment.getSharedViewModel().isLoadingState.setValue(isLoading);
	}

  public ProgressObserver(AddFilesFragment addFilesFragment) {
		fragment = addFilesFragment;
  }
}
