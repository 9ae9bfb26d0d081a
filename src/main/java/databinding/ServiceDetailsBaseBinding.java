package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceDetailsBaseBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final ConstraintLayout container;
    public final ActionButtonBinding primaryAction;
    public final ActionLayoutBinding primaryActionLayout;
    public final ActionButtonBinding secondaryAction;
    public final ActionLayoutBinding secondaryActionLayout;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;

    public ServiceDetailsBaseBinding(Object _bindingComponent, View _root, Button confirmButton, ConstraintLayout container, ActionButtonBinding primaryAction, ActionLayoutBinding primaryActionLayout, ActionButtonBinding secondaryAction, ActionLayoutBinding secondaryActionLayout, ImageView icon, TextView titleView, TextView subtitleView, TextView footerView) {
        // Four observable local field slots are reserved for subclasses to track.
        super(_bindingComponent, _root, 4);

        this.confirmButton = confirmButton;

        this.container = container;

        this.primaryAction = primaryAction;

        this.primaryActionLayout = primaryActionLayout;

        this.secondaryAction = secondaryAction;

        this.secondaryActionLayout = secondaryActionLayout;

        this.icon = icon;

        this.titleView = titleView;

        this.subtitleView = subtitleView;

        this.footerView = footerView;
    }
}
