/*
 * Shows a provider item's title in a LinearLayout row that also holds an options list. setItem
 * stores the item, sets bit 0x1 and schedules a rebind. executeBindings clears the flags under the
 * lock and writes the title, or null when no item is set. The options list is captured by id, but
 * the pass never changes it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.casework.ProviderItem;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.melvirel.views.NonScrollListView;

/**
 * Binding of item_case_obligation_interaction.
 */
public final class ObligationMessageBindingImpl extends ObligationSectionBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 must agree with the casts in the private constructor: the list first, then
        // the title.
        sViewsWithIds.put(R.id.obligation_options_list, 1);
        sViewsWithIds.put(R.id.obligation_title, 2);
    }
    public final NonScrollListView optionsList;
    public final TextView titleView;

    // bit 0x2 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    public ObligationMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the options list and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ObligationMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.optionsList = (NonScrollListView) bindings[1];
        this.titleView = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending item bit gives way to the full-pass bit, which
            // still writes the title.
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
    public final void setItem(ProviderItem item) {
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
        // Mask 0x3 covers the item bit and the full-pass bit set by invalidateAll, so the title is
        // written on the first pass too; with no item it gets null text.
        if ((dirtyFlags & 0x3L) != 0) {
            titleView.setText(item != null ? item.title : null);
        }
    }
}
