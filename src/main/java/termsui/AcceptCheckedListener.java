package termsui;

import android.widget.CompoundButton;

import com.renletix.obnetec.ui.termsofuse.view.TermsOfUseFragment;

/**
 * The terms can be confirmed only once the accept box is ticked.
 */
public final class AcceptCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TermsOfUseFragment fragment;

    public AcceptCheckedListener(TermsOfUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.confirmButton.setEnabled(isChecked);
    }
}
