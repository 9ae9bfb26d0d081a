package termsui;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.termsofuse.view.TermsOfUseFragment;

/**
 * The view model's loading flag is false while the terms request runs and true once it is back;
 * the confirm button can be used only in the latter state.
 */
public final class LoadingObserver implements Observer<Boolean> {
    public final TermsOfUseFragment fragment;

    public LoadingObserver(TermsOfUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean ready) {
        fragment.confirmButton.setEnabled(Boolean.TRUE.equals(ready));
    }
}
