/*
 * Shows an entry's section address text in the action view and turns taps on the title view into a
 * navigation request. setItem and setHandler store their value and set bits 0 and 1.
 * executeBindings rewrites the text on bit 0 or the full-rebind bit 2 and attaches the click
 * listener only on bit 2. onPositionSelected, the ClickCallback method, reads the item and handler
 * that are current when it runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.renletix.obnetec.R;

import app.ui.click.TracedClickListener;
import serviceprovider.ExpandableServiceProviderDetailsEntry;
import summary.SummaryStateHolder;
import app.textutil.TextViewUtils;

public final class SelectableItemBindingImpl extends SelectableItemBinding implements TracedClickListener.ClickCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.addressContainer, 3);
    sViewsWithIds.put(R.id.arrowIcon, 4);
  }

  // bit 0: item, bit 1: handler, bit 2: full rebind
  public long mDirtyFlags = -1L;

  /**
   * Built once in the constructor with this binding as callback and source id 1; the same instance
   * is attached on each full rebind.
   */
  public final TracedClickListener mboundView1;

  public SelectableItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private SelectableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.actionView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    mboundView1 = new TracedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onPositionSelected(int sourceId) {
    // Both fields are read when the callback fires rather than when views were bound, so a handler
    // set after the last pass is still used.
    final ExpandableServiceProviderDetailsEntry item = this.item;
    final SummaryStateHolder handler = this.handler;
    // opens the entry's address through the handler's navigator
    if ((handler != null) && (item != null)) {
      String itemLat = item.lat;
      String itemLng = item.lng;
      String itemStreetName = item.streetName;
      String itemHouseNumber = item.houseNumber;
      String itemCity = item.city;
      handler.navigator.navigateToAddress(itemLat, itemLng, itemStreetName, itemHouseNumber, itemCity);
    }
  }

  @Override
  public final void executeBindings() {
    boolean itemSectionAddressTextJavaLangObjectNull = false;
    String itemSectionAddressText = null;

    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ExpandableServiceProviderDetailsEntry item = this.item;
    // Mask 0x5 is bit 0 (item) or bit 2 (full rebind). setHandler alone leaves 0x2, which matches
    // neither this mask nor 0x4, so that pass writes nothing; the handler matters only at tap
    // time.
    if ((dirtyFlags & 0x5L) != 0) {
        itemSectionAddressTextJavaLangObjectNull = (item) != (null);
        if (itemSectionAddressTextJavaLangObjectNull) {
          itemSectionAddressText = item.sectionAddressText;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewUtils.setTextIfChanged(this.actionView, itemSectionAddressText);
    }
    // Only invalidateAll sets bit 2, so the listener is attached on the first pass and after each
    // invalidation, not on item changes.
    if ((dirtyFlags & 0x4L) != 0) {
      this.titleView.setOnClickListener(mboundView1);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void setItem(@Nullable ExpandableServiceProviderDetailsEntry item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    requestRebind();
  }

  @Override
  public final void setHandler(@Nullable SummaryStateHolder handler) {
    this.handler = handler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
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
