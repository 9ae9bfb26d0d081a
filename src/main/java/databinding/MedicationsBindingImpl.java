/*
 * Binds a FrameLayout root that takes medication details and a presenter. Each setter stores its
 * value in the base-class field, sets its own bit, 0x1 or 0x2, and schedules a rebind.
 * executeBindings only clears the flags, so neither value is written into a view by this class.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.medication.MedicationsInfoPresenter;
import app.medication.content.MedicationDetails;

/**
 * Binding of fragment_medication_info_dispensed.
 */
public final class MedicationsBindingImpl extends MedicationsBinding {
    /**
     * Empty, so only the root is mapped.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 0x4 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    public MedicationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private MedicationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing pending setter bits with the full-pass bit.
            mDirtyFlags = 0x4L;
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
        // Always false: values reach this binding only through setMedicationDetails and
        // setCallbacks.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setMedicationDetails(MedicationDetails medicationDetails) {
        this.medicationDetails = medicationDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setCallbacks(MedicationsInfoPresenter callbacks) {
        this.callbacks = callbacks;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
}
