package pointer.input;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Density;

/**
 * runInScope hands a PointerEventScope to block. The caller supplies the continuation argument.
 */
public interface PointerInputScope extends Density {
    long getUptime();

    <R> Object runInScope(Function2<? super PointerEventScope, ? super kotlin.coroutines.Continuation<? super R>, ? extends Object> block, kotlin.coroutines.Continuation<? super R> continuation);
}
