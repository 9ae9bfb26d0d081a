/*
 * Holds the views of a timeline item row and the TimelineEntity shown in it. A subclass binds the
 * entity's values to these views when setItemDetails is called. The constructor only stores view
 * references and passes 0, so no observable local fields are tracked.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.timeline2.TimelineEntity;

public abstract class ItemDetailsBindingBase extends ViewDataBinding {
    public final ImageView arrowView;
    public final ImageView attachmentIcon;
    public final TextView captionText;
    public final TextView casesText;
    public final View colorBar;
    public final ConstraintLayout container;
    public final TextView dateText;
    public final ImageView icon;
    public final TextView labelText;
    public final TextView permanentMedicationLabel;
    public final ImageView permanentMedicationIcon;
    public final TextView statusText;
    public final TextView subTitleText;
    public final TextView titleText;
    /**
     * The last entity given to setItemDetails; ItemDetailsBindingImpl reads it on its next binding
     * pass.
     */
    public TimelineEntity itemDetails;

    /**
     * Views arrive in a positional order that a subclass must follow. icon comes first and
     * colorBar last, which is not the field order.
     */
    public ItemDetailsBindingBase(Object bindingComponent, View view, ImageView icon, ConstraintLayout container, ImageView arrowView, ImageView attachmentIcon, ImageView permanentMedicationIcon, TextView dateText, TextView permanentMedicationLabel, TextView statusText, TextView labelText, TextView captionText, TextView subTitleText, TextView titleText, TextView casesText, View colorBar) {
        super(bindingComponent, view, 0);
        this.icon = icon;
        this.container = container;
        this.arrowView = arrowView;
        this.attachmentIcon = attachmentIcon;
        this.permanentMedicationIcon = permanentMedicationIcon;
        this.dateText = dateText;
        this.permanentMedicationLabel = permanentMedicationLabel;
        this.statusText = statusText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.casesText = casesText;
        this.colorBar = colorBar;
    }

    /**
     * ItemDetailsBindingImpl stores the entity, marks it dirty and requests a rebind.
     */
    public abstract void setItemDetails(TimelineEntity timelineEntity);
}
