/*
 * Base binding pairing a title view and a value view with one MenuItem2 item; which fields of the
 * item fill each view is left to the class implementing setItem.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.datos.menu.MenuItem2;

public abstract class SingleValueBinding extends ViewDataBinding {
  public MenuItem2 item;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  public SingleValueBinding(Object _bindingComponent, View _root,
      TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setItem(@Nullable MenuItem2 item);
}
