/*
 * Binds a PrescriptionListEntity to a row made of a checkbox, two text views and a LinearLayout,
 * using the CheckBox form of the ExpandableItemBinding constructor. invalidateAll sets bit 2 and
 * requests a rebind. executeBindings takes and clears the flags under the lock. It then pushes
 * isChecked to the checkbox, description to titleView and name to trailingView.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.prescription.PrescriptionListEntity;
import app.textutil.TextViewUtils;

public final class CheckableItemBinding extends ExpandableItemBinding {

    public long dirtyFlags = -1L;

    public CheckableItemBinding(DataBindingComponent component, View root) {
        // No id map is passed, so all four slots are filled from the views' binding tags, which
        // the constructor then clears.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private CheckableItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 is the checkbox, slot 3 the title, slot 2 the trailing text and slot 0 the
        // LinearLayout stored as actionView.
        super(component, root, (CheckBox) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (LinearLayout) bindings[0]);
        ((CheckBox) this.leadingView).setTag(null);
        this.titleView.setTag(null);
        ((TextView) this.trailingView).setTag(null);
        ((LinearLayout) this.actionView).setTag(null);
        // Registers this binding on the root view so the library can find it from the view.
        root.setTag(R.id.dataBinding, this);

        // Sets bit 2 so the first pass writes the views.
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
        boolean localLeadingViewBooleanValue1 = false;
        String titleViewValue = null;
        String localTitleViewValue = null;
        // The shared base field holds the bound item for this layout
        PrescriptionListEntity value = (PrescriptionListEntity) (Object) this.rootLayout;
        // With no item the checkbox's target state is false and both strings are null.
        if (flags != 0L && value != null) {
            titleViewValue = value.description;
            localTitleViewValue = value.name;
            localLeadingViewBooleanValue1 = value.isChecked;
        }
        if (flags != 0L) {
            CompoundButton leadingView = (CheckBox) this.leadingView;
            // setChecked is called only when the state differs, so a row whose state already
            // matches does not touch the checkbox.
            if (leadingView.isChecked() != localLeadingViewBooleanValue1) {
                leadingView.setChecked(localLeadingViewBooleanValue1);
            }
            TextViewUtils.setTextIfChanged(this.titleView, titleViewValue);
            // The trailing view receives name, while titleView receives description.
            TextViewUtils.setTextIfChanged((TextView) this.trailingView, localTitleViewValue);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are not accepted by id in this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
