/*
 * Callback taking a string and a Kotlin continuation for asynchronous completion.
 */
package semantics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AsyncAction {
    Object run(String value, Continuation<? super Unit> continuation);
}
