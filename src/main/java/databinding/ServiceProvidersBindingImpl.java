/*
 * Feeds a title view model into an included title layout; the list, button and container are
 * exposed but not bound here. setViewModel stores the model, sets bit 1 and requests a rebind.
 * executeBindings copies five values from the model into the included binding when bit 1 or the
 * full-rebind bit 2 is set, then flushes that child. invalidateAll and hasPendingBindings cover
 * the child too.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;
import serviceprovider.ServiceProviderDetailsTitleEntry;

public final class ServiceProvidersBindingImpl extends ServiceProvidersBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots; the ConstraintLayout in slot 1 includes the title layout, and that layout's
    // binding is placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, new String[] {"view_service_provider_title"}, new int[] {2}, new int[] {R.layout.view_service_provider_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.service_providers_view_3, 3);
    sViewsWithIds.put(R.id.container_2, 4);
    sViewsWithIds.put(R.id.service_providers_view_5, 5);
    sViewsWithIds.put(R.id.providers_list, 6);
    sViewsWithIds.put(R.id.action_button, 7);
  }

  // bit 1: viewModel, bit 2: full rebind
  public long mDirtyFlags = -1L;

  public ServiceProvidersBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ServiceProvidersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (Button) bindings[7]
        , (LinearLayout) bindings[4]
        , (ImageDetailsBinding) bindings[2]
        , (RecyclerView) bindings[6]
        );
    // Registers the included title binding as a child of this binding.
    if (titleBinding != null) {
      setContainedBinding(titleBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Passes the view model's title data on to the included title layout and runs its bindings.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ServiceProviderDetailsTitleEntry viewModel = this.viewModel;
    Drawable viewModelIcDoctor = null;
    String viewModelProviderIcContentDesc = null;
    String viewModelTitle = null;
    String viewModelSubtitle = null;
    String viewModelSubtitleExpanded = null;
    // Mask 0x6 tests bit 1 (view model) or bit 2 (full rebind). With a null view model all five
    // locals stay null and null is passed to all five child setters.
    if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
      viewModelSubtitleExpanded = viewModel.subtitleExpanded;
      viewModelSubtitle = viewModel.subtitle;
      viewModelTitle = viewModel.title;
      viewModelProviderIcContentDesc = viewModel.providerIcContentDesc;
      viewModelIcDoctor = viewModel.icDoctor;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.titleBinding.setIcon(viewModelIcDoctor);
      this.titleBinding.setDescription(viewModelProviderIcContentDesc);
      // The model's title goes to the child's subtitle and the model's subtitle to the child's
      // label, so the names on the two sides do not line up.
      this.titleBinding.setSubtitle(viewModelTitle);
      this.titleBinding.setLabel(viewModelSubtitle);
      this.titleBinding.setCaption(viewModelSubtitleExpanded);
    }
    // Called on every pass, whatever the flags held; executePendingBindings here would rebind every frame.
    executeBindingsOn(titleBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidating the child as well makes the first pass redraw the whole title block.
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable ServiceProviderDetailsTitleEntry viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies property listeners with the generated id for the view model.
    notifyPropertyChanged(32);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic variable ids are not handled; the model has to come through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
