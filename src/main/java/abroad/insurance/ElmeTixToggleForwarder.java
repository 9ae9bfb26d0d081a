/*
 * Copies each emitted value into the toggleState of the fragment's customer view model.
 */
package abroad.insurance;

import androidx.lifecycle.Observer;

public final class ElmeTixToggleForwarder implements Observer {
    public final ElmeTixFragment fragment;

    public ElmeTixToggleForwarder(ElmeTixFragment elmeTixFragment) {
        this.fragment = elmeTixFragment;
    }

    @Override
    public final void onChanged(Object isToggled) {
        ElmeTixFragment.Companion.getClass();
        // The cast lets null through, so a null emission is stored as a null toggle state.
        this.fragment.getCustomerViewModel().toggleState.setValue((Boolean) isToggled);
    }
}
