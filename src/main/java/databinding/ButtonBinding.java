/*
 * Binds a LinkItem to a layout whose only dynamic view is a button. setModel stores the item,
 * marks it dirty and schedules a pass, and executeBindings then copies the item's name into the
 * button text. One mDirtyFlags bit field, guarded by synchronizing on this, records what changed
 * between a setter call and the next pass: 0x1 for a new model and 0x2 for a full invalidation.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.toolbar3.LinkItem;
import app.textutil.TextViewUtils;

public final class ButtonBinding extends ButtonBaseBinding {

    public long mDirtyFlags = -1L;

    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots: the root at 0 and the button at 1. No id table is given, so
        // no other views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1]);
        // The tags only serve mapBindings, so they are cleared once the views are mapped.
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this under the library's dataBinding key lets a lookup from the root view find
        // this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Right after construction the model is null, so the first pass hands the button a null
        // name.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setModel(LinkItem Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Flags are read and cleared in one locked step, so a setModel that arrives during this
        // pass raises a fresh bit and triggers a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LinkItem model = this.model;
        java.lang.String modelName = null;

        // Mask 0x3 covers both the model bit and the invalidation bit. For example, after setModel
        // only 0x1 is set, 0x1 & 0x3 = 0x1, so the name is read; a null model leaves modelName
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewUtils.setTextIfChanged(this.submitButton, modelName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model can only be set through setModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
