/*
 * Two-argument callback that records a pointer change in a velocity tracker and consumes it. It
 * stores the given offset's packed value in a shared LongRef and returns Unit.
 */
package t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import androidx.compose.ui.geometry.Offset;

public final class o_2 extends Lambda implements Function2 {
  public final androidx.compose.ui.input.pointer.util.VelocityTracker x;
  public final Ref.LongRef y;

  public o_2(androidx.compose.ui.input.pointer.util.VelocityTracker tracker, Ref.LongRef offsetRef) {
    super(2);
    this.x = tracker;
    this.y = offsetRef;
  }
  
  @Override
  public final Object invoke(Object change, Object offset) {
    androidx.compose.ui.input.pointer.PointerInputChange pointerInputChange = (androidx.compose.ui.input.pointer.PointerInputChange) change;
    // The offset is unpacked before the change is null-checked, so a null offset fails first, with
    // a NullPointerException.
    long l = ((Offset) offset).getPackedValue();
    Intrinsics.checkNotNullParameter(pointerInputChange, "event");
    androidx.compose.ui.input.pointer.util.VelocityTrackerKt.addPointerInputChange(this.x, pointerInputChange);
    pointerInputChange.consume();
    // Each call overwrites the ref, so after several calls it holds only the last offset.
    this.y.element = l;
    return Unit.INSTANCE;
  }
}
