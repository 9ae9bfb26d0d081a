/*
 * Writes the first name of a FamilyMember into a single title view. setItem stores the item, sets
 * bit 0 and requests a rebind; executeBindings takes and clears the flags under the lock and, if
 * bit 0 or the full-rebind bit 1 is set, passes the name, or null when the item is null, to the
 * view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renletix.obnetec.R;

import app.family4.FamilyMember;
import app.textutil.TextViewUtils;

public final class LinearTextItemBindingImpl extends LinearTextItemBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 4 hold views located by id only; slot 0 is the container and slot 1 the title.
    sViewsWithIds.put(R.id.linearText, 2);
    sViewsWithIds.put(R.id.linearText2, 3);
    sViewsWithIds.put(R.id.verticalDivider, 4);
  }

  // bit 0: item, bit 1: full rebind
  public long mDirtyFlags = -1L;

  public LinearTextItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LinearTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.container.setTag(null);
    this.titleView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets bit 1 so the first pass writes the title even if setItem is never called.
    invalidateAll();
  }

  /**
   * Pushes the changed variables into the views.
   */
  @Override
  public final void executeBindings() {
    boolean itemFirstNameJavaLangObjectNull = false;
    String itemFirstName = null;

    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    FamilyMember item = this.item;
    // For example, flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the name is read and
    // written just as after setItem.
    if ((dirtyFlags & 0x3L) != 0) {
        itemFirstNameJavaLangObjectNull = (item) != (null);
        if (itemFirstNameJavaLangObjectNull) {
          itemFirstName = item.firstName;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewUtils.setTextIfChanged(this.titleView, itemFirstName);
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
      // Replaces the flags with bit 1, which on its own covers the one view this binding writes.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setItem(@Nullable FamilyMember item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners with this variable's generated id before the rebind is queued.
    notifyPropertyChanged(9);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Item fields are not observed; a change to firstName on the same object shows only after
        // setItem or invalidateAll is called again.
        return false;
    }
}
