/*
 * Continuation object for one suspended call. x keeps a pointer-event scope and y the latest
 * resume result.
 */
package t;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.gestures.TapGestureDetectorKt", f = "TapGestureDetector.kt", l = {195}, m = "consumeUntilUp")
public final class a1_2 extends ContinuationImpl {
    public androidx.compose.ui.input.pointer.AwaitPointerEventScope x;
    public Object y;
    public int z;

    public a1_2(Continuation<? super a1_2> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.y = result;
        // z keeps its lower bits and gains the sign bit before this object is passed back to
        // y0_2.a with a null first argument.
        this.z |= Integer.MIN_VALUE;
        return y0_2.a(null, this);
    }
}
