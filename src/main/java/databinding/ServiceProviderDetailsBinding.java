/*
 * Binds a NoteItem to three text views of a service-provider details layout. setProvider stores
 * the item, sets bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings takes
 * and clears the flags under the lock. When either bit was set, it writes title, status and
 * summary into titleView, subtitleView and detailView.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.casework.NoteItem;
import app.textutil.TextViewUtils;

public final class ServiceProviderDetailsBinding extends ProviderInfoBaseBinding {

    /**
     * Id-mapped views fill slots 4 to 6 of the 7-slot array. Slot 0 holds the root
     * ConstraintLayout and slots 1 to 3 hold the text views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.renletix.obnetec.R.id.service_provider_details_view_4, 4);
        VIEW_IDS.put(com.renletix.obnetec.R.id.service_provider_details_view_5, 5);
        VIEW_IDS.put(com.renletix.obnetec.R.id.service_provider_details_view_6, 6);
    }

    public long dirtyFlags = -1L;

    public ServiceProviderDetailsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, VIEW_IDS));
    }

    private ServiceProviderDetailsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        // Lets the library find this binding from its root view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: setProvider alone leaves dirtyFlags at 1, and 1 & 3 = 1, so all three texts are
        // rewritten.
        long flags = dirtyFlags & 3L;
        String titleViewValue = null;
        String detailViewValue = null;
        String subtitleViewValue = null;
        NoteItem value = this.provider;
        // With a null provider all three strings stay null, and null is written to each view.
        if (flags != 0L && value != null) {
            titleViewValue = value.title;
            detailViewValue = value.summary;
            subtitleViewValue = value.status;
        }
        if (flags != 0L) {
            TextViewUtils.setTextIfChanged(this.titleView, titleViewValue);
            // The subtitle view gets status and the detail view gets summary, not the other way
            // round.
            TextViewUtils.setTextIfChanged(this.subtitleView, subtitleViewValue);
            TextViewUtils.setTextIfChanged(this.detailView, detailViewValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits, because bit 2 alone passes the mask.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setProvider(NoteItem provider) {
        this.provider = provider;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies observers registered on this binding before the rebind is requested.
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
