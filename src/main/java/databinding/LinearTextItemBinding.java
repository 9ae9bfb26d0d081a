/*
 * Base binding for a row that shows a FamilyMember inside a LinearLayout with one title text view;
 * the concrete subclass implements setItem and writes the member's first name into titleView.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.family4.FamilyMember;

public abstract class LinearTextItemBinding extends ViewDataBinding {
  public FamilyMember item;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  public LinearTextItemBinding(Object _bindingComponent, View _root,
      LinearLayout container, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable FamilyMember item);
}
