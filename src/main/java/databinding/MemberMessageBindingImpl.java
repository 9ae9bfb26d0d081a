/*
 * Binds a DocumentItem to an included item_member_message layout inside a scroll view.
 * setMemberMessage marks bit 2 and invalidateAll marks bit 4. When either bit is set,
 * executeBindings passes the item to the included binding's setItems and then runs that binding's
 * own pending work, so the nested views update in the same pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.casework.DocumentItem;

public final class MemberMessageBindingImpl extends MemberMessageBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // Inside the layout at slot 1, the include is bound into slot 2, which becomes itemList;
        // slot 3 is the icon, which is found by id.
        INCLUDES.setIncludes(1, new String[]{"item_member_message"}, new int[]{2}, new int[]{com.renletix.obnetec.R.layout.item_member_message});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.member_message_icon, 3);
    }

    public long mDirtyFlags;

    public MemberMessageBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_ID_MAP));
    }

    private MemberMessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root ScrollView itself.
        super(dataBindingComponent, view, (ScrollView) bindings[0], (ItemListBaseBinding) bindings[2]);
        // Type check for a view that is mapped but not bound.
        ImageView icon = (ImageView) bindings[3];
        this.mDirtyFlags = -1;
        ((ScrollView) bindings[0]).setTag(null);
        // Registers itemList as a child binding, so its rebind requests go through this binding.
        setContainedBinding(this.itemList);
        ((ConstraintLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a setter call made during this pass
            // is kept for the next one.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DocumentItem memberMessage = this.memberMessage;
        // Mask 6 is the member message (2) or a full rebind (4).
        if ((flags & 6) != 0) {
            this.itemList.setItems(memberMessage);
        }
        // Runs the child's pending bindings even when this binding had nothing to do, since the
        // child can be dirty on its own.
        executeBindingsOn(itemList);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the included list still has bits to process.
        return itemList.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidating the child as well makes the next pass rebuild both levels.
        itemList.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setMemberMessage(DocumentItem memberMessage) {
        this.memberMessage = memberMessage;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        requestRebind();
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
