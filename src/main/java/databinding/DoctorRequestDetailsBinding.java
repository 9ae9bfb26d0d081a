/*
 * Binds an appointment entity to a details layout. The setter sets bit 0x2 and schedules a rebind.
 * executeBindings reads the entity's body, date, remark, header prefix and read approval, sets
 * four texts, and sets the visibility of the title, content, dividers, remark, body and included
 * actions row. The included row binding receives the same entity through setRowData, and it is
 * invalidated, checked for pending work and executed together with this binding. Bit 0x4 from
 * invalidateAll forces a full pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.garnotor.entity.DoctorBubbleEntity;
import app.garnotor.entity.ReadApproval;
import app.textutil.TextViewUtils;

public final class DoctorRequestDetailsBinding extends AppointmentDetailsBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    static {
        // Fourteen slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The ConstraintLayout in slot 5 contains one included layout, whose binding is placed in
        // slot 9.
        sIncludes.setIncludes(5, new String[] { "layout_doctor_request_read_approval_unchecked" }, new int[] { 9 }, new int[] { com.renletix.obnetec.R.layout.layout_doctor_request_read_approval_unchecked });
        sViewsWithIds = new SparseIntArray();
        // Only slots 8 and 10 to 13 are found by id; the remaining slots hold the root, views with
        // bound expressions and the include.
        sViewsWithIds.put(com.renletix.obnetec.R.id.doctor_request_details_view_8, 8);
        sViewsWithIds.put(com.renletix.obnetec.R.id.doctor_request_details_view_10, 10);
        sViewsWithIds.put(com.renletix.obnetec.R.id.doctor_request_details_view_11, 11);
        sViewsWithIds.put(com.renletix.obnetec.R.id.doctor_request_details_view_12, 12);
        sViewsWithIds.put(com.renletix.obnetec.R.id.doctor_request_details_view_13, 13);
    }
    
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public DoctorRequestDetailsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, DoctorRequestDetailsBinding.sIncludes, DoctorRequestDetailsBinding.sViewsWithIds));
    }

    private DoctorRequestDetailsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // The superclass receives ten of the mapped views, including the included row binding from
        // slot 9; slots 10 to 12 are only cast locally here.
        super(bindingComponent, root, (View)mapBindings[8], (TextView)mapBindings[6], (ConstraintLayout)mapBindings[5], (InfoRowBinding)mapBindings[9], (TextView)mapBindings[2], (TextView)mapBindings[4], (LinearLayout)mapBindings[13], (TextView)mapBindings[3], (TextView)mapBindings[1], (View)mapBindings[7]);
        final ConstraintLayout headerLayout = (ConstraintLayout)mapBindings[11];
        final FrameLayout actions = (FrameLayout)mapBindings[10];
        final TextView appointmentText = (TextView)mapBindings[12];
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        // Clearing the layout tags on bound views removes the binding markers that mapBindings
        // used to find them.
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        // Registers the included row as a child of this binding, so it is driven from here.
        this.setContainedBinding(this.actionsBinding);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        this.statusView.setTag(null);
        this.noteView.setTag(null);
        this.footerDivider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit; it falls inside mask 0x6, so the next executeBindings
            // recomputes every view.
            this.mDirtyFlags = 4L;
        }
        // The included row keeps its own flags, so it must be invalidated separately.
        this.actionsBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included row counts as pending here as well.
        if (this.actionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass uses one entity even if the setter runs
        // meanwhile.
        final DoctorBubbleEntity appointmentInfo = this.appointmentInfo;
        String body = null;
        ReadApproval readApproval;
        String doctorNamePrefixForHeader;
        String personalDoctorRemark;
        String date;
        boolean hasBody;
        boolean shouldShow;
        int remarkVisibility;
        int visibility;
        // Higher dirty-flag bits record which branch each conditional expression took.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // A null entity leaves every text and the read approval null, which ends with every
            // view whose visibility this pass sets being GONE.
            if (appointmentInfo != null) {
                body = appointmentInfo.body;
                readApproval = appointmentInfo.readApproval;
                doctorNamePrefixForHeader = appointmentInfo.doctorNamePrefixForHeader;
                personalDoctorRemark = appointmentInfo.personalDoctorRemark;
                date = appointmentInfo.date;
            }
            else {
                doctorNamePrefixForHeader = (date = (personalDoctorRemark = null));
                readApproval = null;
            }
            // Only null counts here; an empty body is handled later through bit 0x10000.
            hasBody = body != null;
            final boolean hasRemark = personalDoctorRemark != null;
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (hasBody) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (hasRemark) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // The read approval must exist and have shouldShow set. This one value decides title,
            // content and footer visibility, and it also gates both the header divider and the
            // actions row.
            shouldShow = readApproval != null && readApproval.shouldShow;
            if ((dirtyFlags & 0x6L) != 0x0L) {
                // Bits 0x400 and 0x1000 are set only in this case, so the read-approval check
                // further down runs only when shouldShow holds.
                if (shouldShow) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
            if (hasRemark) {
                remarkVisibility = View.VISIBLE;
            }
            else {
                remarkVisibility = View.GONE;
            }
            if (shouldShow) {
                visibility = View.VISIBLE;
            }
            else {
                visibility = View.GONE;
            }
        }
        else {
            // These defaults are never applied, because every view write below is guarded by the
            // same mask.
            readApproval = null;
            date = null;
            personalDoctorRemark = null;
            doctorNamePrefixForHeader = null;
            hasBody = false;
            shouldShow = false;
            remarkVisibility = View.VISIBLE;
            visibility = View.VISIBLE;
        }
        boolean readApprovalChecked = false;
        boolean readApprovalUnchecked = false;
        // Example: with shouldShow true and readApprovalChecked false, readApprovalUnchecked
        // becomes true, so the actions row is VISIBLE and the header divider GONE; with checked
        // true it is the reverse.
        if ((dirtyFlags & 0x1400L) != 0x0L) {
            if (readApproval != null) {
                readApprovalChecked = readApproval.readApprovalChecked;
            }
            if ((dirtyFlags & 0x400L) != 0x0L) {
                readApprovalUnchecked = !readApprovalChecked;
            }
        }
        boolean showBody = false;
        // Bit 0x10000 is set only when the body is non-null, so isEmpty is reached only then; an
        // empty body gives showBody false.
        if ((dirtyFlags & 0x10000L) != 0x0L) {
            showBody = !(body != null ? body.isEmpty() : false);
        }
        int actionsVisibility;
        int dividerVisibility;
        int bodyVisibility;
        if ((dirtyFlags & 0x6L) != 0x0L) {
            final boolean showDivider = (readApprovalChecked && shouldShow);
            final boolean showActions = (readApprovalUnchecked && shouldShow);
            // Combining with hasBody keeps the body view hidden when no body was read, since
            // showBody stays false without bit 0x10000.
            showBody &= hasBody;
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (showActions) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (showDivider) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (showBody) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if (showActions) {
                actionsVisibility = View.VISIBLE;
            }
            else {
                actionsVisibility = View.GONE;
            }
            if (showDivider) {
                dividerVisibility = View.VISIBLE;
            }
            else {
                dividerVisibility = View.GONE;
            }
            if (showBody) {
                bodyVisibility = View.VISIBLE;
            }
            else {
                bodyVisibility = View.GONE;
            }
        }
        else {
            // Zero equals View.VISIBLE, but these values are only used under mask 0x6, which was
            // not set on this path.
            bodyVisibility = (actionsVisibility = (dividerVisibility = 0));
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.headerDivider.setVisibility(dividerVisibility);
            this.titleView.setVisibility(visibility);
            this.contentLayout.setVisibility(visibility);
            // The row's root visibility is set here, and its data is pushed through setRowData
            // before the row executes at the end of this pass.
            this.actionsBinding.getRoot().setVisibility(actionsVisibility);
            this.actionsBinding.setRowData(appointmentInfo);
            // dateView receives the body text, timeView the date, statusView the remark and
            // noteView the header prefix.
            TextViewUtils.setTextIfChanged(this.dateView, body);
            this.dateView.setVisibility(bodyVisibility);
            TextViewUtils.setTextIfChanged(this.timeView, date);
            TextViewUtils.setTextIfChanged(this.statusView, personalDoctorRemark);
            this.statusView.setVisibility(remarkVisibility);
            TextViewUtils.setTextIfChanged(this.noteView, doctorNamePrefixForHeader);
            this.footerDivider.setVisibility(visibility);
        }
        // Runs outside the mask, so pending changes in the row are applied even when this binding
        // had nothing dirty.
        executeBindingsOn(this.actionsBinding);
    }

    @Override
    public void setAppointmentInfo(final DoctorBubbleEntity appointmentInfo) {
        this.appointmentInfo = appointmentInfo;
        synchronized (this) {
            // Bit 0x2 marks a new entity; notifyPropertyChanged then alerts listeners of that
            // property id, and requestRebind schedules executeBindings.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; the entity is set only through setAppointmentInfo.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field change ever marks this binding dirty.
        return false;
    }
}
