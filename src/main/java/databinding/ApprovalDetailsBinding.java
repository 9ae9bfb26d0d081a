/*
 * Declares the bound views and the details variable for a layout whose concrete subclass copies a
 * ServiceRequestFormItem's text fields into four text views. The views arrive through the
 * constructor and cannot be reassigned, and callers hand data in through setDetails, which the
 * subclass implements.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.casework.ServiceRequestFormItem;

public abstract class ApprovalDetailsBinding extends MessageItemBinding {
  /**
   * Holds the item last passed to setDetails by the implementing subclass; a null value leaves all
   * four views bound to null text.
   */
  public ServiceRequestFormItem details;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  public ApprovalDetailsBinding(Object _bindingComponent, View _root,
      TextView detailView, TextView footerView, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.detailView = detailView;
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setDetails(@Nullable ServiceRequestFormItem details);
}
