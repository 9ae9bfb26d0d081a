/*
 * Base binding for a form layout with a button, an expandable details view, a text input and a
 * title view. It holds a form model field that subclasses fill through setServiceProvider and
 * render in executeBindings. setContent writes a title straight into the title view without going
 * through the dirty flags.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view.ExpandableServiceProviderDetailsView;
import com.renletix.obnetec.ui.custom.simpletextinput.TextInput;
import serviceprovider.ServiceProviderFormModel;

public abstract class AbstractServiceProviderDetailsBinding extends ViewDataBinding  {

    /**
     * Written by the subclass setter and read during executeBindings; null is allowed and leaves
     * the title and button text null.
     */
    public ServiceProviderFormModel item;
    public final Button button;
    public final ExpandableServiceProviderDetailsView expandableView;
    public final TextInput textInput;
    public final TextView titleView;

    public AbstractServiceProviderDetailsBinding(final Object bindingComponent, final View root, final Button button, final ExpandableServiceProviderDetailsView expandableView, final TextInput textInput, final TextView titleView) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.expandableView = expandableView;
        this.textInput = textInput;
        this.titleView = titleView;
    }
    
    public abstract void setServiceProvider(final ServiceProviderFormModel model);

    /** Shows the field step's title. */
    public void setContent(final odorocontent.GalsalinFieldContent content) {
        // This write bypasses the dirty flags, so the next ServiceProviderDetailsBinding2 pass
        // that sees a bit in 0x3 replaces it with the model's title.
        titleView.setText(content.title);
    }
    
}
