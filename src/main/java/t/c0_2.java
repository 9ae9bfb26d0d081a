/*
 * Declares one suspending call that runs a block with an m_2 receiver under a given
 * MutatePriority.
 */
package t;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.MutatePriority;

public interface c0_2 {
  Object a(MutatePriority priority, Function2<? super m_2, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super Unit> continuation);
}
