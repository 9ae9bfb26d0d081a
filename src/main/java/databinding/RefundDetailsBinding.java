/*
 * Fills the appointment details header from an AddressEntity. setSummary and setDetails store
 * their value and mark a bit, and executeBindings writes street and city into the summary view and
 * region and postalCode into two text views from the base. Only a summary change or a full pass
 * rewrites the texts; a details change alone marks its bit but draws nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.appointment.observers.AppointmentDetailsViewModel;
import app.appointment4.AddressEntity;
import com.renletix.obnetec.R;

/**
 * Binding of view_appointments_details.
 */
public final class RefundDetailsBinding extends ViewAppointmentsDetailsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appointment_details_summary, 1);
    }

    // bit 0x4 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    public RefundDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the LinearLayout root and index 1 the summary TextView mapped by
        // id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RefundDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-pass bit sits above the summary (0x1) and details (0x2) bits, and assigning
            // it replaces any bits still pending.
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
        // Always false, so summary and details reach this binding only through setSummary and
        // setDetails.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setSummary(AddressEntity summary) {
        this.summary = summary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setDetails(AppointmentDetailsViewModel details) {
        this.details = details;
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
        // 0x5 is the summary bit plus the full-pass bit. With only setDetails called the flags are
        // 0x2, and 0x2 & 0x5 is 0, so nothing is written.
        if ((dirtyFlags & 0x5L) != 0) {
            // With street "A" and city "B" the text is "A, B"; a null street or city shows as
            // "null" through Java string concatenation, and a null summary clears the text.
            summaryView.setText(summary != null ? summary.street + ", " + summary.city : null);
            // The date (region) and the hour (postalCode), as AppointmentDataObserver describes these views.
            appointmentIdView.setText(summary != null ? summary.region : null);
            clinicNameView.setText(summary != null ? summary.postalCode : null);
        }
    }
}
