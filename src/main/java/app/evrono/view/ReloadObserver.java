/*
 * On every emission, whatever its value, asks the fragment's view model to fall back to its
 * ordinary flow.
 */
package app.evrono.view;

import androidx.lifecycle.Observer;

public final class ReloadObserver implements Observer {
    public final EvroNoFragment fragment;

    @Override
    public final void onChanged(Object it) {
        fragment.getDoctorsViewModel().fallbackToOrdinaryFlow();
    }

    public ReloadObserver(EvroNoFragment fragment) {
        this.fragment = fragment;
    }
}
