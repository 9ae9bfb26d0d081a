/*
 * Declares seven plain variables, five strings and two flags, along with six text views named only
 * by position, for a details panel. Every variable has an abstract setter for a subclass to
 * implement, and the public fields hold the current values, the booleans false and the strings
 * null until set. The zero passed to the super constructor means no observable fields are tracked.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentDetailsBinding extends ViewDataBinding {
  public String subtitle;

  public boolean expanded;

  public String amount;

  public String date;

  public String status;

  public boolean editable;

  public String reference;

  @NonNull
  public final TextView fifthView;

  @NonNull
  public final TextView firstView;

  @NonNull
  public final TextView fourthView;

  @NonNull
  public final TextView secondView;

  @NonNull
  public final TextView sixthView;

  @NonNull
  public final TextView thirdView;

  /**
   * The six views are matched by position only, so this parameter order must match the order in
   * which the concrete binding passes them.
   */
  public ContentDetailsBinding(Object _bindingComponent, View _root,
      TextView fifthView, TextView firstView, TextView fourthView, TextView secondView,
      TextView sixthView, TextView thirdView) {
    super(_bindingComponent, _root, 0);
    this.fifthView = fifthView;
    this.firstView = firstView;
    this.fourthView = fourthView;
    this.secondView = secondView;
    this.sixthView = sixthView;
    this.thirdView = thirdView;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setExpanded(boolean expanded);

  public abstract void setAmount(@Nullable String amount);

  public abstract void setDate(@Nullable String date);

  public abstract void setStatus(@Nullable String status);

  public abstract void setEditable(boolean editable);

  public abstract void setReference(@Nullable String reference);
}
