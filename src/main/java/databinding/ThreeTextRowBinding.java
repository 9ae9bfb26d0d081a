/*
 * Concrete binding for a ConstraintLayout row with three text views, which it maps and passes to
 * TableBinding. It binds no expressions, so invalidateAll only sets a pending bit and schedules a
 * rebind, and executeBindings clears that bit.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ThreeTextRowBinding extends TableBinding  {

    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;

    public ThreeTextRowBinding(final DataBindingComponent bindingComponent, final View root) {
        // The views are mapped first so the private constructor can hand them to the superclass
        // constructor, which must be its first call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, ThreeTextRowBinding.sViewsWithIds));
    }

    private ThreeTextRowBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // The text views come from slots 1, 2 and 3, in that order, matching the ids registered in
        // sViewsWithIds.
        super(bindingComponent, root, (TextView)mapBindings[1], (TextView)mapBindings[2], (TextView)mapBindings[3]);
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and hasPendingBindings reports true until executeBindings
            // resets it.
            this.mDirtyFlags = 1L;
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
        synchronized (this) {
            // With no bound expressions, marking the state clean is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(com.renletix.obnetec.R.id.three_text_row_view_1, 1);
        ThreeTextRowBinding.sViewsWithIds.put(com.renletix.obnetec.R.id.three_text_row_view_2, 2);
        ThreeTextRowBinding.sViewsWithIds.put(com.renletix.obnetec.R.id.three_text_row_view_3, 3);
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so no data reaches this row through the generic variable
        // path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change marks this row dirty.
        return false;
    }
}
