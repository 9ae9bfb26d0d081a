/*
 * Adds the summary TextView, fixed at construction, to the details binding base that the
 * appointment details header is built on.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base of view_appointments_details.
 */
public abstract class ViewAppointmentsDetailsBinding extends DetailsBindingBase {

    public final TextView summaryView;

    public ViewAppointmentsDetailsBinding(Object _bindingComponent, View _root, TextView summaryView) {
        super(_bindingComponent, _root);
        this.summaryView = summaryView;
    }
}
