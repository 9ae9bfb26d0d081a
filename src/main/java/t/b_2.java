/*
 * On invocation, ignores the cause, calls n on the awaiter vector of x with the awaiter y, and
 * returns Unit.
 */
package t;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class b_2 extends Lambda implements Function1 {
  public final c_2 x;
  public final d_2.a_2 y;

  public b_2(c_2 list, d_2.a_2 awaiter) {
    super(1);
    this.x = list;
    this.y = awaiter;
  }
  
  @Override
  public final Object invoke(Object cause) {
    this.x.a.n(this.y);
    return Unit.INSTANCE;
  }
}
