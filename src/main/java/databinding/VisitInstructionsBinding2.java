/*
 * Binds the future appointment screen: the root LinearLayout holds an included appointment details
 * layout as the header binding, plus buttons, the instructions view and two texts, all mapped by
 * index. setActions and setViewModel store their values and mark bits. executeBindings hands the
 * view model to the header as its details and then runs the header's own pass. invalidateAll and
 * hasPendingBindings also reach into the header, so the two bindings refresh together.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.appointment.observers.AppointmentDetailsViewModel;
import app.appointment4.FutureAppointmentEntry;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.CustomWhiteButtonNew;
import com.renletix.obnetec.ui.custom.visitinstructions.VisitInstructionsViewMvvm;

/**
 * Binding of fragment_subsidiary_future_appointment: the appointment header, the visit instructions and its buttons.
 */
public final class VisitInstructionsBinding2 extends VisitInstructionsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    static {
        // The include sits under root index 0 and takes slot 1, the slot cast to
        // DetailsBindingBase in the constructor.
        sIncludes.setIncludes(0, new String[] {"view_appointments_details"}, new int[] {1}, new int[] {R.layout.view_appointments_details});
    }
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.visit_submit_button, 2);
        sViewsWithIds.put(R.id.visit_primary_button, 3);
        sViewsWithIds.put(R.id.visit_back_button, 4);
        sViewsWithIds.put(R.id.visit_close_button, 5);
        sViewsWithIds.put(R.id.visit_instructions_view, 6);
        sViewsWithIds.put(R.id.visit_title, 7);
        sViewsWithIds.put(R.id.visit_description, 8);
    }

    // bit 0x4 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    public VisitInstructionsBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 the included header, and 2 to 8 the views mapped by id in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VisitInstructionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DetailsBindingBase) bindings[1], (Button) bindings[2], (CustomWhiteButtonNew) bindings[3], (ImageButton) bindings[4], (ImageButton) bindings[5], (VisitInstructionsViewMvvm) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        // Makes the header a child of this binding, so the header's rebind requests go through
        // this binding.
        setContainedBinding(this.header);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the header too makes a full pass redraw it, not just hand it new details.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, since this binding's pass runs it.
        return header.hasPendingBindings();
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
    public final void setActions(FutureAppointmentEntry actions) {
        this.actions = actions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(AppointmentDetailsViewModel viewModel) {
        this.viewModel = viewModel;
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
        // 0x6 is the view model bit plus the full pass. With only setActions called the flags are
        // 0x1, and 0x1 & 0x6 is 0, so the header gets no new details.
        if ((dirtyFlags & 0x6L) != 0) {
            header.setDetails(viewModel);
        }
        // Runs even when no bit matched, so changes the header scheduled itself are drawn in this
        // pass.
        executeBindingsOn(header);
    }
}
