/*
 * Binds seven fields inherited from ContentDetailsBinding, five strings and two booleans, to six
 * text views of a card layout. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. Bit 128 marks a full rebind. invalidateAll sets it, and every
 * mask includes it, so all views refresh after construction.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.textutil.TextViewUtils;

public final class ClaimSummaryBinding extends ContentDetailsBinding {
    /**
     * Maps the ids of views that have no bound expression to their slots in the array built by
     * mapBindings. Slots 7 to 9 follow the root at slot 0 and the six bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 128 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.renletix.obnetec.R.id.separator, 7);
        sViewsWithIds.put(com.renletix.obnetec.R.id.caption_text_2, 8);
        sViewsWithIds.put(com.renletix.obnetec.R.id.header_text, 9);
    }

    public ClaimSummaryBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Ten slots: the CardView root at 0, the six bound text views at 1 to 6, and the three
        // id-only views from sViewsWithIds at 7 to 9.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private ClaimSummaryBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The slot order here (1, 2, 5, 6, 3, 4) must match the base constructor's parameter
        // order, which decides which view becomes firstView through sixthView.
        super(component, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4]);
        // Views mapped without bindings; only their types are checked.
        TextView headerText = (TextView) bindings[9];
        TextView captionText = (TextView) bindings[8];
        View separator = (View) bindings[7];
        ((CardView) bindings[0]).setTag(null);
        // Clears the layout tag on each bound view once mapBindings has found it.
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);
        this.fourthView.setTag(null);
        this.fifthView.setTag(null);
        this.sixthView.setTag(null);
        // Registers this binding on the root view so that data binding lookups from the root
        // return it.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 128 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots the bits and clears them under the same lock the setters use. A setter that
        // runs during this pass then leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reads each field once into a local; each is written to its view only when its own bit or
        // 128 is in the snapshot.
        boolean expanded = this.expanded;
        String reference = this.reference;
        String date = this.date;
        String status = this.status;
        String amount = this.amount;
        String subtitle = this.subtitle;
        boolean editable = this.editable;
        int viewVisibilityCombined = 0;
        int viewVisibilityCombined2 = 0;
        // 129 = 1|128: runs when expanded changed or on a full rebind. A collapsed state (GONE)
        // frees the space.
        if ((dirtyFlags & 129) != 0) {
            if ((dirtyFlags & 129) != 0) {
                if (expanded) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            viewVisibilityCombined = expanded ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 192) != 0) {
            if ((dirtyFlags & 192) != 0) {
                if (editable) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            viewVisibilityCombined2 = editable ? View.VISIBLE : View.GONE;
        }
        // 160 = 32|128: the subtitle field, which setAmount writes.
        if ((dirtyFlags & 160) != 0) {
            TextViewUtils.setTextIfChanged(this.firstView, subtitle);
        }
        if ((dirtyFlags & 129) != 0) {
            this.secondView.setVisibility(viewVisibilityCombined);
        }
        // 136 = 8|128: the status field, which setReference writes.
        if ((dirtyFlags & 136) != 0) {
            TextViewUtils.setTextIfChanged(this.thirdView, status);
        }
        // 130 = 2|128: the reference field, which setDate writes.
        if ((dirtyFlags & 130) != 0) {
            TextViewUtils.setTextIfChanged(this.fourthView, reference);
        }
        // 192 = 64|128: fourthView also takes its visibility from editable, so editable set to
        // false hides the reference text written just above.
        if ((192 & dirtyFlags) != 0) {
            this.fourthView.setVisibility(viewVisibilityCombined2);
        }
        // 144 = 16|128: the amount field, which setStatus writes.
        if ((dirtyFlags & 144) != 0) {
            TextViewUtils.setTextIfChanged(this.fifthView, amount);
        }
        // 132 = 4|128: the date field, which setSubtitle writes.
        if ((dirtyFlags & 132) != 0) {
            TextViewUtils.setTextIfChanged(this.sixthView, date);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter's bit, or 128, is still waiting for executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of ORing them, since 128 alone already covers every view.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        // Writes the date field and bit 4, so this value ends up in sixthView.
        this.date = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setAmount(String amount) {
        // Writes the subtitle field and bit 32, so this value ends up in firstView.
        this.subtitle = amount;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setDate(String date) {
        // Writes the reference field and bit 2, so this value ends up in fourthView.
        this.reference = date;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setStatus(String status) {
        // Writes the amount field and bit 16, so this value ends up in fifthView.
        this.amount = status;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setEditable(boolean editable) {
        // Bit 64 changes only fourthView's visibility.
        this.editable = editable;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setReference(String reference) {
        // Writes the status field and bit 8, so this value ends up in thirdView.
        this.status = reference;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted through this generic path, so callers must use the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so there are no field changes to react to.
        return false;
    }
}
