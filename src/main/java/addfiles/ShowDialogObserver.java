/*
 * When true arrives, shows the required-input dialog on the host activity; false shows nothing.
 * The button listener is a CloseDialogListener of kind 2, which closes the screen like every kind
 * does, and dismissal goes to a ClearDismissListener of kind 1.
 */
package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import app.common2.DialogUtils;

public final class ShowDialogObserver implements Observer {
	public final AddFilesFragment fragment;

	@Override
	public final void onChanged(Object it) {
		AddFilesFragment addFilesFragment = fragment;
		boolean showDialog = (Boolean) it;
		AddFilesFragment.Companion companion = AddFilesFragment.companion;
		if (showDialog) {
			DialogUtils.showDialogWithListeners(
				addFilesFragment.getHostActivity(), R.string.title_required_dialog,
				-1, R.string.show_something_went_wrong_on_request_300, R.string.text_required_dialog,
				new CloseDialogListener(addFilesFragment, 2), null,
				R.drawable.icon_phone, null,
				new ClearDismissListener(addFilesFragment, 1));
		}
	}

	public ShowDialogObserver(AddFilesFragment addFilesFragment) {
		fragment = addFilesFragment;
	}
}
