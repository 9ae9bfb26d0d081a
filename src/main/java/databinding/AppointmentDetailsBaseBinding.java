/*
 * Declares the view references of an appointment-details layout on top of DoctorBubbleBinding and
 * routes the inherited generic model setter into an appointment-specific setter that a concrete
 * binding implements. Code holding only the base type can call setModel and reach
 * setAppointmentInfo without a cast.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.garnotor.entity.DoctorBubbleEntity;

public abstract class AppointmentDetailsBaseBinding extends DoctorBubbleBinding {

    public final View headerDivider;

    public final TextView titleView;

    public final ConstraintLayout contentLayout;

    public final AppointmentActionsBinding actionsBinding;

    public final TextView dateView;

    public final TextView timeView;

    public final LinearLayout detailsLayout;

    public final TextView statusView;

    public final TextView noteView;

    public final View footerDivider;

    /**
     * Nothing in this class writes this field; setModel does not set it directly but hands the
     * entity to setAppointmentInfo.
     */
    public DoctorBubbleEntity appointmentInfo;

    public AppointmentDetailsBaseBinding(Object component, View root, View headerDivider, TextView titleView,
            ConstraintLayout contentLayout, AppointmentActionsBinding actionsBinding, TextView dateView,
            TextView timeView, LinearLayout detailsLayout, TextView statusView, TextView noteView,
            View footerDivider) {
        super(component, root, 1);
        this.headerDivider = headerDivider;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.actionsBinding = actionsBinding;
        this.dateView = dateView;
        this.timeView = timeView;
        this.detailsLayout = detailsLayout;
        this.statusView = statusView;
        this.noteView = noteView;
        this.footerDivider = footerDivider;
    }

    public abstract void setAppointmentInfo(DoctorBubbleEntity entity);

    @Override
    public void setModel(DoctorBubbleEntity model) {
        setAppointmentInfo(model);
    }
}
