/*
 * Shows two independent strings in two text views and tracks each with its own dirty bit, so a
 * pass rewrites only the view whose text changed. The setters store the value, set their bit and
 * request a rebind; executeBindings takes and clears the flags under the lock, then tests one mask
 * per view.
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

import app.textutil.TextViewUtils;

public final class SecondaryDetailsBindingImpl extends SecondaryDetailsBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.secondaryContainer, 3);
  }

  // bit 0: secondText, bit 1: firstText, bit 2: full rebind
  public long mDirtyFlags = -1L;

  public SecondaryDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SecondaryDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed as firstView and slot 1 as secondView, so the field order does not follow
    // the slot order.
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.firstView.setTag(null);
    this.secondView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Pushes the changed variables into the views.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String secondTextUtils = secondText;
    String firstTextUtils = firstText;
    // Mask 0x6 is firstText (bit 1) or full rebind (bit 2). After setSecondText alone the flags
    // are 0x1: 0x1 & 0x6 = 0 skips this view, while 0x1 & 0x5 = 1 below rewrites the second view.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewUtils.setTextIfChanged(this.firstView, firstTextUtils);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewUtils.setTextIfChanged(this.secondView, secondTextUtils);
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
      // Bit 2 is in both masks, so this single bit makes the next pass write both views.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void setFirstText(@Nullable String firstText) {
    this.firstText = firstText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    requestRebind();
  }

  @Override
  public final void setSecondText(@Nullable String secondText) {
    this.secondText = secondText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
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
