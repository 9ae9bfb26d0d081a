/*
 * On every emission, whatever its value, resets the fragment view model's closeEvent live data to
 * null.
 */
package app.evrono.view;

import androidx.lifecycle.Observer;

public final class ErrorClearObserver implements Observer {
    public final EvroNoFragment fragment;

    @Override
    public final void onChanged(Object it) {
        fragment.getDoctorsViewModel().closeEvent.setValue(null);
    }

    public ErrorClearObserver(EvroNoFragment fragment) {
        this.fragment = fragment;
    }
}
