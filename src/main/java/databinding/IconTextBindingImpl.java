/*
 * Binds one label in a section header layout to the specialization text of an
 * ExpandableServiceProviderDetailsEntry. setSectionState marks bit 1 and invalidateAll marks bit
 * 2. executeBindings writes the text whenever either bit is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import serviceprovider.ExpandableServiceProviderDetailsEntry;
import app.textutil.TextViewUtils;

public final class IconTextBindingImpl extends SectionHeaderBinding {
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // The arrow and icon take slots 2 and 3 of the four-slot array; slot 0 is the root and
        // slot 1 is the label.
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.arrow_view_2, 2);
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.icon_view_4, 3);
    }

    public long mDirtyFlags;

    public IconTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_ID_MAP));
    }

    private IconTextBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[1]);
        // Type checks for views that are mapped but not bound.
        ImageView arrowView = (ImageView) bindings[2];
        TextView iconView = (TextView) bindings[3];
        // All bits are set here until invalidateAll below replaces them with 2.
        mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        labelText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a setter call made during this pass
            // is kept for the next one.
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpandableServiceProviderDetailsEntry sectionState = this.sectionState;
        String specialization = null;
        // Mask 3 is section state (1) or a full rebind (2). A null section state passes null to
        // setTextIfChanged.
        if ((flags & 3) != 0) {
            if (sectionState != null) {
                specialization = sectionState.sectionSpecializationText;
            }
        }
        if ((flags & 3) != 0) {
            TextViewUtils.setTextIfChanged(this.labelText, specialization);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone forces the next pass to rewrite the label, even if no section state was
            // ever set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setSectionState(ExpandableServiceProviderDetailsEntry sectionState) {
        this.sectionState = sectionState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the section state is set only through setSectionState.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any observed field.
        return false;
    }
}
