package pointer.input;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Density;

/**
 * runInScope hands a AwaitPointerEventScope to block. The caller supplies the continuation argument.
 */
public interface PointerInputScope extends Density {
    long getUptime();

    <R> Object runInScope(Function2<? super AwaitPointerEventScope, ? super kotlin.coroutines.Continuation<? super R>, ? extends Object> block, kotlin.coroutines.Continuation<? super R> continuation);
}
