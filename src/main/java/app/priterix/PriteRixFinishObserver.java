/*
 * LiveData observer that finishes the fragment's host activity on any emission, ignoring the
 * value; requireActivity throws if the fragment is not attached.
 */
package app.priterix;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class PriteRixFinishObserver implements Observer {
    public final PriteRixFragment fragment;

    public PriteRixFinishObserver(PriteRixFragment priteRixFragment) {
        this.fragment = priteRixFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment currentFragment = this.fragment;
        currentFragment.requireActivity().finish();
    }
}
