/*
 * Binds a string and an expanded flag to one TextView under a LinearLayout root, showing the whole
 * text when expanded and at most two lines otherwise. The typed setters store a value, set its
 * dirty bit and call requestRebind, which schedules a later executeBindings. That pass takes and
 * clears the bits under the lock, then applies both values together.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renletix.obnetec.R;

/**
 * Binding of medications_drug_usage_guidelines.
 */
public final class ExpandableTextBindingImpl extends ExpandableTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 of the array mapBindings fills is cast to textView in the private constructor;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.expandable_text, 1);
    }
    public final TextView textView;

    // bit 0x4 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    public ExpandableTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ExpandableTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.textView = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks a full pass so the first rebind writes the starting text and line limit before any
        // setter runs.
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
        // Refuses every id, so values reach this binding only through setExpanded and setText.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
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
        // Mask 0x7 covers both variable bits and the full-pass bit, so any change rewrites both
        // properties: after setExpanded(false) the flags are 0x1, the test passes, and the text is
        // capped at 2 lines.
        if ((dirtyFlags & 0x7L) != 0) {
            textView.setText(text);
            textView.setMaxLines(expanded ? Integer.MAX_VALUE : 2);
        }
    }
}
