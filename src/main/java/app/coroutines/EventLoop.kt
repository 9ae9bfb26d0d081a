/*
 * Base dispatcher that queues unconfined tasks in FIFO order, runs one task per processNextEvent
 * call, and calls shutdown when its use count drops to zero or below after a regular use.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask
import kotlin.collections.ArrayDeque

abstract class EventLoop : CoroutineDispatcher() {
    @JvmField
    var useCount: Long = 0L
    @JvmField
    var shared = false
    @JvmField
    var queue: ArrayDeque<DispatchedTask<*>>? = null
    val isUnconfined: Boolean
        get() = useCount >= delta(true)
    open val nextTime: Long
        get() = if (queue.isNullOrEmpty()) Long.MAX_VALUE else 0L
    fun delta(unconfined: Boolean): Long = if (unconfined) 0x100000000L else 1L

    fun dispatchUnconfined(task: DispatchedTask<*>) {
        queue = (queue ?: ArrayDeque()).apply { addLast(task) }
    }
    fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
        if (!unconfined) shared = true
    }
    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
        if (useCount > 0) return
        if (shared) shutdown()
    }

    fun processNextEvent(): Boolean {
        // Returns false without running anything when no queue was created or the queue is empty.
        val task = queue?.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    open fun shutdown() {}
}
