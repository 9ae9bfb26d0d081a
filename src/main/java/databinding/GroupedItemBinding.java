/*
 * Binds a layout made of a Group, two plain views, a title and a root ConstraintLayout, none of
 * which carries a binding expression. The views are located by id and handed to the Group
 * constructor of ExpandableItemBinding. executeBindings only clears dirtyFlags because there is
 * nothing to write.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class GroupedItemBinding extends ExpandableItemBinding {

    /**
     * Maps layout ids to slots 1 to 4 of the 5-slot array, and slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.renletix.obnetec.R.id.trailing_view, 1);
        VIEW_IDS.put(com.renletix.obnetec.R.id.action_view, 2);
        VIEW_IDS.put(com.renletix.obnetec.R.id.leading_view, 3);
        VIEW_IDS.put(com.renletix.obnetec.R.id.title_view_6, 4);
    }

    public long dirtyFlags = -1L;

    public GroupedItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEW_IDS));
    }

    private GroupedItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (Group) bindings[3],
                (View) bindings[1],
                (View) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[4]);
        // Only the root's binding tag is cleared here, because the other four views were found by
        // id through VIEW_IDS.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no expression depends on any value.
            dirtyFlags = 1L;
        }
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
