/*
 * Zero-argument function that returns, boxed, the boolean fixed at construction on every call.
 */
package t;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class t_2 extends Lambda implements Function0 {
  public final boolean x;

  public t_2(boolean value) {
    super(0);
    this.x = value;
  }
  
  @Override
  public final Object invoke() {
    return this.x;
  }
}
