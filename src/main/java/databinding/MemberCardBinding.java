/*
 * Abstract binding base for a timeline card layout. It keeps final references to fifteen views of
 * the card and has a TimelineEntity field for subclasses to store and bind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.timeline2.TimelineEntity;

public abstract class MemberCardBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final TextView amountText;
    public final TextView captionText;
    public final TextView dateText;
    public final View divider;
    public final ImageView endIcon;
    public final TextView footerText;
    public final TextView labelText;
    public final ImageView leftIcon;
    /**
     * Mutable and not tracked: because 0 observed fields go to the super constructor, changes
     * inside the entity do not trigger a rebind on their own.
     */
    public TimelineEntity mItem;
    public final TextView noteText;
    public final ConstraintLayout rootLayout;
    public final ImageView startIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The parameter order differs from the field declaration order, so a subclass must pass its
     * views in exactly this order.
     */
    public MemberCardBinding(Object component, View root, ImageView actionIcon, ConstraintLayout rootLayout,
            ImageView startIcon, ImageView endIcon, ImageView leftIcon, TextView titleText, TextView subtitleText,
            TextView valueText, TextView labelText, TextView captionText, TextView noteText, TextView amountText,
            TextView dateText, TextView footerText, View divider) {
        super(component, root, 0);
        this.actionIcon = actionIcon;
        this.rootLayout = rootLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.noteText = noteText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.footerText = footerText;
        this.divider = divider;
    }

    public abstract void setItem(TimelineEntity timelineEntity);
}
