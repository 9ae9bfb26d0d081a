/*
 * Singleton k0_2 that turns a pointer event into a packed long. It folds every change of the event
 * through Offset.h, starting from a zero offset. It then passes the total, together with the
 * negated toPx result for 64 under the given density, to Offset.i.
 */
package t;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.geometry.Offset;

public final class a_2 implements k0_2 {
  public static final a_2 a = new a_2();

  @Override
  public final long a(Density $this$calculateMouseWheelScroll, androidx.compose.ui.input.pointer.PointerEvent event) {
    Intrinsics.checkNotNullParameter($this$calculateMouseWheelScroll, "$this$calculateMouseWheelScroll");
    List<androidx.compose.ui.input.pointer.PointerInputChange> changes = event.getChanges();
    long zero = compose.ValueClassCalls.OFFSET_ZERO;
    Offset sum = new Offset(zero);
    // This is an indexed loop over the list; with no changes, the total stays the zero offset.
    for (int i = 0, size = changes.size(); i < size; i++) {
      androidx.compose.ui.input.pointer.PointerInputChange change = changes.get(i);
      sum = new Offset(Offset.h(sum.a, change.i));
    } 
    long total = sum.a;
    Dp.Companion unusedCompanion = Dp.Companion;
    return Offset.i(total, -compose.ValueClassCalls.toPx($this$calculateMouseWheelScroll, 64));
  }
}
