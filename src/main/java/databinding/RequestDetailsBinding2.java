/*
 * Concrete binding for a layout with an included card binding and three text views. No expressions
 * are bound at this level. invalidateAll, hasPendingBindings and executeBindings still pass
 * through to the card binding, so the card's own changes are scheduled and applied with this
 * binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class RequestDetailsBinding2 extends AbstractRequestDetailsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;

    public RequestDetailsBinding2(final DataBindingComponent bindingComponent, final View root) {
        // Five slots are mapped: the root at 0, the included card at 1 and the three id-mapped
        // text views at 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, RequestDetailsBinding2.sIncludes, RequestDetailsBinding2.sViewsWithIds));
    }

    private RequestDetailsBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // The included card comes from slot 1; the title, subtitle and value views come from slots
        // 4, 3 and 2, in that order.
        super(bindingComponent, root, (CardBaseBinding)mapBindings[1], (TextView)mapBindings[4], (TextView)mapBindings[3], (TextView)mapBindings[2]);
        // Registers the card as a contained binding of this one.
        this.setContainedBinding(this.document);
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 only makes hasPendingBindings true until the next pass; no view depends on it.
            this.mDirtyFlags = 2L;
        }
        // The card keeps its own flags, so it is invalidated separately.
        this.document.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The card's pending work counts as pending here too.
        if (this.document.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so only the flag is cleared; the card still runs its own
            // pending bindings next.
            this.mDirtyFlags = 0L;
        }
        // Runs the card's bindings on every pass, whether or not this binding was dirty.
        ViewDataBinding.executeBindingsOn(this.document);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 holds the include, whose binding is placed in slot 1.
        RequestDetailsBinding2.sIncludes.setIncludes(0, new String[] { "view_request_details_doctor_document" }, new int[] { 1 }, new int[] { com.renletix.obnetec.R.layout.view_request_details_doctor_document });
        (sViewsWithIds = new SparseIntArray()).put(com.renletix.obnetec.R.id.request_details_binding2_view_2, 2);
        RequestDetailsBinding2.sViewsWithIds.put(com.renletix.obnetec.R.id.request_details_binding2_view_3, 3);
        RequestDetailsBinding2.sViewsWithIds.put(com.renletix.obnetec.R.id.request_details_binding2_view_4, 4);
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
