/*
 * Turns navigation actions into activity-level effects: a dismiss closes the hosting activity, and
 * a call dials the number the action carries.
 */
package disclaimer

import android.content.Context
import app.common2.AppUtils
import app.navigation.NavigationAction
import app.util.findActivity
import kotlinx.coroutines.flow.FlowCollector

class PhoneCallCollector(
    private val context: Context
) : FlowCollector<NavigationAction> {
    override suspend fun emit(value: NavigationAction) {
        if (value is NavigationAction.DismissAction) {
            context.findActivity()?.finish()
        } else if (value is NavigationAction.CallAction) {
            val phoneNumber = value.phoneNumber
            // With no activity behind the context, the call is skipped. Action types other than
            // these two are ignored.
            context.findActivity()?.let {
                AppUtils.dialPhone(it, phoneNumber)
            }
        }
    }
}
