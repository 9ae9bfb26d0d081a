/*
 * Turns each navigation state from a flow into a screen change for the bridge activity. Depending
 * on the state, it starts another activity, opens a URL, or does neither. Every branch then
 * finishes the bridge activity, so any state closes the bridge screen.
 */
package app.tyto.bridge

import android.content.Intent
import navigation.state.NavigationState
import com.renletix.obnetec.ui.tyto.activitystate.view.TytoActivityStateActivity
import com.renletix.obnetec.ui.tyto.bridge.view.TytoBridgeActivity
import com.renletix.obnetec.ui.tyto.registration.view.TytoRegistrationActivity
import com.renletix.obnetec.ui.tyto.transitiontotyto.view.TransitionToTytoWithFamilyActivity
import kotlinx.coroutines.flow.FlowCollector
import app.common2.Analytics

class NavigationEventCollector(
    private val activity: TytoBridgeActivity,
) : FlowCollector<NavigationState> {

    override suspend fun emit(value: NavigationState) {
        when (value) {
            is NavigationState.NavigateToIdle -> {
                activity.startActivity(Intent(activity, TytoRegistrationActivity::class.java))
                activity.finish()
            }

            is NavigationState.NavigateToActivityState -> {
                val intent = Intent(activity, TytoActivityStateActivity::class.java)
                // The activity-state and transition branches both pass the service flag under the
                // same extra key.
                intent.putExtra("e_is_service_active", value.isServiceActive)
                activity.startActivity(intent)
                activity.finish()
            }

            is NavigationState.NavigateToTransitionToTytoWithFamily -> {
                val intent = Intent(activity, TransitionToTytoWithFamilyActivity::class.java)
                intent.putExtra("e_is_service_active", value.isServiceActive)
                activity.startActivity(intent)
                activity.finish()
            }

            is NavigationState.NavigateToTyto -> {
                // The bridge is closed right after the URL is handed off, so no bridge screen
                // stays behind it.
                Analytics.openUrl(
                    value.url,
                    activity,
                )
                activity.finish()
            }

            is NavigationState.NavigateToNone -> {
                // This state only closes the bridge and starts nothing.
                activity.finish()
            }
        }
    }
}
