/*
 * Binds the timeline fragment: the constructor maps five views by id into the base class fields,
 * and the single variable, the greeting, is drawn into greetingText. setGreeting stores the string
 * and marks its bit. The next executeBindings copies it into the view when that bit or the
 * full-pass bit is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renletix.obnetec.R;

/**
 * Binding of fragment_timeline.
 */
public final class ServiceProviderBindingImpl extends ServiceProviderBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.timeline_recycler, 1);
        sViewsWithIds.put(R.id.timeline_group, 2);
        sViewsWithIds.put(R.id.timeline_separator, 3);
        sViewsWithIds.put(R.id.timeline_results_image, 4);
        sViewsWithIds.put(R.id.timeline_greeting, 5);
    }

    // bit 0x1 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    public ServiceProviderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the ConstraintLayout root, and indices 1 to 5 hold the views
        // listed in sViewsWithIds, in the order the super call expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ServiceProviderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (Group) bindings[2], (View) bindings[3], (ImageView) bindings[4], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public void setGreeting(String greeting) {
        mGreeting = greeting;
        synchronized (this) {
            // ORs in 0x2 so a pending full pass (0x1) is not lost.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false even for the greeting, so only setGreeting updates it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers the greeting bit and the full pass. After construction the flags are 0x1, so
        // the first pass writes mGreeting even if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            greetingText.setText(mGreeting);
        }
    }
}
