package coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")
@JvmField
val countAll: (Any?, CoroutineContext.Element) -> Any? = CountAllElements
@JvmField
val findElement: (Any?, CoroutineContext.Element) -> Any? = FindElement
@JvmField
val restoreElements: (ThreadStateHolder, CoroutineContext.Element) -> ThreadStateHolder = CollectElements
/**
 * oldState must be the value returned by updateThreadContext for the same context.
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadStateHolder) {
        // Values are put back in reverse order, so the last element applied is the first restored.
        for (index in oldState.references.indices.reversed()) {
            // Every slot is filled here because the holder was sized by the same count that
            // CollectElements fills.
            val element = oldState.references[index]!!
            element.m0(oldState.values[index])
        }
    } else {
        (context.fold(null, findElement) as ThreadContextElement<Any?>).m0(oldState)
    }
}

fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    // A null argument means the elements are counted again; callers may pass a count they computed
    // earlier to skip that fold.
    val count = countOrElement ?: threadContextCount(context)
    return when {
        count == 0 -> NO_THREAD_ELEMENTS
        count is Int -> context.fold(ThreadStateHolder(context, count), restoreElements)
        else -> (count as ThreadContextElement<Any?>).D(context)
    }
}

fun threadContextCount(context: CoroutineContext): Any = context.fold(0, countAll)!!

// Yields the element itself when it is the only thread context element, otherwise the element count.
private object CountAllElements : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        var count = (countOrElement as? Int) ?: 1
        return if (element is ThreadContextElement<*>)
            if (count == 0) element else count + 1
        else countOrElement
    }
}

private object FindElement : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(found: Any?, element: CoroutineContext.Element): Any? {
        return found ?: if (element is ThreadContextElement<*>) element else null
    }
}

private object CollectElements : (ThreadStateHolder, CoroutineContext.Element) -> ThreadStateHolder {
    override fun invoke(state: ThreadStateHolder, element: CoroutineContext.Element): ThreadStateHolder {
        if (element is ThreadContextElement<*>) {
            // The previous value is stored at the same index as its element, so restore can pair
            // them up.
            val oldValue = element.D(state.context)
            state.values[state.index] = oldValue
            state.references[state.index] = element as ThreadContextElement<Any?>
            state.index++
        }
        return state
    }
}
