/*
 * Base binding for a service-provider details layout that exposes a title text, an expandable
 * details view and a button list. It also keeps a slot for the selection entity being shown. A
 * subclass provides setServiceProviderDetailsModel.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import selection.GalsalinChoiceSelectionEntity;
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view.ExpandableServiceProviderDetailsView;

public abstract class ServiceProviderDetailsBaseBinding extends ViewDataBinding {

    public final TextView detailsTitleView;

    public final ExpandableServiceProviderDetailsView serviceProviderDetails;

    public final ButtonListMvvm buttonList;

    public GalsalinChoiceSelectionEntity serviceProviderModel;

    public ServiceProviderDetailsBaseBinding(Object component, View root, ButtonListMvvm buttonList,
            ExpandableServiceProviderDetailsView serviceProviderDetails, TextView detailsTitleView) {
        // Zero local fields means nothing observable is tracked.
        super(component, root, 0);
        this.buttonList = buttonList;
        this.serviceProviderDetails = serviceProviderDetails;
        this.detailsTitleView = detailsTitleView;
    }

    public abstract void setServiceProviderDetailsModel(GalsalinChoiceSelectionEntity serviceProviderDetailsBinding);
}
