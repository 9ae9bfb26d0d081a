/*
 * Concrete binding for an empty-state ConstraintLayout with one text view. It binds no
 * expressions, so its dirty flag only records whether a rebind is pending, and its refresh method
 * does nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class EmptyStateBinding extends AbstractEmptyStateBinding  {

    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;

    public EmptyStateBinding(final DataBindingComponent bindingComponent, final View root) {
        // Two slots: the root layout at 0 and the id-mapped text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, EmptyStateBinding.sViewsWithIds));
    }

    private EmptyStateBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        super(bindingComponent, root, (ConstraintLayout)mapBindings[0]);
        final TextView textView = (TextView)mapBindings[1];
        // The root was passed to the superclass as layout, so its tag is cleared through that
        // field.
        this.layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks all bindings dirty; executeBindings resets the flag to zero without
            // touching any view.
            this.mDirtyFlags = 2L;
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
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * The body is empty: calling refresh changes no view and sets no dirty flag.
     */
    @Override
    public void refresh() {
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(com.renletix.obnetec.R.id.empty_state_view_1, 1);
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change marks this binding dirty.
        return false;
    }
}
