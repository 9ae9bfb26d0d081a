package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class SubsidiaryFollowupDatesBinding extends SubsidiaryFollowupBaseBinding {

    /**
     * Twelve ids fill slots 1 to 12 and the card root is slot 0, so mapBindings gets 13.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(2131363834, 1);
        VIEW_IDS.put(2131363809, 2);
        VIEW_IDS.put(2131362334, 3);
        VIEW_IDS.put(2131363702, 4);
        VIEW_IDS.put(2131363740, 5);
        VIEW_IDS.put(2131362235, 6);
        VIEW_IDS.put(2131362542, 7);
        VIEW_IDS.put(2131362536, 8);
        VIEW_IDS.put(2131363701, 9);
        VIEW_IDS.put(2131363739, 10);
        VIEW_IDS.put(2131363343, 11);
        VIEW_IDS.put(2131362506, 12);
    }

    public long dirtyFlags = -1L;

    public SubsidiaryFollowupDatesBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, VIEW_IDS));
    }

    private SubsidiaryFollowupDatesBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    /**
     * No variables are bound; a pass only clears the dirty bits.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // Bit 1 is the sole flag, marking the initial pass as pending.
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
