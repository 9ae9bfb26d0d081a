/*
 * Hosts an included message layout and forwards its CommentItem to it. setItem stores the item and
 * sets bit 1; executeBindings passes the item down when bit 1 or the full-rebind bit 2 is set,
 * then runs the child's own pending bindings on every pass. hasPendingBindings and invalidateAll
 * also reach into the child, so the pair acts as one unit.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renletix.obnetec.R;

import app.casework.CommentItem;

public final class MedicineApprovalBindingImpl extends ApprovalMessageBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Four binding slots; the view in slot 0 includes the message layout, and that layout's
    // binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"item_case_medicine_approval_message"}, new int[] {1}, new int[] {R.layout.item_case_medicine_approval_message});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.case_medicine_approval_title, 2);
    sViewsWithIds.put(R.id.title, 3);
  }

  // bit 1: item, bit 2: full rebind
  public long mDirtyFlags = -1L;

  public MedicineApprovalBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MedicineApprovalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ApprovalMessageLayoutBinding) bindings[1]
        );
    if (messageBinding != null) {
      // Registers the included binding as a child of this binding.
      setContainedBinding(messageBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Passes the item on to the included message layout and runs its bindings.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    CommentItem item = this.item;
    // Mask 0x6 tests bit 1 (item) and bit 2 (full rebind); setItem alone leaves 0x2, and 0x2 & 0x6
    // = 2, so the child receives the item.
    if ((dirtyFlags & 0x6L) != 0) {
      this.messageBinding.setItem(item);
    }
    // Sits outside the flag check, so work the child queued by itself is flushed even when this
    // binding has nothing to change.
    ViewDataBinding.executeBindingsOn(messageBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (messageBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidating the child too makes the first pass redraw the whole message rather than only
    // forward the item.
    messageBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setItem(@Nullable CommentItem item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies property listeners with the generated id for the item variable.
    notifyPropertyChanged(17);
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
