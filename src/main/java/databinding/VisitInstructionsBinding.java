/*
 * Abstract binding base for a visit instructions screen. It holds final references to a header,
 * buttons, the instructions view and texts, plus an appointment entry and a view model that
 * subclasses set through the two abstract setters.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renletix.obnetec.ui.custom.CustomWhiteButtonNew;
import com.renletix.obnetec.ui.custom.visitinstructions.VisitInstructionsViewMvvm;

import app.appointment4.FutureAppointmentEntry;
import app.appointment.observers.AppointmentDetailsViewModel;

public abstract class VisitInstructionsBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final TextView descriptionText;
    public final DetailsBindingBase header;
    public final VisitInstructionsViewMvvm instructionsView;
    public final CustomWhiteButtonNew primaryButton;
    /**
     * Plain mutable fields with no change tracking of their own.
     */
    public FutureAppointmentEntry actions;
    public AppointmentDetailsViewModel viewModel;
    public final Button submitButton;
    public final TextView titleText;
    public final View waysOfArrivalView;

    public VisitInstructionsBinding(Object component, View root, DetailsBindingBase header2, Button submitButton2,
            CustomWhiteButtonNew primaryButton2, ImageButton backButton2, ImageButton closeButton2,
            VisitInstructionsViewMvvm instructionsView2, TextView titleText2, TextView descriptionText2) {
        // Passes 1 observed local field, unlike the other bindings here, so a subclass can track
        // one observable object for changes.
        super(component, root, 1);
        this.header = header2;
        this.submitButton = submitButton2;
        this.primaryButton = primaryButton2;
        this.backButton = backButton2;
        this.closeButton = closeButton2;
        this.instructionsView = instructionsView2;
        this.titleText = titleText2;
        this.descriptionText = descriptionText2;
        // Not passed in like the other views but looked up by id on the root, so it is null if the
        // layout has no view with that id.
        this.waysOfArrivalView = root.findViewById(com.renletix.obnetec.R.id.ways_of_arrival_view);
    }

    public abstract void setActions(FutureAppointmentEntry futureAppointmentEntry);

    public abstract void setViewModel(AppointmentDetailsViewModel appointmentDetailsViewModel);
}
