/*
 * Base binding for a provider list screen: an action button, a linear container, a recycler view
 * and an included title binding, all fixed at construction, plus a
 * ServiceProviderDetailsTitleEntry view model whose title data the subclass forwards into the
 * included binding. The super call reserves one observable local field slot.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import serviceprovider.ServiceProviderDetailsTitleEntry;

public abstract class ServiceProvidersBinding extends ViewDataBinding {
  public ServiceProviderDetailsTitleEntry viewModel;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageDetailsBinding titleBinding;

  @NonNull
  public final RecyclerView providersList;

  public ServiceProvidersBinding(Object _bindingComponent, View _root,
      Button actionButton, LinearLayout container, ImageDetailsBinding titleBinding,
      RecyclerView providersList) {
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
    this.container = container;
    this.titleBinding = titleBinding;
    this.providersList = providersList;
  }

  public abstract void setViewModel(@Nullable ServiceProviderDetailsTitleEntry viewModel);
}
