/*
 * Binds a header layout whose one bound text view is reset to null on every full invalidation. The
 * root LinearLayout and the text view are found through binding tags, and two further views are
 * found by id. invalidateAll sets bit 2, and executeBindings clears the flags under the lock. When
 * bit 1 or 2 was set, it passes null to the text view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.textutil.TextViewUtils;

public final class ServiceHeaderBinding extends SingleTextBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.renletix.obnetec.R.id.service_header_view_2, 2);
        VIEW_IDS.put(com.renletix.obnetec.R.id.service_header_view_3, 3);
    }

    public long dirtyFlags = -1L;

    public ServiceHeaderBinding(DataBindingComponent component, View root) {
        // The 4-slot array holds the LinearLayout root in slot 0, the text view in slot 1 and the
        // id-mapped views in slots 2 and 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
    }

    private ServiceHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long flags = dirtyFlags & 3L;
        if (flags != 0L) {
            // No variable feeds this expression, so the value written is always null. Example:
            // after construction dirtyFlags is 2, and 2 & 3 = 2, so null is written.
            TextViewUtils.setTextIfChanged(textView, null);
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
            this.dirtyFlags = 2L;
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
