/*
 * Dialog button listener that closes the AddFilesFragment screen by setting the view model's
 * closeScreenEvent to null. The kind field selects a switch branch, but case 0 and the default
 * branch do the same work, so every kind value closes the screen.
 */
package addfiles;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import textinput.TextInputPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class CloseDialogListener implements DialogButton.ButtonListener, TextInputPresenter.Navigator {
	public final int kind;
  public final AddFilesFragment fragment;

  @Override
  public final void onDialogButtonClick(CustomDialog dialog) {
    switch (kind) {
			case 0:
				AddFilesFragment it = fragment;
				AddFilesFragment.Companion companion = AddFilesFragment.companion;
				// Throws if the constructor was given a null fragment, before the view model is
				// touched.
				Intrinsics.checkNotNullParameter(it, "this$0");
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

  public CloseDialogListener(AddFilesFragment arg1, int arg2) {
		kind = arg2;
		fragment = arg1;
  }
}
