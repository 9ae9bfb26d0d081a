/*
 * Per-change callback in which every change goes into the velocity tracker. A change that did not
 * turn into an up has its position change consumed and passed to the channel's r as an h_2.b_2.
 * When z is true, the position change first goes through Offset.i with -1.
 */
package t;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.geometry.Offset;

public final class p_2 extends Lambda implements Function1 {
  public final androidx.compose.ui.input.pointer.util.VelocityTracker x;
  public final kotlinx.coroutines.channels.SendChannel<h_2> y;
  public final boolean z;

  public p_2(androidx.compose.ui.input.pointer.util.VelocityTracker tracker, kotlinx.coroutines.channels.SendChannel<? super h_2> channel, boolean reverse) {
    super(1);
    this.x = tracker;
    this.y = (kotlinx.coroutines.channels.SendChannel<h_2>) channel;
    this.z = reverse;
  }
  
  @Override
  public final Object invoke(Object value) {
    androidx.compose.ui.input.pointer.PointerInputChange pointerInputChange = (androidx.compose.ui.input.pointer.PointerInputChange) value;
    Intrinsics.checkNotNullParameter(pointerInputChange, "event");
    // The change is added before the up check, so the tracker also receives the final up change.
    androidx.compose.ui.input.pointer.util.VelocityTrackerKt.addPointerInputChange(this.x, pointerInputChange);
    // A change that changed to up is skipped, with nothing called or sent.
    if (!androidx.compose.ui.input.pointer.PointerEventKt.changedToUpIgnoreConsumed(pointerInputChange)) {
      long l = androidx.compose.ui.input.pointer.PointerEventKt.positionChange(pointerInputChange);
      pointerInputChange.consume();
      // With z false, the raw packed position change is passed as is. The null goes to the ignored
      // marker argument of h_2.b_2.
      this.y.r(new h_2.b_2(this.z ? Offset.i(l, -1.0F) : l, null));
    } 
    return Unit.INSTANCE;
  }
}
