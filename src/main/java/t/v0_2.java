/*
 * Three boolean checks, a float mapping e, and a suspending c that runs an n0_2 block under a
 * MutatePriority.
 */
package t;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.MutatePriority;

public interface v0_2 {
  boolean a();
  
  boolean b();
  
  Object c(MutatePriority priority, Function2<? super n0_2, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super Unit> continuation);
  
  boolean d();
  
  float e(float delta);
}
