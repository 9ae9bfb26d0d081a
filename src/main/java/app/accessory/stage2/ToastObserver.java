/*
 * Shows each posted string as a message through AppUtils.showMessage using the fragment's
 * activity; requireActivity throws IllegalStateException if the fragment is detached.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import app.common2.AppUtils;

public final class ToastObserver implements Observer {
    public final ValtaTroStage2Fragment owner;

    public ToastObserver(ValtaTroStage2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        final String message = (String) o;
        AppUtils.showMessage(this.owner.requireActivity(), message);
    }
}
