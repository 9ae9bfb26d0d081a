/*
 * Shows the title and subtitle of a MenuItem2 in two text views. No view is id-only, so
 * mapBindings gets a null id map and three slots: the root and two text views. setItem sets bit 1
 * and invalidateAll sets bit 2. executeBindings writes both texts when either bit is set, passing
 * null for both when the item is null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.datos.menu.MenuItem2;
import app.textutil.TextViewUtils;

public final class SummaryTextBinding extends SingleValueBinding {
    /**
     * Every bit is set until the constructor's invalidateAll replaces this with 2.
     */
    public long mDirtyFlags = -1L;

    public SummaryTextBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private SummaryTextBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.valueView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so a setItem during this pass leaves bit 1
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MenuItem2 menuItem = this.item;
        String subtitle = null;
        String title;
        // A null item skips the field reads, leaving both texts null.
        if ((dirtyFlags & 3) != 0 && menuItem != null) {
            title = menuItem.title;
            subtitle = menuItem.subtitle;
        } else {
            title = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The subtitle goes to valueView and the title to titleView.
            TextViewUtils.setTextIfChanged(this.valueView, subtitle);
            TextViewUtils.setTextIfChanged(this.titleView, title);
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
            // Bit 2 alone passes the mask 3, forcing both texts to be rewritten.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setItem(MenuItem2 item) {
        this.item = item;
        synchronized (this) {
            // The old item is not compared, so setting the same item again still rewrites both
            // texts.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable by id; callers must use setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
