/*
 * Starts the view model first, then suspends while collecting its events into a navigation
 * collector bound to the activity.
 */
package app.tyto.bridge

import app.tyto.dialog.TytoBridgeActivityViewModel
import com.renletix.obnetec.ui.tyto.bridge.view.TytoBridgeActivity

suspend fun TytoBridgeScreenCoroutine(
    viewModel: TytoBridgeActivityViewModel,
    activity: TytoBridgeActivity,
) {
    viewModel.start()
    viewModel.events.collect(
        NavigationEventCollector(activity),
    )
}
