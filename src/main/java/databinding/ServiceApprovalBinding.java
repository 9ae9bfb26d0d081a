/*
 * Shows one CommentItem across seven text views of an approval layout. setItem stores the item in
 * the inherited item field, sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes the bits under the lock. When either bit is set, it reads the item's
 * public fields and writes all seven views in one pass. A null item passes null for every text.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.casework.CommentItem;
import app.textutil.TextViewUtils;

import com.renletix.obnetec.ui.melvirel.views.NonScrollListView;

public final class ServiceApprovalBinding extends ApprovalMessageLayoutBinding {
    /**
     * Slots 8 to 14 hold the six captions and the comment list, which no expression binds; slot 0
     * is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.renletix.obnetec.R.id.first_caption, 8);
        sViewsWithIds.put(com.renletix.obnetec.R.id.second_caption, 9);
        sViewsWithIds.put(com.renletix.obnetec.R.id.third_caption, 10);
        sViewsWithIds.put(com.renletix.obnetec.R.id.fourth_caption, 11);
        sViewsWithIds.put(com.renletix.obnetec.R.id.fifth_caption, 12);
        sViewsWithIds.put(com.renletix.obnetec.R.id.sixth_caption, 13);
        sViewsWithIds.put(com.renletix.obnetec.R.id.comments_list, 14);
    }

    public ServiceApprovalBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, sViewsWithIds));
    }

    private ServiceApprovalBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slots 1 to 7 are the views that executeBindings writes to, and their order here decides
        // which field each becomes.
        super(component, root, (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[2],
                (TextView) bindings[5], (TextView) bindings[6], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[4]);
        // Views mapped without bindings; only their types are checked.
        TextView firstCaption = (TextView) bindings[8];
        TextView secondCaption = (TextView) bindings[9];
        TextView fifthCaption = (TextView) bindings[12];
        TextView sixthCaption = (TextView) bindings[13];
        TextView thirdCaption = (TextView) bindings[10];
        TextView fourthCaption = (TextView) bindings[11];
        NonScrollListView commentsList = (NonScrollListView) bindings[14];
        // Clears layout tags only on the bound views and the root container.
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.statusView.setTag(null);
        this.amountView.setTag(null);
        this.container.setTag(null);
        this.dateView.setTag(null);
        this.noteView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a setItem made during this pass is
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CommentItem commentItem = this.item;
        // Starts as null here, while the other texts get null in the else branch. Either way,
        // every text is null when the item is missing.
        String subtitle = null;
        String title;
        String reference;
        String description;
        String remark;
        String note;
        String label;
        // The fields are read only when a bit is set and the item exists.
        if ((dirtyFlags & 3) != 0 && commentItem != null) {
            title = commentItem.title;
            subtitle = commentItem.subtitle;
            reference = commentItem.reference;
            description = commentItem.description;
            // The item's detail field is later shown in noteView.
            remark = commentItem.detail;
            note = commentItem.note;
            label = commentItem.label;
        } else {
            title = null;
            reference = null;
            description = null;
            remark = null;
            label = null;
            note = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // Field-to-view mapping: subtitle to titleView, title to valueView, description to
            // labelView, note to statusView, label to amountView, reference to dateView and detail
            // to noteView.
            TextViewUtils.setTextIfChanged(this.titleView, subtitle);
            TextViewUtils.setTextIfChanged(this.valueView, title);
            TextViewUtils.setTextIfChanged(this.labelView, description);
            TextViewUtils.setTextIfChanged(this.statusView, note);
            TextViewUtils.setTextIfChanged(this.amountView, label);
            TextViewUtils.setTextIfChanged(this.dateView, reference);
            TextViewUtils.setTextIfChanged(this.noteView, remark);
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
            // Bit 2 alone passes the mask 3 used in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setItem(CommentItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks a new item, which is rebound in full even when it is the same object.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only setItem sets the item; the generic path accepts nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so changes to its fields appear only after another setItem or
        // invalidateAll.
        return false;
    }
}
