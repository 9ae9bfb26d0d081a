/*
 * Binds the triage obligation item: a root LinearLayout and one title TextView found by id,
 * showing the title of the TriageObligationEntry given to setMessage. The message is kept in the
 * base class field. executeBindings copies its title into titleView when the message bit or the
 * full-pass bit is pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renletix.obnetec.R;
import triage.TriageObligationEntry;

/**
 * Binding of item_obligation_triaj.
 */
public final class SubtitleBinding extends TitleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.triaj_title, 1);
    }
    public final TextView titleView;

    // bit 0x2 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    public SubtitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // titleView belongs to this class, not the base, so it is set after the super call and
        // before invalidateAll schedules the first pass.
        this.titleView = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-pass bit here; 0x1 belongs to the message.
            mDirtyFlags = 0x2L;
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
    public final void setMessage(TriageObligationEntry message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        if ((dirtyFlags & 0x3L) != 0) {
            // A null message clears the text; a full pass (flags 0x2) and a new message (0x1) both
            // match the 0x3 mask.
            titleView.setText(message != null ? message.title : null);
        }
    }
}
