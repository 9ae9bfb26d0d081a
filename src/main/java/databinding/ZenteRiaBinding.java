/*
 * Ties four included layouts into one screen and has no variables of its own. Two instances of one
 * included layout come back as ActionButtonBinding and two of another as ActionLayoutBinding.
 * executeBindings clears its flag and flushes each child in a fixed order, hasPendingBindings asks
 * each child, and invalidateAll marks every child. This binding passes no data to the children, so
 * values are set on them directly.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renletix.obnetec.R;

public final class ZenteRiaBinding extends ServiceDetailsBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // Fourteen slots; the view in slot 1 includes four layouts, filling slots 2 and 3 with one
    // layout's bindings and slots 4 and 5 with the other's.
    sIncludes.setIncludes(1, new String[] {"view_baby_registration_summary_insurance", "view_baby_registration_summary_insurance", "view_baby_registration_secondary_details", "view_baby_registration_secondary_details"}, new int[] {2, 3, 4, 5}, new int[] {R.layout.view_baby_registration_summary_insurance, R.layout.view_baby_registration_summary_insurance, R.layout.view_baby_registration_secondary_details, R.layout.view_baby_registration_secondary_details});
    sViewsWithIds = new SparseIntArray();
    // Slots 6 to 13 hold views found by id, among them the three toggles, the skip button and the
    // image view that go to the base class.
    sViewsWithIds.put(R.id.zente_ria_icon, 6);
    sViewsWithIds.put(R.id.toggleUnknown, 7);
    sViewsWithIds.put(R.id.toggleFemale, 8);
    sViewsWithIds.put(R.id.toggleMale, 9);
    sViewsWithIds.put(R.id.skip, 10);
    sViewsWithIds.put(R.id.container, 11);
    sViewsWithIds.put(R.id.backToSelection, 12);
    sViewsWithIds.put(R.id.zente_ria_view_13, 13);
  }

  // bit 4 requests a full rebind; the included bindings track their own changes
  public long mDirtyFlags = -1L;

  public ZenteRiaBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ZenteRiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are matched to the base constructor by position, so slot 3 comes before slot 2 and
    // slot 5 before slot 4; reordering them would attach the wrong included binding to each field.
    super(bindingComponent, root
        , (Button) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (ActionButtonBinding) bindings[3]
        , (ActionLayoutBinding) bindings[5]
        , (ActionButtonBinding) bindings[2]
        , (ActionLayoutBinding) bindings[4]
        , (ImageView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        );
    // Each non-null included binding is registered as a child of this binding.
    if (primaryAction != null) {
      setContainedBinding(primaryAction);
    }
    if (primaryActionLayout != null) {
      setContainedBinding(primaryActionLayout);
    }
    if (secondaryAction != null) {
      setContainedBinding(secondaryAction);
    }
    if (secondaryActionLayout != null) {
      setContainedBinding(secondaryActionLayout);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Clears the dirty flags and runs the pending work of the included bindings.
   */
  @Override
  public final void executeBindings() {
    // No flags are read because there are no variables to test; clearing them ends this binding's
    // own part of hasPendingBindings.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // Each child is flushed on every pass, and the child's own flags decide what it rewrites.
    executeBindingsOn(secondaryAction);
    executeBindingsOn(primaryAction);
    executeBindingsOn(secondaryActionLayout);
    executeBindingsOn(primaryActionLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Returns at the first child that still has work queued.
    if (secondaryAction.hasPendingBindings()) {
        return true;
    }
    if (primaryAction.hasPendingBindings()) {
        return true;
    }
    if (secondaryActionLayout.hasPendingBindings()) {
        return true;
    }
    if (primaryActionLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 4 alone marks this binding pending; the four calls below make each child rewrite all
      // of its views on the next pass.
      mDirtyFlags = 0x10L;
    }
    secondaryAction.invalidateAll();
    primaryAction.invalidateAll();
    secondaryActionLayout.invalidateAll();
    primaryActionLayout.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
