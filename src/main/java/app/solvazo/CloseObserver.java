package app.solvazo;

import androidx.lifecycle.Observer;

/**
 * Leaves the screen the way back does: the activity's back handling pops it.
 */
public final class CloseObserver implements Observer<Void> {
    public final SolvaZoFragment fragment;

    public CloseObserver(SolvaZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Void unused) {
        fragment.requireActivity().onBackPressed();
    }
}
