package termsui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.termsofuse.view.TermsOfUseFragment;

/**
 * Shows the accept check box and its separator while the member still has to accept the terms,
 * and hides them in read-only mode.
 */
public final class AcceptanceRequiredObserver implements Observer<Boolean> {
    public final TermsOfUseFragment fragment;

    public AcceptanceRequiredObserver(TermsOfUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean required) {
        int visibility = Boolean.TRUE.equals(required) ? View.VISIBLE : View.GONE;
        fragment.acceptCheckBox.setVisibility(visibility);
        fragment.separatorView.setVisibility(visibility);
        // Without an acceptance to give, confirming only closes the screen.
        fragment.confirmButton.setEnabled(!Boolean.TRUE.equals(required) || fragment.acceptCheckBox.isChecked());
    }
}
