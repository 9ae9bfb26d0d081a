/*
 * Binds a form model to a title view and a button. setServiceProvider stores the model, sets bit
 * 0x1 and schedules a rebind. executeBindings reads the model's title and button text and hands
 * both to TextViewUtils.setTextIfChanged. invalidateAll sets 0x2, which forces the same pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.textutil.TextViewUtils;
import com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view.ExpandableServiceProviderDetailsView;
import com.renletix.obnetec.ui.custom.simpletextinput.TextInput;
import serviceprovider.ServiceProviderFormModel;

public final class ServiceProviderDetailsBinding2 extends AbstractServiceProviderDetailsBinding  {

    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;

    public ServiceProviderDetailsBinding2(final DataBindingComponent bindingComponent, final View root) {
        // Six slots: the root at 0, title at 1, button at 2, and the id-mapped scroll view,
        // expandable view and text input at 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, ServiceProviderDetailsBinding2.sViewsWithIds));
    }

    private ServiceProviderDetailsBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // The button comes from slot 2, the expandable view from 4, the text input from 5 and the
        // title from 1; the scroll view in slot 3 is not passed on.
        super(bindingComponent, root, (Button)mapBindings[2], (ExpandableServiceProviderDetailsView)mapBindings[4], (TextInput)mapBindings[5], (TextView)mapBindings[1]);
        final NestedScrollView scrollView = (NestedScrollView)mapBindings[3];
        // The button and title carry bound expressions, so their binding tags are cleared after
        // mapping.
        this.button.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside mask 0x3, so the next pass rewrites both texts from the current
            // model.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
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
        final ServiceProviderFormModel item = this.item;
        // Stays null unless the model is read, so a null model blanks the button text.
        String buttonText = null;
        String title;
        // The model is read only when a bit in 0x3 is set; a null model leaves both title and
        // button text null.
        if ((dirtyFlags & 0x3L) != 0x0L && item != null) {
            title = item.getTitle();
            buttonText = item.getButtonText();
        }
        else {
            title = null;
        }
        // Example: after setServiceProvider(null) the flags are 0x1, so both views receive null
        // text.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // Text set earlier through setContent is replaced here whenever this branch runs.
            TextViewUtils.setTextIfChanged(this.button, buttonText);
            TextViewUtils.setTextIfChanged(this.titleView, title);
        }
    }

    @Override
    public void setServiceProvider(final ServiceProviderFormModel item) {
        this.item = item;
        synchronized (this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings copies
            // and clears the flags.
            this.mDirtyFlags |= 0x1L;
        }
        // Alerts listeners of this property id before scheduling the rebind.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(com.renletix.obnetec.R.id.service_provider_details_binding2_view_3, 3);
        // Slots 3, 4 and 5 are the views reached by id, which have no bound expressions.
        ServiceProviderDetailsBinding2.sViewsWithIds.put(com.renletix.obnetec.R.id.service_provider_details_binding2_view_4, 4);
        ServiceProviderDetailsBinding2.sViewsWithIds.put(com.renletix.obnetec.R.id.service_provider_details_binding2_view_5, 5);
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; the model is set only through setServiceProvider.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
