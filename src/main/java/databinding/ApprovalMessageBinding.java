/*
 * Base for a layout that wraps an included message layout, holding the CommentItem and the
 * included ApprovalMessageLayoutBinding so a subclass can forward the item into it.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.casework.CommentItem;

public abstract class ApprovalMessageBinding extends ViewDataBinding {
  public CommentItem item;

  @NonNull
  public final ApprovalMessageLayoutBinding messageBinding;

  public ApprovalMessageBinding(Object _bindingComponent, View _root,
      ApprovalMessageLayoutBinding messageBinding) {
    // The third argument reserves one observable local field slot in ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.messageBinding = messageBinding;
  }

  public abstract void setItem(@Nullable CommentItem item);
}
