/*
 * Runs a block under a time limit by scheduling a timer on a TimeoutCoroutine, starting the block
 * in the caller's frame, and turning the outcome into a value, a suspension marker or a thrown
 * exception; withTimeoutOrNull maps its own timeout to null.
 */
package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposeOnCompletion
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.TimeoutCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.unboxState

fun <U, T : U> runTimeoutCoroutine(
    coroutine: TimeoutCoroutine<U, T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    val timer = coroutine.uCont.context.delay
    // Schedules the coroutine to run after coroutine.time on the context's Delay, and the handle
    // is disposed when the coroutine completes.
    val disposable = timer.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    coroutine.invokeOnCompletion(DisposeOnCompletion(disposable))
    val result = try {
        // Runs the block on the current thread without dispatch, and a synchronous throw becomes
        // an unhandled failure state.
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e, handled = false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // COMPLETING_WAITING_CHILDREN means children are still running; the caller is resumed later through its
    // continuation.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // Only a timeout raised by this very coroutine is swallowed here
        if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
            throw cause
        }
        // When the only failure is this coroutine's own timeout, an exception from the block is
        // rethrown in its place, and a value the block returned is kept.
        if (result is CompletedExceptionally) {
            throw result.cause
        }
        return result
    }
    return state.unboxState()
}

suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A limit of zero or less returns null without running the block.
    if (timeMillis <= 0L) return null
    // Kept so that the catch can tell this call's timeout apart from a timeout raised by another
    // coroutine.
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    return try {
        suspendCoroutineUninterceptedOrReturn { cont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T?>(timeMillis, cont)
            coroutine = timeoutCoroutine
            runTimeoutCoroutine(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // The timeout of this call yields null, any other timeout propagates
        if (e.coroutine === coroutine) {
            null
        } else {
            throw e
        }
    }
}
