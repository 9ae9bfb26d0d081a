/*
 * Binds a selection model's heading to the details title view of a scrollable layout.
 * setServiceProviderDetailsModel stores the model, sets bit 0x1 and schedules a rebind.
 * executeBindings then reads the heading and hands it to TextViewUtils.setTextIfChanged.
 * invalidateAll sets 0x2 to force the same pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.textutil.TextViewUtils;
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view.ExpandableServiceProviderDetailsView;
import selection.GalsalinChoiceSelectionEntity;

public final class ServiceProviderListBinding extends ServiceProviderDetailsBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;

    public ServiceProviderListBinding(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: the NestedScrollView root at 0, the title text at 1, and the id-mapped
        // expandable view and button list at 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, ServiceProviderListBinding.sViewsWithIds));
    }

    private ServiceProviderListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // Slot 3 goes to the button list, slot 2 to the expandable details view and slot 1 to the
        // title text.
        super(bindingComponent, root, (ButtonListMvvm)mapBindings[3], (ExpandableServiceProviderDetailsView)mapBindings[2], (TextView)mapBindings[1]);
        // The title carries a bound expression, so its binding tag is cleared after mapping.
        this.detailsTitleView.setTag(null);
        ((NestedScrollView)mapBindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so the next pass rewrites the title from the current
            // model.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final GalsalinChoiceSelectionEntity serviceProviderModel = this.serviceProviderModel;
        String heading = null;
        // The labeled block lets the non-null case jump past the reset, so heading stays null
        // unless a bit in 0x3 is set and the model exists.
        Label_0072: {
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (serviceProviderModel != null) {
                    heading = serviceProviderModel.getHeading();
                    break Label_0072;
                }
            }
            // Reached when no bit in 0x3 is set or the model is null.
            heading = null;
        }
        // Example: after setServiceProviderDetailsModel(null) the flags are 0x1, so the title view
        // receives null.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewUtils.setTextIfChanged(this.detailsTitleView, heading);
        }
    }

    @Override
    public void setServiceProviderDetailsModel(final GalsalinChoiceSelectionEntity serviceProviderModel) {
        this.serviceProviderModel = serviceProviderModel;
        synchronized (this) {
            // The bit is set under the lock so a pass that is clearing the flags cannot drop it.
            this.mDirtyFlags |= 0x1L;
        }
        // Alerts listeners of this property id before the rebind is scheduled.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(com.renletix.obnetec.R.id.service_provider_list_view_2, 2);
        ServiceProviderListBinding.sViewsWithIds.put(com.renletix.obnetec.R.id.service_provider_list_view_3, 3);
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; the model is set only through
        // setServiceProviderDetailsModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
