/*
 * Declares the views and values shared by provider title bindings: an icon view that takes a
 * drawable and a content description, and three text views for subtitle, label and caption.
 * Subclasses implement the setters to store each value and schedule a rebind.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the service provider title (view_service_provider_title): icon with its description, subtitle, label and caption.
 */
public abstract class ImageDetailsBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView labelView;
    public final TextView captionView;
    public Drawable icon;
    public String description;
    public String subtitle;
    public String label;
    public String caption;

    public ImageDetailsBinding(Object _bindingComponent, View _root, ImageView iconView, TextView subtitleView, TextView labelView, TextView captionView) {
        // Zero observable local fields, so no field change listener is registered.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.captionView = captionView;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setDescription(String description);

    public abstract void setSubtitle(String subtitle);

    public abstract void setLabel(String label);

    public abstract void setCaption(String caption);
}
