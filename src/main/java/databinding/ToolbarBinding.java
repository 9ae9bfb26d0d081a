package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.renletix.obnetec.R;

public final class ToolbarBinding extends ToolbarBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are filled from these ids; with the root at 0, that makes the eight slots
        // requested.
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.toolbarCollapseContainer, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.toolbarTitleLabel, 4);
        sViewsWithIds.put(R.id.doneImageButton, 5);
        sViewsWithIds.put(R.id.doneLabel, 6);
        sViewsWithIds.put(R.id.cancelImage, 7);
    }

    public long mDirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 6 and 7 are mapped but not kept, and slot 0 only has its tag cleared.
        super(bindingComponent, root, (ImageButton) bindings[1], (ConstraintLayout) bindings[5], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
