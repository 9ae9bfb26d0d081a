/*
 * A single list-item click listener serves three bottom-sheet menus, and kind selects the menu: 0
 * for AddFilesFragment, 1 for DermaWebViewFragment and any other value for
 * ObligationRequestFragment. Each branch casts the fragment field to the class it expects, so kind
 * must match the fragment passed in or a ClassCastException follows. Each branch runs its work
 * between ClickTrace.enter and exit, and the finally block runs exit even when the work throws.
 */
package addfiles;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestFragment;
import app.dialog2.DermaWebViewFragment;
import app.callbacks4.DermaWebViewViewModel;
import kotlin.jvm.internal.Intrinsics;
import okhttp.tracing.ClickTrace;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
	public final int kind;
  public final Fragment fragment;
  public final BottomSheetDialog bottomSheet;

  @Override
  public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
    switch (kind) {
			case 0:
				final AddFilesFragment addFilesFragment = (AddFilesFragment) fragment;
				final BottomSheetDialog addFilesFragment$inlined = bottomSheet;
				AddFilesFragment.Companion companion = AddFilesFragment.companion;
				ClickTrace.enter(itemView);
				try {
					// The position is passed through unchanged. Unlike the other two branches,
					// this one does not dismiss the sheet itself.
					AddFilesFragment.onAddDocumentOptionClick(addFilesFragment, addFilesFragment$inlined, position);
					return;
				} finally {
					ClickTrace.exit();
				}
			case 1:
				final DermaWebViewFragment dermaWebViewFragment = (DermaWebViewFragment) fragment;
				final AppCompatDialog dialog = bottomSheet;
				DermaWebViewFragment.Companion companion2 = DermaWebViewFragment.Companion;
				ClickTrace.enter(itemView);
				try {
					Intrinsics.checkNotNullParameter(dermaWebViewFragment, "this$0");
					Intrinsics.checkNotNullParameter(dialog, "$dialog");
					DermaWebViewViewModel memberViewModel = dermaWebViewFragment.getMemberViewModel();
					// Set for every position before dialog.dismiss below, including positions that
					// fire no event.
					memberViewModel.ignoreNextDismiss = true;
					// Position 0 fires secondEvent and position 1 fires fourthEvent. Any other
					// position fires nothing but still dismisses the dialog.
					switch (position) {
						case 0:
							memberViewModel.secondEvent.setValue(null);
							break;
						case 1:
							memberViewModel.fourthEvent.setValue(null);
							break;
					}
					dialog.dismiss();
					return;
				} finally {
					ClickTrace.exit();
				}
      default:
				final ObligationRequestFragment obligationRequestFragment = (ObligationRequestFragment) fragment;
				final AppCompatDialog bottomDialog = bottomSheet;
				int requestCode = ObligationRequestFragment.NO_VALUE;
				ClickTrace.enter(itemView);
				try {
					// Positions 0, 1 and 2 map to option codes 103, 100 and 101, in that order.
					// Other positions select nothing but still close the sheet.
					switch (position) {
						case 0:
							obligationRequestFragment.presenter.onOptionSelected(103);
							break;
						case 1:
							obligationRequestFragment.presenter.onOptionSelected(100);
							break;
						case 2:
							obligationRequestFragment.presenter.onOptionSelected(101);
							break;
					}
					// Dismisses through the bottomSheet field, which is the same object as
					// bottomDialog above.
					bottomSheet.dismiss();
					return;
				} finally {
					ClickTrace.exit();
				}
    }
  }

  public ItemClickHandler(Fragment arg1, BottomSheetDialog arg2, int arg3) {
		kind = arg3;
		fragment = arg1;
		bottomSheet = arg2;
  }
}
