/*
 * Concrete binding for a TableRow holding one text view. It binds no expressions, so its dirty
 * flag only records whether a rebind is pending. The constructor maps the views, registers the
 * binding on the root and invalidates; executeBindings then only clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class TableRowTextBinding extends PlaceholderBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;

    public TableRowTextBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root);
        // Two slots: the TableRow root at 0 and the id-mapped text view at 1.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, TableRowTextBinding.sViewsWithIds);
        final TextView textView = (TextView)mapBindings[1];
        ((TableRow)mapBindings[0]).setTag(null);
        // Stores the binding under the dataBinding tag so it can be looked up from the row.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything dirty; any nonzero value makes hasPendingBindings report true.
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
            // Nothing is bound, so clearing the flag completes the pass.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(com.renletix.obnetec.R.id.table_row_text_view_1, 1);
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
