/*
 * On any emission, whatever its value, sets the shared SearchDoctorViewModel's closeEvent to true,
 * so observers of that LiveData are notified.
 */
package ui.brirera;

import androidx.lifecycle.Observer;

import app.searchdoctor.SearchDoctorViewModel;

public final class RefreshObserver implements Observer {
    public final BrireRaFragment fragment;

    public RefreshObserver(BrireRaFragment brireRaFragment) {
        this.fragment = brireRaFragment;
    }

    @Override
    public final void onChanged(Object o) {
        (this.fragment.getSharedViewModel()).closeEvent.setValue(Boolean.TRUE);
    }
}
