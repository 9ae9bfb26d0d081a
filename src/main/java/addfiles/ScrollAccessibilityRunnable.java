/*
 * Runs a deferred step on the fragment's scroll view, chosen by kind. Kind 0 marks the scroll view
 * as important for accessibility again, undoing the hiding that SendRequestObserver applies. Any
 * other kind posts an e_2 action, built from the fragment and the number 19, to the scroll view's
 * message queue. Both branches throw if scrollView is unassigned.
 */
package addfiles;

import android.view.View;

import androidx.activity.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollAccessibilityRunnable implements Runnable {
	public final int kind;
  public final AddFilesFragment fragment;

  @Override
  public final void run() {
    switch (kind) {
			case 0:
				AddFilesFragment it = fragment;
				AddFilesFragment.Companion companion = AddFilesFragment.companion;
				Intrinsics.checkNotNullParameter(it, "this$0");
				View view = it.scrollView;
				if (view == null) {
					Intrinsics.throwUninitializedPropertyAccessException("scrollView");
					throw null;
				}
				view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
				return;
			default:
				AddFilesFragment it2 = fragment;
				AddFilesFragment.Companion companion2 = AddFilesFragment.companion;
				Intrinsics.checkNotNullParameter(it2, "this$0");
				View view2 = it2.scrollView;
				if (view2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("scrollView");
					throw null;
				}
				view2.post(new e_2(it2, 19));
				return;
    }
  }

  public ScrollAccessibilityRunnable(AddFilesFragment arg1, int arg2) {
		kind = arg2;
		fragment = arg1;
  }
}
