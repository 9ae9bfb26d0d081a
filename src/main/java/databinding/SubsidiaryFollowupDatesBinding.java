/*
 * Binds a card layout with twelve views and no binding expressions. mapBindings locates the views
 * by id into slots 1 to 12 and puts the CardView root in slot 0. The binding clears the root's tag
 * and registers itself on the root. The dirty-flag cycle still runs, but executeBindings only
 * resets the flags because no view depends on any value.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class SubsidiaryFollowupDatesBinding extends SubsidiaryFollowupBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.renletix.obnetec.R.id.subsidiary_followup_dates_view_1, 1);
        VIEW_IDS.put(com.renletix.obnetec.R.id.subsidiary_followup_dates_view_2, 2);
        VIEW_IDS.put(com.renletix.obnetec.R.id.subsidiary_followup_dates_view_3, 3);
        VIEW_IDS.put(com.renletix.obnetec.R.id.subsidiary_followup_dates_view_4, 4);
        VIEW_IDS.put(com.renletix.obnetec.R.id.subsidiary_followup_dates_view_5, 5);
        VIEW_IDS.put(com.renletix.obnetec.R.id.subsidiary_followup_dates_view_6, 6);
        VIEW_IDS.put(com.renletix.obnetec.R.id.subsidiary_followup_dates_view_7, 7);
        VIEW_IDS.put(com.renletix.obnetec.R.id.subsidiary_followup_dates_view_8, 8);
        VIEW_IDS.put(com.renletix.obnetec.R.id.subsidiary_followup_dates_view_9, 9);
        VIEW_IDS.put(com.renletix.obnetec.R.id.subsidiary_followup_dates_view_10, 10);
        VIEW_IDS.put(com.renletix.obnetec.R.id.subsidiary_followup_dates_view_11, 11);
        VIEW_IDS.put(com.renletix.obnetec.R.id.subsidiary_followup_dates_view_12, 12);
    }

    public long dirtyFlags = -1L;

    public SubsidiaryFollowupDatesBinding(DataBindingComponent component, View root) {
        // Thirteen slots hold the CardView root plus the twelve id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, VIEW_IDS));
    }

    private SubsidiaryFollowupDatesBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Sets bit 1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions the pass has nothing to write, and clearing the flags is enough
            // for hasPendingBindings to turn false.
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
