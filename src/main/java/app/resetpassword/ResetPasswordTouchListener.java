/*
 * Touch listener whose kind picks both the behaviour and the type the target is cast to. Kind 0
 * opens the fragment's date picker, 1 hides the keyboard for an activity, 2 drives a consultant
 * search fragment, and any other value treats the target as a TextInputView. A target of the wrong
 * type for its kind fails with ClassCastException on the first touch.
 */
package app.resetpassword;

import android.view.MotionEvent;
import android.view.View;

import app.common2.KeyboardUtils;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.userrequests.refund.mitefen.view.CustomAutoCompleteTextView;
import com.obnetec.customviews.ui.textinput.view.TextInputView;

import mitefen.ConsultantSearchFragment;

// Touch listener shared by several screens; kind selects how the target reacts.
public final class ResetPasswordTouchListener implements View.OnTouchListener {

	public final int kind;

	public final Object target;

	public ResetPasswordTouchListener(Object obj, int kind) {
		this.kind = kind;
		target = obj;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		int kind = this.kind;
		if (kind == 0) {
			((ResetPasswordFragment) target).datePickerDialog.show();
			return false;
		}
		if (kind == 1) {
			KeyboardUtils.hideKeyboard((androidx.appcompat.app.AppCompatActivity) target);
			return false;
		}
		if (kind != 2) {
			TextInputView textInputView = (TextInputView) target;
			int defaultValue = TextInputView.DEFAULT_VALUE;
			// While the field has focus the parent is told not to intercept, so the field keeps
			// the gesture. Every other path returns false, so normal touch handling goes on.
			if (textInputView.editText.hasFocus()) {
				view.getParent().requestDisallowInterceptTouchEvent(true);
				// ACTION_SCROLL gives the touch back to the parent
				if ((motionEvent.getAction() & 255) == 8) {
					view.getParent().requestDisallowInterceptTouchEvent(false);
					return true;
				}
			}
			return false;
		}
		ConsultantSearchFragment consultantSearchFragment = (ConsultantSearchFragment) target;
		ConsultantSearchFragment.Companion companion = ConsultantSearchFragment.Companion;
		consultantSearchFragment.showSuggestionsIfReady(motionEvent.getAction(), 0);
		((CustomAutoCompleteTextView) consultantSearchFragment.requireView().findViewById(R.id.autoCompleteInput)).performClick();
		return false;
	}
}
