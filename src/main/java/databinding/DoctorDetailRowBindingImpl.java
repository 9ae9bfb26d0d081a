/*
 * Binds the section entity row, which has no variables: five views are found by id and handed with
 * the root to the base class, then one pass is scheduled that only clears the dirty bits and
 * writes nothing into the views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renletix.obnetec.R;

/**
 * Binding of layout_request_details_section_entity.
 */
public final class DoctorDetailRowBindingImpl extends DoctorDetailRowBinding {
    /**
     * Title, label, value, row and divider fill slots 1 to 5, matching the order of the base
     * constructor's parameters after the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.section_entity_title, 1);
        sViewsWithIds.put(R.id.section_entity_label, 2);
        sViewsWithIds.put(R.id.section_entity_value, 3);
        sViewsWithIds.put(R.id.section_entity_row, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    // bit 0x1 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    public DoctorDetailRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DoctorDetailRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the layout root, becomes the base class's root field and is then cast to
        // LinearLayout to clear its tag, so the root must be a LinearLayout or construction
        // throws.
        super(bindingComponent, root, (View) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4], (View) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, the link DataBindingUtil.getBinding reads back from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
