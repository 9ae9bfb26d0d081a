/*
 * Wraps an included message layout and forwards a message item to it. setItem stores the item,
 * sets bit 0x1 and schedules a rebind. executeBindings then calls the included binding's setItem
 * and runs that binding. invalidateAll and hasPendingBindings also cover the included binding, so
 * both rebind together.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.casework.MessageItem;

public final class PublicCasesMessageBinding extends AbstractPublicCasesMessageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;
    /**
     * The included binding from slot 1; it receives the item whenever a bit in 0x3 is set.
     */
    public final ItemInfoBinding messageBinding;

    public PublicCasesMessageBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root);
        // Three slots: the root at 0, the included binding at 1 and the id-mapped image at 2.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, PublicCasesMessageBinding.sIncludes, PublicCasesMessageBinding.sViewsWithIds);
        final ImageView imageView = (ImageView)mapBindings[2];
        this.messageBinding = (ItemInfoBinding)mapBindings[1];
        // Makes this binding the included binding's container, so it is driven from here.
        this.setContainedBinding(this.messageBinding);
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-pass bit; the setter adds 0x1, and executeBindings tests both
            // through mask 0x3.
            this.mDirtyFlags = 2L;
        }
        // The included binding is invalidated separately, because its flags are its own.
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
        // Pending changes in the included binding also make this binding report pending work.
        if (this.messageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MessageItem item = this.item;
        // A new item or a full invalidation forwards the current item, possibly null, to the
        // included binding.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.messageBinding.setItem(item);
        }
        // Runs each pass, so the included binding's own pending changes are applied even when this
        // binding had nothing dirty.
        ViewDataBinding.executeBindingsOn(this.messageBinding);
    }

    @Override
    public void setItem(final MessageItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 marks a new item, and the flag is set under the lock so it cannot be lost
            // while executeBindings clears the flags.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 contains the include, whose binding goes into slot 1.
        PublicCasesMessageBinding.sIncludes.setIncludes(0, new String[] { "item_case_public_cases_message" }, new int[] { 1 }, new int[] { com.renletix.obnetec.R.layout.item_case_public_cases_message });
        (sViewsWithIds = new SparseIntArray()).put(com.renletix.obnetec.R.id.public_cases_message_view_2, 2);
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; the item is set only through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
