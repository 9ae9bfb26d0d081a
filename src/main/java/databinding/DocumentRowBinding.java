/*
 * Holds the views of one document row: three text views are mapped by id into slots, and a nested
 * Header looks up the header label and its title by id under the root. The layout has no
 * variables, so each pass only clears the dirty bits and this binding writes no text into any of
 * these views.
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
 * Binding of document_row: a document of the doctor request details with its validity line.
 */
public final class DocumentRowBinding extends ViewDataBinding {
    /**
     * Title, value and subtitle take slots 1 to 3; with the root at slot 0 this gives the count 4
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.document_row_title, 1);
        sViewsWithIds.put(R.id.document_row_value, 2);
        sViewsWithIds.put(R.id.document_row_subtitle, 3);
    }
    public final View root;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView subtitleView;
    public final Header header;

    /** The row's header: the document's title inside the label that opens the document. */
    public static final class Header {
        public final View label;
        public final TextView titleView;

        /**
         * findViewById searches the given root's subtree, so either field is null when the layout
         * lacks that id.
         */
        public Header(View root) {
            this.label = root.findViewById(R.id.document_row_header);
            this.titleView = (TextView) root.findViewById(R.id.document_row_header_title);
        }
    }

    // bit 0x1 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    public DocumentRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DocumentRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the layout root, which must be a LinearLayout for the tag-clearing cast
        // further down to succeed.
        this.root = (View) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.valueView = (TextView) bindings[2];
        this.subtitleView = (TextView) bindings[3];
        // Needs this.root already assigned, since Header searches under it.
        this.header = new Header(this.root);
        ((LinearLayout) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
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
    }
}
