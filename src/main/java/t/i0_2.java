package t;

import kotlin.coroutines.Continuation;

/**
 * Extends e2.c_2. H suspends and then resolves to a Boolean.
 */
public interface i0_2 extends e2.c_2 {
  Object H(Continuation<? super Boolean> continuation);
}
