/*
 * Declares three constants, with ordinals 0 to 2 in the order listed.
 */
package coroutines;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;
}
