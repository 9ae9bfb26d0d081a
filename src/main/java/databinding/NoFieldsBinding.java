/*
 * Binding base for a layout with no variables and no exposed views, passing zero observable fields
 * to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NoFieldsBinding extends ViewDataBinding {
  public NoFieldsBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
