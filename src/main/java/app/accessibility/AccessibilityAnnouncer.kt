/*
 * Observer that speaks each emitted string as an accessibility announcement from the given
 * activity, and does nothing while accessibility is off.
 */
package app.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Observer
import accessibility.AccessibilityUtils
import com.renletix.obnetec.ui.vaccinations.view.VaccinationsActivity

class AccessibilityAnnouncer(
    private val activity: VaccinationsActivity,
) : Observer<String> {

    override fun onChanged(keepThis: String) {
        val context: Context = activity
        // Announce the text only while accessibility services are enabled
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            val manager =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // A new event is built on every change and receives only this string as its text, so
            // each emission is announced by itself.
            val event = AccessibilityEvent.obtain()
            // TYPE_ANNOUNCEMENT asks screen readers to speak the text without moving focus.
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.text.add(keepThis)
            manager.sendAccessibilityEvent(event)
        }
    }
}
