/*
 * Base binding that keeps four text views handed in by a concrete subclass, plus an address entity
 * field, and declares two setters that subclasses must implement: one for an address entity and
 * one for an appointment details view model.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.appointment.observers.AppointmentDetailsViewModel;
import app.appointment4.AddressEntity;

public abstract class AbstractDocumentDetailsBinding extends ViewDataBinding  {

    public AddressEntity item;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView descriptionView;

    public AbstractDocumentDetailsBinding(final Object bindingComponent, final View root, final TextView titleView, final TextView subtitleView, final TextView valueView, final TextView descriptionView) {
        // The zero tells ViewDataBinding that this layout observes no observable local fields.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.descriptionView = descriptionView;
    }
    
    public abstract void setSummary(final AddressEntity summary);
    
    public abstract void setDetails(final AppointmentDetailsViewModel details);
    
}
