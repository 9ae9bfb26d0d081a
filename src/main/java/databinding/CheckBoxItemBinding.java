/*
 * Concrete binding for a ConstraintLayout row with a check box and a text view. It binds no
 * expressions, so its dirty flag only records whether a rebind is pending. The constructor maps
 * the views, registers itself on the root and invalidates; executeBindings then only clears the
 * flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class CheckBoxItemBinding extends ServiceItemBaseBinding  {

    /**
     * Maps the two layout ids to their slots in the mapBindings array; slot 0 holds the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;

    public CheckBoxItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root);
        // Three slots: the root at 0 and the two id-mapped views at 1 and 2.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, CheckBoxItemBinding.sViewsWithIds);
        final CheckBox checkBox = (CheckBox)mapBindings[1];
        final TextView textView = (TextView)mapBindings[2];
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets it be looked up from the root view
        // later.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks everything dirty; any nonzero value makes
            // hasPendingBindings report true until executeBindings runs.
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
            // With no bound expressions, running the bindings only marks the state clean.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(com.renletix.obnetec.R.id.check_box_item_view_1, 1);
        CheckBoxItemBinding.sViewsWithIds.put(com.renletix.obnetec.R.id.check_box_item_view_2, 2);
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist here, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
