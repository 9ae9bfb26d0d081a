/*
 * Continuation object for one suspended call, holding a pointer-event scope in x and the resume
 * result in y. invokeSuspend adds the sign bit to z and re-enters o0_2.a with a null first
 * argument and this object.
 */
package t;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.gestures.ScrollableKt", f = "Scrollable.kt", l = {313}, m = "awaitScrollEvent")
public final class p0_2 extends ContinuationImpl {
  public androidx.compose.ui.input.pointer.AwaitPointerEventScope x;

  public Object y;

  public int z;

  public p0_2(Continuation<? super p0_2> continuation) {
    super((Continuation) continuation);
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.y = result;
    this.z |= Integer.MIN_VALUE;
    return o0_2.a(null, this);
  }
}
