/*
 * Shows a drug's details in seven text views under a FrameLayout root. setMedicationInfo and
 * setDoctor each store a value, set a bit and schedule a rebind. executeBindings copies seven
 * strings from the drug info into the views in a fixed order, and reads only the drug info, not
 * the presenter.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.medication.MedicationsInfoPresenter;
import app.medication.content.DrugInfoModel;

/**
 * Binding of fragment_medications_info_expired.
 */
public final class MedicationsContentBinding extends MedicationsBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 0x4 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    /** The drug's name, description, dosage, quantity, doctor, expiration date and instructions. */
    public final TextView[] fields = new TextView[7];

    public MedicationsContentBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven text views at 1 to 7, one more than
        // fields.length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MedicationsContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        for (int i = 0; i < fields.length; i++) {
            // Shifted by one because slot 0 holds the root; each view's tag is cleared once it is
            // captured.
            fields[i] = (TextView) bindings[i + 1];
            fields[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setMedicationInfo(DrugInfoModel medicationInfo) {
        this.medicationInfo = medicationInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setDoctor(MedicationsInfoPresenter doctor) {
        this.doctor = doctor;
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
            mDirtyFlags = 0;
        }
        DrugInfoModel drug = this.medicationInfo;
        // Mask 0x5 reacts to the drug bit and the full-pass bit only, so setDoctor alone leaves
        // 0x2 and the pass writes nothing; a null drug also skips it, leaving the previous texts
        // in place.
        if ((dirtyFlags & 0x5L) != 0 && drug != null) {
            // Entries must keep the order of the views in fields, since entry i feeds view i; the
            // array must also hold at least seven entries, or the loop below runs past its end.
            String[] values = {drug.drugName, drug.drugDescription, drug.dosageText, drug.quantityText, drug.doctorName,
                    drug.expirationDate, drug.instructions};
            for (int i = 0; i < fields.length; i++) {
                fields[i].setText(values[i]);
            }
        }
    }
}
