/*
 * Turns navigation actions from a flow into UI effects: a target action navigates straight to its
 * route, a code action runs the focus routine with its code, and other action kinds are ignored.
 */
package disclaimer

import app.navigation.NavigationAction
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class DisclaimerEventCollector(
	private val navController: NavController,
	private val scope: CoroutineScope,
	private val focusManager: FocusManager,
	private val focusRequester: FocusRequester
) : FlowCollector<NavigationAction> {
	override suspend fun emit(value: NavigationAction) {
		if (value is NavigationAction.TargetAction) {
			navController.navigate(value.target.route)
		} else if (value is NavigationAction.CodeAction) {
			// Launching instead of calling directly lets emit return at once, so collection isn't
			// held up by the routine's delay.
			scope.launch {
				RequestFocusCoroutine.run(
					focusManager,
					value.code,
					focusRequester
				)
			}
		}
	}
}
