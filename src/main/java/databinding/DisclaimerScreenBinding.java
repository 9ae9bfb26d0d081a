/*
 * Binds the insurance join form, which has no variables: the constructor maps ten views by id,
 * hands them to the base class, attaches itself to the root and schedules one pass that only
 * clears the dirty bits. This binding writes no values into the views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.checkabledislaimer.CheckableDisclaimerView;
import com.renletix.obnetec.ui.custom.checkableitemslist.GarlaVikList;
import com.renletix.obnetec.ui.custom.twobuttonselector.TwoButtonSelectorView;

/**
 * Binding of fragment_insurance_join_selection: the form that asks who joins, with its disclaimer and choices.
 */
public final class DisclaimerScreenBinding extends CheckableFormBindingBase {
    /**
     * Each id gets a slot from 1 to 10; the constructor casts slot N to the base parameter in that
     * same order, so renumbering an id or reordering the base parameters makes the casts fail or
     * swap views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.join_submit_button, 1);
        sViewsWithIds.put(R.id.join_disclaimer, 2);
        sViewsWithIds.put(R.id.join_content_group, 3);
        sViewsWithIds.put(R.id.join_card, 4);
        sViewsWithIds.put(R.id.join_selector, 5);
        sViewsWithIds.put(R.id.join_scroll, 6);
        sViewsWithIds.put(R.id.join_title, 7);
        sViewsWithIds.put(R.id.join_subtitle, 8);
        sViewsWithIds.put(R.id.join_items_list, 9);
        sViewsWithIds.put(R.id.join_link_button, 10);
    }

    // bit 0x1 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    public DisclaimerScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: slot 0 for the root plus the ten ids above; adding an id means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DisclaimerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (CheckableDisclaimerView) bindings[2], (Group) bindings[3], (CardView) bindings[4], (TwoButtonSelectorView) bindings[5], (NestedScrollView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (GarlaVikList) bindings[9], (Button) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Returns false for every id; the binding holds no variables to set.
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
            // Nothing is applied after the clear, so a pass only turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
