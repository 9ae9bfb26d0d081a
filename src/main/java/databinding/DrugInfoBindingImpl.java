/*
 * Writes a TitledItem's name and subtitle into two text views. setDrugInfo stores the item and
 * marks bit 0x1, invalidateAll marks the full-pass bit 0x2, and both request a rebind;
 * executeBindings takes and clears the bits under the lock and, if either was set, hands both
 * strings to TextViewUtils.setTextIfChanged.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.textutil.TextViewUtils;
import app.toolbar.TitledItem;

/**
 * Binding of item_obnetec_videos: the video's name and subtitle in two text views; its holder fills the image
 * views and the uploaded text itself.
 */
public final class DrugInfoBindingImpl extends DrugInfoBinding {
    /**
     * Empty, so mapBindings finds all three slots by binding tag: the root at 0, the name view at
     * 1, the subtitle view at 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView nameText;
    public final TextView subtitleText;

    // bit 0x2 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    public DrugInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DrugInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        nameText = (TextView) bindings[1];
        subtitleText = (TextView) bindings[2];
        // Clears the binding tags mapBindings used to find these two views.
        nameText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setDrugInfo(TitledItem drugInfo) {
        this.drugInfo = drugInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setDrugInfo the flags are 0x1 (or 0x3 if the first pass has not run yet),
        // and either value masked with 0x3 is non-zero, so both texts are rewritten; a null item
        // passes null for both.
        if ((dirtyFlags & 0x3L) != 0) {
            TitledItem item = drugInfo;
            TextViewUtils.setTextIfChanged(nameText, item != null ? item.name : null);
            TextViewUtils.setTextIfChanged(subtitleText, item != null ? item.subtitle : null);
        }
    }
}
