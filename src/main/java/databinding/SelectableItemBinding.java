/*
 * Base binding for a tappable row: it carries an ExpandableServiceProviderDetailsEntry whose text
 * fills the row and a SummaryStateHolder whose navigator the subclass calls on a tap. Both are
 * plain public fields set through abstract setters.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import serviceprovider.ExpandableServiceProviderDetailsEntry;
import summary.SummaryStateHolder;

public abstract class SelectableItemBinding extends ViewDataBinding {
  public ExpandableServiceProviderDetailsEntry item;

  public SummaryStateHolder handler;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView titleView;

  public SelectableItemBinding(Object _bindingComponent, View _root,
      TextView actionView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.actionView = actionView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable ExpandableServiceProviderDetailsEntry item);

  public abstract void setHandler(@Nullable SummaryStateHolder handler);
}
