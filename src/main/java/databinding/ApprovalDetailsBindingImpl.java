/*
 * Binds one ServiceRequestFormItem to four text views. setDetails stores the item, sets bit 0 and
 * asks the framework for a rebind; executeBindings later reads the flags and copies code, hint,
 * note and name into the detail, footer, subtitle and title views. The dirty word is shared
 * between the setter and the binding pass, so every read or write of it happens under the object's
 * lock. The constructor ends with invalidateAll, so the first pass writes all four views even
 * before any item is set.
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

import app.casework.ServiceRequestFormItem;
import app.textutil.TextViewUtils;

public final class ApprovalDetailsBindingImpl extends ApprovalDetailsBinding {
  /**
   * Maps layout ids of views that carry no binding expression to slots 5 to 19 of the bindings
   * array; the root and the four bound views fill slots 0 to 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.separatorLine, 5);
    sViewsWithIds.put(R.id.detailTitle, 6);
    sViewsWithIds.put(R.id.dateTitle, 7);
    sViewsWithIds.put(R.id.dayTitle, 8);
    sViewsWithIds.put(R.id.day, 9);
    sViewsWithIds.put(R.id.dateHolder, 10);
    sViewsWithIds.put(R.id.amountTitle, 11);
    sViewsWithIds.put(R.id.amount, 12);
    sViewsWithIds.put(R.id.detailsContainer, 13);
    sViewsWithIds.put(R.id.statusTitle, 14);
    sViewsWithIds.put(R.id.status, 15);
    sViewsWithIds.put(R.id.referenceTitle, 16);
    sViewsWithIds.put(R.id.ref, 17);
    sViewsWithIds.put(R.id.btnBack, 18);
    sViewsWithIds.put(R.id.btnEdit, 19);
  }

  // bit 0: details, bit 1: full rebind
  public long mDirtyFlags = -1L;

  public ApprovalDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns 20 slots, one per indexed view, which the
    // private constructor then casts to their types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private ApprovalDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // The tags that let mapping locate these views are cleared once the views are held in fields.
    this.detailView.setTag(null);
    this.footerView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the library's dataBinding tag so it can be looked up
    // from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Pushes the changed variables into the views.
   */
  @Override
  public final void executeBindings() {
    boolean detailsHintJavaLangObjectNull = false;
    String detailsCode = null;
    String detailsNote = null;
    String detailsHint = null;
    String detailsName = null;

    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read once after the flags are taken, so one pass uses a single item; a setDetails call
    // arriving meanwhile sets bit 0 again for the next pass.
    ServiceRequestFormItem details = this.details;
    // Mask 0x3 covers bit 0 (details changed) and bit 1 (full rebind). After setDetails alone the
    // flags are 0x1, and 0x1 & 0x3 = 1, so the fields are read; with a null item the four strings
    // stay null and null goes to every view.
    if ((dirtyFlags & 0x3L) != 0) {
        detailsHintJavaLangObjectNull = (details) != (null);
        if (detailsHintJavaLangObjectNull) {
          detailsCode = details.code;
          detailsNote = details.note;
          detailsHint = details.hint;
          detailsName = details.name;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewUtils.setTextIfChanged(this.detailView, detailsCode);
      TextViewUtils.setTextIfChanged(this.footerView, detailsHint);
      TextViewUtils.setTextIfChanged(this.subtitleView, detailsNote);
      TextViewUtils.setTextIfChanged(this.titleView, detailsName);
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
      // Assigns rather than ORs, because bit 1 alone already makes executeBindings rewrite every
      // view, so a pending bit 0 adds nothing.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setDetails(@Nullable ServiceRequestFormItem details) {
    this.details = details;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners of the change using this variable's generated id.
    notifyPropertyChanged(34);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every generic variable id as unhandled; the item has to come through setDetails.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the item are not observed, so editing them does not refresh the views
        // until setDetails or invalidateAll is called again.
        return false;
    }
}
