/*
 * Wraps an included message layout and forwards a note item to it. setServiceProviderInfo stores
 * the item, sets bit 0x1 and schedules a rebind. executeBindings then passes the item to the
 * included binding's setProvider and runs that binding. invalidateAll and hasPendingBindings also
 * cover the included binding, so the two rebind together.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.casework.NoteItem;

public final class PreAuthorizationMessageBinding extends ServiceProviderInfoBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 holds one include, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[] { "item_case_pre_authorization_message" }, new int[] { 1 }, new int[] { com.renletix.obnetec.R.layout.item_case_pre_authorization_message });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renletix.obnetec.R.id.pre_authorization_message_view_2, 2);
    }
    
    public long mDirtyFlags = -1L;
    /**
     * The included message binding; it receives the item on each pass where bits in 0x3 are set.
     */
    public final ProviderInfoBaseBinding messageBinding;

    public PreAuthorizationMessageBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root);
        // Three slots: the root at 0, the included binding at 1 and the id-mapped image at 2.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, PreAuthorizationMessageBinding.sIncludes, PreAuthorizationMessageBinding.sViewsWithIds);
        final ImageView imageView = (ImageView)mapBindings[2];
        this.messageBinding = (ProviderInfoBaseBinding)mapBindings[1];
        // Makes this binding the included binding's container, so it is driven from here.
        this.setContainedBinding(this.messageBinding);
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full pass; together with the setter bit 0x1 it forms the mask 0x3
            // tested in executeBindings.
            this.mDirtyFlags = 2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        this.messageBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.messageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final NoteItem serviceProviderInfo = this.serviceProviderInfo;
        // Either a new item or a full invalidation pushes the current item, which may be null,
        // into the included binding.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.messageBinding.setProvider(serviceProviderInfo);
        }
        // Runs on every pass, so the included binding applies its own pending changes even when
        // this one had none.
        ViewDataBinding.executeBindingsOn(this.messageBinding);
    }

    @Override
    public void setServiceProviderInfo(final NoteItem serviceProviderInfo) {
        this.serviceProviderInfo = serviceProviderInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Alerts listeners of this property id; requestRebind then schedules executeBindings.
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the item can only be set through setServiceProviderInfo.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
