/*
 * Binds a ServiceRequestItem to the refund interaction card. setItem stores the item and marks bit
 * 0x1, invalidateAll marks the full-pass bit 0x2, and both request a rebind; executeBindings then
 * writes the item's title into titleView. The options list is mapped to optionsList, but this
 * binding sets nothing on it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.casework.ServiceRequestItem;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.melvirel.views.NonScrollListView;

/**
 * Binding of item_case_refund_interaction.
 */
public final class CaseRefundBinding extends ItemMessageBinding {
    /**
     * Slots 1 and 2 of the mapBindings array receive the title and the options list; the count 3
     * passed below must stay one above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.request_title, 1);
        sViewsWithIds.put(R.id.request_options_list, 2);
    }
    public final TextView titleView;
    public final NonScrollListView optionsList;

    // bit 0x2 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    public CaseRefundBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CaseRefundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleView = (TextView) bindings[1];
        this.optionsList = (NonScrollListView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the first pass is already scheduled with the full-pass bit
        // when the constructor returns, even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(ServiceRequestItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit, 0x1 from setItem or 0x2 from invalidateAll, reaches this branch; with a null
        // item the title is cleared rather than left stale.
        if ((dirtyFlags & 0x3L) != 0) {
            titleView.setText(item != null ? item.title : null);
        }
    }
}
