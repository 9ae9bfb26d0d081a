package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renletix.obnetec.R;

public final class LanriRexContainerBinding extends LanriRexContainerBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under slot 0, the root, and its binding is placed at slot 1;
        // mapBindings needs this to build a nested binding there instead of returning a plain
        // view.
        sIncludes.setIncludes(0
            , new String[] {"item_doc_loader"}
            , new int[] {1}
            , new int[] {R.layout.item_doc_loader});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are filled from these ids but are not stored in any field.
        sViewsWithIds.put(R.id.item_doc_loader_container_root_line_layout, 2);
        sViewsWithIds.put(R.id.item_doc_loader_create_date_text_view, 3);
        sViewsWithIds.put(R.id.item_doc_loader_doctor_name_status_text_view, 4);
        sViewsWithIds.put(R.id.item_doc_loader_repTime_text_view, 5);
    }

    public long mDirtyFlags = -1L;

    public LanriRexContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LanriRexContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ItemLanriRexBaseBinding) bindings[1]);
        // Linking the nested binding lets its rebind requests be handled through this container.
        setContainedBinding(this.loaderBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the loader's pending bindings in this same pass rather than waiting for its own
        // scheduled rebind.
        executeBindingsOn(loaderBinding);
    }

    @Override
    public final void update() {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
