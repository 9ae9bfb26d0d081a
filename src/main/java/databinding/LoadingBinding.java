package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import com.renletix.obnetec.R;

public final class LoadingBinding extends ItemLanriRexBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 7, which together with the root at 0 fill the eight slots
        // mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_doc_loader_relative_layout, 1);
        sViewsWithIds.put(R.id.item_doc_loader_avatar_image_view, 2);
        sViewsWithIds.put(R.id.item_doc_loader_avatar_loading_image_view, 3);
        sViewsWithIds.put(R.id.item_doc_loader_doctor_name_text_view, 4);
        sViewsWithIds.put(R.id.item_doc_loader_doctor_status_image_view, 5);
        sViewsWithIds.put(R.id.item_doc_loader_lottie_view, 6);
        sViewsWithIds.put(R.id.item_doc_loader_frame_layout, 7);
    }

    public long mDirtyFlags = -1L;

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        // content is slot 0, the root, so this clears the root's mapping tag.
        this.content.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
