/*
 * Shared predicate that accepts every non-null pointer change; a null argument fails the parameter
 * check rather than returning false.
 */
package t;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class s_2 extends Lambda implements Function1 {
  public static final s_2 x = new s_2();
  
  public s_2() {
    super(1);
  }
  
  @Override
  public final Object invoke(Object value) {
    Intrinsics.checkNotNullParameter((androidx.compose.ui.input.pointer.PointerInputChange) value, "it");
    return Boolean.TRUE;
  }
}
