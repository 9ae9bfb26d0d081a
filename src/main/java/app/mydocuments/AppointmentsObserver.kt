/*
 * Opens the future-appointments timeline from the host activity whenever the observed value
 * changes, ignoring its payload.
 */
package app.mydocuments

import androidx.lifecycle.Observer
import app.navigation3.CallbackActivity
import app.timeline2.TimelineFilterType

internal class AppointmentsObserver(private val screen: MyDocumentsFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // Void has no instances, so only null passes this cast.
        o as Void?
        screen.navigationManager.openTimeline(
            screen.activity as CallbackActivity,
            TimelineFilterType.APPOINTMENTS_FUTURE,
            null)
    }
}
