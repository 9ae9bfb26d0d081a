/*
 * Shared predicate over a pointer change. It fails on null, then returns true unless the change's
 * h equals the constant c of f1.d0_2.
 */
package t;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class r0_2 extends Lambda implements Function1 {
  public static final r0_2 x = new r0_2();
  
  public r0_2() {
    super(1);
  }
  
  @Override
  public final Object invoke(Object value) {
    androidx.compose.ui.input.pointer.PointerInputChange down = (androidx.compose.ui.input.pointer.PointerInputChange) value;
    Intrinsics.checkNotNullParameter(down, "down");
    int i = down.h;
    return !(i == f1.d0_2.c);
  }
}
