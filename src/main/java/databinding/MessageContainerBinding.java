package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.casework.ServiceRequestFormItem;
import com.renletix.obnetec.R;

public final class MessageContainerBinding extends MessageContainerBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under the root at slot 0, and its binding fills slot 1, which the
        // constructor casts to MessageItemBinding.
        sIncludes.setIncludes(0
            , new String[] {"item_service_request_message"}
            , new int[] {1}
            , new int[] {R.layout.item_service_request_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serviceRequestMessageContainer, 2);
    }

    public long mDirtyFlags = -1L;

    public MessageContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MessageContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MessageItemBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Linking lets the message binding's rebind requests be handled through this container.
        setContainedBinding(this.messageBinding);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        messageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(ServiceRequestFormItem Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners registered for property id 34 are told that the model changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceRequestFormItem model = this.model;

        // Mask 0x6 matches the model bit and the invalidation bit. A null model is still
        // forwarded, so the nested binding receives null too.
        if ((dirtyFlags & 0x6L) != 0) {
            this.messageBinding.setDetails(model);
        }
        executeBindingsOn(messageBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
