/*
 * Binds one DocumentItem to three text views of an approval-details layout through the androidx
 * data-binding runtime. setItems and invalidateAll mark bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and copies code, value and text into the
 * first, second and third views. dirtyFlags is read and written only inside blocks synchronized on
 * this binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.casework.DocumentItem;
import app.textutil.TextViewUtils;
import com.renletix.obnetec.ui.melvirel.views.NonScrollListView;

public final class ApprovalDetailsBinding2 extends ItemListBaseBinding {

    /**
     * Maps layout ids of views that carry no binding expression to slots 4 to 6 of the array that
     * mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.renletix.obnetec.R.id.approval_details_binding2_view_4, 4);
        VIEW_IDS.put(com.renletix.obnetec.R.id.approval_details_binding2_view_5, 5);
        VIEW_IDS.put(com.renletix.obnetec.R.id.approval_details_binding2_view_6, 6);
    }

    public long dirtyFlags = -1L;

    public ApprovalDetailsBinding2(DataBindingComponent component, View root) {
        // mapBindings walks the inflated view tree into a 7-slot array, and slot 0 holds the root
        // ConstraintLayout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, VIEW_IDS));
    }

    private ApprovalDetailsBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (NonScrollListView) bindings[6], (TextView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);
        // Registers this binding on the root view so the library can look it up from that view
        // later.
        root.setTag(R.id.dataBinding, this);

        // Starts with bit 2 set, so the first executeBindings writes all three views even if
        // setItems is never called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 comes from setItems and bit 2 from invalidateAll, and either one triggers the
        // copy. For example, after setItems alone dirtyFlags is 1, and 1 & 3 = 1, so the views
        // update.
        long flags = dirtyFlags & 3L;
        String thirdViewValue = null;
        String secondViewValue = null;
        String firstViewValue = null;
        DocumentItem value = this.items;
        // A null item leaves all three strings null, so null is passed to each view instead of the
        // old text being kept.
        if (flags != 0L && value != null) {
            thirdViewValue = value.text;
            firstViewValue = value.code;
            secondViewValue = value.value;
        }
        if (flags != 0L) {
            TextViewUtils.setTextIfChanged(this.firstView, firstViewValue);
            TextViewUtils.setTextIfChanged(this.secondView, secondViewValue);
            TextViewUtils.setTextIfChanged(this.thirdView, thirdViewValue);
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
            // Assigns rather than ORs, which drops a pending bit 1. Bit 2 alone already passes the
            // mask in executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setItems(DocumentItem items) {
        this.items = items;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; this binding takes its item through setItems.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so observable field changes do not cause a rebind.
        return false;
    }
}
