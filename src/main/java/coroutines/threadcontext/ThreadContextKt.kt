/*
 * Sets up and tears down coroutine thread context around a resumption. The caller passes the
 * result of updateThreadContext back into restoreThreadContext. These helpers fold over the
 * context to count ThreadContextElements and find or collect them. No elements gives a marker that
 * makes restore do nothing. One element is updated directly. Several go through a ThreadState that
 * records each old value by slot.
 */
package coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.ThreadState

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")
@JvmField
val countAll: (Any?, CoroutineContext.Element) -> Any? = CountAllElements
@JvmField
val findElement: (Any?, CoroutineContext.Element) -> Any? = FindElement
@JvmField
val restoreElements: (ThreadState, CoroutineContext.Element) -> ThreadState = CollectElements
/**
 * Undoes elements in the reverse of their update order, so the last one applied is restored first.
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        for (index in oldState.elements.indices.reversed()) {
            val element = oldState.elements[index]!!
            element.restoreThreadContext(context, oldState.values[index])
        }
    } else {
        (context.fold(null, findElement) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

/**
 * countOrElement may be a precomputed count or element; if null it is recomputed. With 0 the
 * marker is returned; with an Int, every element is updated into a ThreadState of that size;
 * otherwise the lone element is updated and its old value returned.
 */
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    val count = countOrElement ?: threadContextCount(context)
    return when {
        count == 0 -> NO_THREAD_ELEMENTS
        count is Int -> context.fold(ThreadState(context, count), restoreElements)
        else -> (count as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

fun threadContextCount(context: CoroutineContext): Any = context.fold(0, countAll)!!

// Yields the element itself when it is the only thread context element, otherwise the element count.
private object CountAllElements : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        // Trace from 0: the first element returns itself; the second sees a non-Int, uses 1 and
        // returns 2; a third returns 3.
        var count = (countOrElement as? Int) ?: 1
        return if (element is ThreadContextElement<*>)
            if (count == 0) element else count + 1
        else countOrElement
    }
}

private object FindElement : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(found: Any?, element: CoroutineContext.Element): Any? {
        // Keeps the first match, so later elements in fold order are ignored.
        return found ?: if (element is ThreadContextElement<*>) element else null
    }
}

private object CollectElements : (ThreadState, CoroutineContext.Element) -> ThreadState {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            // Slot i pairs each element with its old value for the reverse restore.
            state.values[state.i] = oldValue
            state.elements[state.i] = element as ThreadContextElement<Any?>
            state.i++
        }
        return state
    }
}
