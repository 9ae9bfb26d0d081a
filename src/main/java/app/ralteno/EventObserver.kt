package app.ralteno

import androidx.lifecycle.Observer

/**
 * Observer of a one-shot event: a null value means "no event" (a reset), any other value is handed on.
 */
abstract class EventObserver<T : Any> : Observer<T?> {
    override fun onChanged(value: T?) {
        if (value != null) {
            onEventUnhandledContent(value)
        }
    }

    abstract fun onEventUnhandledContent(value: T)
}
