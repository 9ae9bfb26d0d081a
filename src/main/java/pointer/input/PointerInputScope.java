package pointer.input;

import dg0.p_2;

/**
 * runInScope hands a PointerEventScope to block. The caller supplies the continuation argument.
 */
public interface PointerInputScope extends e2.c_2 {
    long getUptime();

    <R> Object runInScope(p_2<? super PointerEventScope, ? super vf0.d_2<? super R>, ? extends Object> block, vf0.d_2<? super R> continuation);
}
