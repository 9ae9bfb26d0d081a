/*
 * Casts each observed value to String and otherwise does nothing, so a non-String value throws
 * ClassCastException.
 */
package app.appointments.approval;

import androidx.lifecycle.Observer;

public final class EmptyStringObserver implements Observer {
    @Override
    public final void onChanged(Object it) {
        String it2 = (String) it;
    }
}
