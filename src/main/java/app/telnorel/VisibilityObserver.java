/*
 * Reacts to two summary streams according to kind. Kind 0 asks the parent view model to submit,
 * and any other kind applies an integer visibility to the error view.
 */
package app.telnorel;

import android.view.View;

import androidx.lifecycle.Observer;

import app.norvifen.ZenteRiaViewModel;

import java.util.Objects;

public final class VisibilityObserver implements Observer {
    public final ZenteRiaSummaryFragment fragment;
    public final int kind;

    public VisibilityObserver(ZenteRiaSummaryFragment zenteRiaSummaryFragment, int kind) {
        this.kind = kind;
        this.fragment = zenteRiaSummaryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ZenteRiaSummaryFragment zenteRiaSummaryFragment = this.fragment;
                Void value = (Void) obj;
                ZenteRiaViewModel zenteRiaViewModel = zenteRiaSummaryFragment.parentViewModel;
                // Submission happens only when the parent view model has been set.
                if (zenteRiaViewModel != null) {
                    zenteRiaViewModel.submitZenteRia();
                    return;
                }
                return;
            default:
                ZenteRiaSummaryFragment zenteRiaSummaryFragment2 = this.fragment;
                Integer visibility = (Integer) obj;
                int i = ZenteRiaSummaryFragment.NO_FLAG;
                Objects.requireNonNull(zenteRiaSummaryFragment2);
                // A null value leaves the visibility unchanged. Any other value goes straight to
                // setVisibility, so it must be a View visibility constant such as 0 or 8.
                if (visibility != null) {
                    zenteRiaSummaryFragment2.errorView.setVisibility(visibility.intValue());
                    // The error is announced to accessibility services only
                    // when it appears, never when it is hidden.
                    if (visibility.intValue() == 0) {
                        View view = zenteRiaSummaryFragment2.errorView;
                        view.announceForAccessibility(view.getContentDescription());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
