/*
 * One suspending call from an n0_2 scope and a float to a Float.
 */
package t;

import kotlin.coroutines.Continuation;

public interface d0_2 {
  Object a(n0_2 scope, float value, Continuation<? super Float> continuation);
}
