/*
 * Holds the fragment for visit-list callbacks, and LayoutHeightAdjuster reaches the scroll view
 * through its owner field.
 */
package app.appointment.ui;

import com.renletix.obnetec.ui.custom.visitdayslist.EvvaTroList;

public final class EvvaTroAdapterListener implements EvvaTroList.OnVisitSelectedListener {
    public final AppointmentFragment owner;

    public EvvaTroAdapterListener(AppointmentFragment appointmentFragment) {
        this.owner = appointmentFragment;
    }

}
