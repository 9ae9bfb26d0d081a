/*
 * Declares what a message row layout exposes: one ConstraintLayout container and seven text views,
 * each fixed at construction, plus the CommentItem it shows. The views are matched to parameters
 * by position only, so swapping two arguments of the same type would put text in the wrong view;
 * data enters through the abstract setItem.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.casework.CommentItem;

public abstract class ApprovalMessageLayoutBinding extends ViewDataBinding {
  /**
   * Item last given to setItem; MedicineApprovalBindingImpl passes its own item to setItem
   * whenever its item or a full rebind is pending.
   */
  public CommentItem item;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  public ApprovalMessageLayoutBinding(Object _bindingComponent, View _root,
      TextView amountView, TextView dateView, TextView labelView, TextView noteView,
      TextView statusView, ConstraintLayout container, TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, 0);
    this.amountView = amountView;
    this.dateView = dateView;
    this.labelView = labelView;
    this.noteView = noteView;
    this.statusView = statusView;
    this.container = container;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setItem(@Nullable CommentItem item);
}
