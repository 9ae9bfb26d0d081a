/*
 * Text watcher shared by the form's ID, email and birth date inputs. After every edit it re-runs
 * the fragment's validation; the other two callbacks do nothing.
 */
package app.resetpassword;

import android.text.Editable;
import android.text.TextWatcher;

public final class ResetPasswordTextWatcher implements TextWatcher {
	public final ResetPasswordFragment fragment;

	public ResetPasswordTextWatcher(ResetPasswordFragment resetPasswordFragment) {
		this.fragment = resetPasswordFragment;
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		fragment.updateSubmitState();
	}
}
