/*
 * Concrete binding for a dialog layout with two buttons and two text views, which it maps and
 * hands to DialogBaseBinding. It binds no expressions. invalidateAll sets a single pending bit and
 * schedules a rebind, and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class DialogButtonsBinding extends DialogBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;

    public DialogButtonsBinding(final DataBindingComponent bindingComponent, final View root) {
        // The views are mapped first so the private constructor can pass them to the superclass
        // constructor, which must be its first call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, DialogButtonsBinding.sViewsWithIds));
    }

    private DialogButtonsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // Slots 2 and 3 are the buttons and slots 1 and 4 the text views; slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, (Button)mapBindings[2], (Button)mapBindings[3], (TextView)mapBindings[1], (TextView)mapBindings[4]);
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; hasPendingBindings stays true until executeBindings resets
            // it.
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
            // Nothing is bound, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(com.renletix.obnetec.R.id.dialog_buttons_view_1, 1);
        DialogButtonsBinding.sViewsWithIds.put(com.renletix.obnetec.R.id.dialog_buttons_view_2, 2);
        DialogButtonsBinding.sViewsWithIds.put(com.renletix.obnetec.R.id.dialog_buttons_view_3, 3);
        DialogButtonsBinding.sViewsWithIds.put(com.renletix.obnetec.R.id.dialog_buttons_view_4, 4);
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so no data reaches this binding through the generic variable
        // path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
