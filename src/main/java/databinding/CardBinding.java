package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.renletix.obnetec.R;

public final class CardBinding extends CardBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // This table tells mapBindings to place card_logo at slot 1 and card_label at slot 2 by
        // their ids. Only slot 2 is kept, as label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_logo, 1);
        sViewsWithIds.put(R.id.card_label, 2);
    }

    public long mDirtyFlags = -1L;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag; executeBindings just clears it, after which
                // hasPendingBindings reports false.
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
