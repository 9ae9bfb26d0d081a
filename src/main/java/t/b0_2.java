/*
 * One-argument function that unboxes a Number to float, forwards it to the function the State
 * holds at call time, and returns Unit.
 */
package t;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class b0_2 extends Lambda implements Function1 {
  public final State<Function1<Float, Unit>> x;

  public b0_2(State<? extends Function1<? super Float, Unit>> state) {
    super(1);
    this.x = (State<Function1<Float, Unit>>) (State) state;
  }
  
  @Override
  public final Object invoke(Object value) {
    float f = ((Number) value).floatValue();
    // The State is read at each call, so a new function placed in it takes effect without a new
    // wrapper.
    this.x.getValue().invoke(f);
    return Unit.INSTANCE;
  }
}
