/*
 * Dialog button listener that closes the screen by setting closeScreenEvent on the fragment's view
 * model. With kind 0 it first sets the host activity's result to RESULT_OK, and skips that step
 * when no activity is attached. Any other kind closes without setting a result.
 */
package addfiles;

import android.app.Activity;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import kotlin.jvm.internal.Intrinsics;

public final class ResultListener implements DialogButton.ButtonListener {
	public final int kind;
  public final AddFilesFragment fragment;

  @Override
  public final void onDialogButtonClick(CustomDialog dialog) {
    switch (kind) {
			case 0:
				AddFilesFragment it = fragment;
				AddFilesFragment.Companion companion = AddFilesFragment.companion;
				Intrinsics.checkNotNullParameter(it, "this$0");
				Activity activity = it.getHostActivity();
				if (activity != null) {
					// The result is set before the close event fires, so the activity already
					// holds RESULT_OK when the screen closes.
					activity.setResult(Activity.RESULT_OK);
				}

				it.getViewModel().closeScreenEvent.setValue(null);
				return;
			default:
				AddFilesFragment it2 = fragment;
				AddFilesFragment.Companion companion2 = AddFilesFragment.companion;
				Intrinsics.checkNotNullParameter(it2, "this$0");
				it2.getViewModel().closeScreenEvent.setValue(null);
				return;
    }
  }

  public ResultListener(AddFilesFragment addFilesFragment, int arg2) {
		kind = arg2;
		fragment = addFilesFragment;
  }
}
