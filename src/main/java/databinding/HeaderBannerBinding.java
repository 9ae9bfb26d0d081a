/*
 * Binds a header layout that has no data expressions. The constructor maps four views, checks the
 * types of the three id-only views and registers the binding on the root. The bit set by
 * invalidateAll is cleared only by executeBindings, which updates no view, so a rebind just ends
 * the pending state.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class HeaderBannerBinding extends NoFieldsBinding {
    /**
     * Slots 1 to 3 of the mapped array hold the image, title and navigation views; slot 0 is the
     * ConstraintLayout root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.renletix.obnetec.R.id.profile_image, 1);
        sViewsWithIds.put(com.renletix.obnetec.R.id.title_text, 2);
        sViewsWithIds.put(com.renletix.obnetec.R.id.top_navigation, 3);
    }

    public HeaderBannerBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private HeaderBannerBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        // Views mapped without bindings; only their types are checked.
        ImageView profileImage = (ImageView) bindings[1];
        TextView titleText = (TextView) bindings[2];
        TableLayout topNavigation = (TableLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the single bit 1 and schedules a pass that clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the bits is the whole pass, and hasPendingBindings
            // returns false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, since the layout binds none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }
}
