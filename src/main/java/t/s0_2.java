/*
 * Reads the State's current x0_2 and returns true when d.b() holds or g holds true. Otherwise the
 * result is true only when f is non-null and f.c() holds.
 */
package t;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import s.l2_2;

public final class s0_2 extends Lambda implements Function0 {
  public final State<x0_2> x;

  public s0_2(State<x0_2> state) {
    super(0);
    this.x = state;
  }
  
  @Override
  public final Object invoke() {
    x0_2 value = this.x.getValue();
    boolean locked = value.d.b();
    boolean result = false;
    if (!locked && !(Boolean) value.g.getValue()) {
      l2_2 animation = value.f;
      // A null f counts as false, so with d.b() and g both false the result stays false.
      if (animation != null ? animation.c() : false) {
        result = true;
      }
    } else {
      result = true;
    }
    return result;
  }
}
