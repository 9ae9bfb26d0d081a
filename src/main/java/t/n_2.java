/*
 * Continuation object for one suspended call. invokeSuspend stores the resume result in H, adds
 * the sign bit to I, and re-enters a0_2.a with five null arguments and this object. The remaining
 * fields are not touched in this class.
 */
package t;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.gestures.DraggableKt", f = "Draggable.kt", l = {316, 325, 478, 528}, m = "awaitDownAndSlop")
public final class n_2 extends ContinuationImpl {
  public Object A;

  public Serializable B;

  public androidx.compose.ui.input.pointer.PointerInputChange C;

  public int D;

  public float E;

  public float F;

  public float G;

  public Object H;

  public int I;

  public Object x;

  public Object y;

  public Object z;

  public n_2(Continuation<? super n_2> continuation) {
    super((Continuation) continuation);
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.H = result;
    this.I |= Integer.MIN_VALUE;
    return a0_2.a(null, null, null, null, null, this);
  }
}
