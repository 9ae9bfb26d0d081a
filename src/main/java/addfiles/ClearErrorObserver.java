/*
 * Clears the fragment's shared error state by setting it to null each time the event fires; the
 * event carries no value.
 */
package addfiles;

import androidx.lifecycle.Observer;

public final class ClearErrorObserver implements Observer<Void> {
    public final AddFilesFragment fragment;

    public ClearErrorObserver(AddFilesFragment addFilesFragment) {
        fragment = addFilesFragment;
    }

    @Override
    public final void onChanged(Void unused) {
        AddFilesFragment fragment = this.fragment;
        AddFilesFragment.Companion companion = AddFilesFragment.Companion;
        fragment.getErrorViewModel().errorState.setValue(null);
    }
}
