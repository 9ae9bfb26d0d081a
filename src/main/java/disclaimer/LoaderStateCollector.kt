/*
 * Forwards each navigation event from a collected flow to the NavController, navigating only for
 * target actions and ignoring all other kinds.
 */
package disclaimer

import app.navigation.NavigationAction
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

class LoaderStateCollector(private val navController: NavController) : FlowCollector<NavigationAction> {
    override suspend fun emit(value: NavigationAction) {
        if (value is NavigationAction.TargetAction) {
            navController.navigate(value.target.route)
        }
    }
}
