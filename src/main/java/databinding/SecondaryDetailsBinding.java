/*
 * Base for a two-line layout: two string variables, firstText and secondText, each with an
 * abstract setter, plus the two text views they feed; the concrete subclass decides when each view
 * is rewritten.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SecondaryDetailsBinding extends ViewDataBinding {
  public String firstText;

  public String secondText;

  @NonNull
  public final TextView firstView;

  @NonNull
  public final TextView secondView;

  public SecondaryDetailsBinding(Object _bindingComponent, View _root,
      TextView firstView, TextView secondView) {
    super(_bindingComponent, _root, 0);
    this.firstView = firstView;
    this.secondView = secondView;
  }

  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setSecondText(@Nullable String secondText);
}
