package termsui;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.termsofuse.view.TermsOfUseFragment;

/**
 * No terms check was asked for: the host goes on as if the terms were accepted.
 */
public final class TermsNotRequiredObserver implements Observer<Boolean> {
    public final TermsOfUseFragment fragment;

    public TermsNotRequiredObserver(TermsOfUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean notRequired) {
        if (Boolean.TRUE.equals(notRequired)) {
            fragment.listener.onTermsAccepted();
        }
    }
}
