/*
 * Observes a stream of Unit events and, on each one, pops the top entry of the held fragment's
 * parent back stack. A value that is not Unit fails the cast first.
 */
package app.screen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class PopBackStackObserver implements Observer {
    public final DoctorSearchResultFragment fragment;

    public PopBackStackObserver(DoctorSearchResultFragment doctorSearchResultFragment) {
        this.fragment = doctorSearchResultFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
        Fragment fragment = this.fragment;
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        // popBackStack only enqueues the pop; it runs when the manager next executes its pending
        // transactions.
        parentFragmentManager.popBackStack();
    }
}
