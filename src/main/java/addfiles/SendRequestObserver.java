/*
 * Sets up accessibility while a request is sent. It hides the scroll view and its descendants from
 * accessibility services, announces the sending message from the send button, and 500 ms later
 * runs ScrollAccessibilityRunnable of kind 0 to make the scroll view important again.
 */
package addfiles;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

public final class SendRequestObserver implements Observer {
	public final AddFilesFragment fragment;

  @Override
  public final void onChanged(Object t) {
    View view = fragment.scrollView;
    if (view == null) {
			Intrinsics.throwUninitializedPropertyAccessException("scrollView");
			throw null;
		}

    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    View view2 = fragment.sendRequestButton;
    if (view2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("sendRequestButton");
			throw null;
		}

    view2.announceForAccessibility(fragment.getString(R.string.appointments_sending_request_content_description));
    // A Handler built with no arguments uses the calling thread's Looper. Here that is the main
    // thread, where LiveData delivers changes.
    new Handler().postDelayed(new ScrollAccessibilityRunnable(fragment, 0), 500);
  }

  public SendRequestObserver(AddFilesFragment arg1) {
		fragment = arg1;
  }
}
