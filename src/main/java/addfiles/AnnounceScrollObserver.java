/*
 * Announces the posted message through accessibility on the fragment's root view, then schedules
 * ScrollAccessibilityRunnable with kind 1 on the scroll view 500 ms later. The announcement is
 * skipped when the fragment has no view, but an unassigned scrollView throws.
 */
package addfiles;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

public final class AnnounceScrollObserver implements Observer {
	public final AddFilesFragment fragment;

  @Override
  public final void onChanged(Object it) {
    View view = fragment.getView();
    if (view != null) {
			view.announceForAccessibility(fragment.getString(R.string.announce_posted));
		}

    View scrollView = fragment.scrollView;
    if (scrollView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("scrollView");
			throw null;
		}
    // Kind 1 makes the runnable post a further action rather than change the scroll view's
    // accessibility flag.
    scrollView.postDelayed(new ScrollAccessibilityRunnable(fragment, 1), 500);
  }

  public AnnounceScrollObserver(AddFilesFragment addFilesFragment) {
		fragment = addFilesFragment;
  }
}
