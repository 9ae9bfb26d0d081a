/*
 * Turns navigation actions from a flow into UI effects: a TargetAction navigates the NavController
 * to its target's route, an OpenUrlAction starts an ACTION_VIEW intent for the parsed URL through
 * the given Context, and every other action is ignored.
 */
package disclaimer

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import app.navigation.NavigationAction
import app.navigation.NavigationAction.OpenUrlAction
import kotlinx.coroutines.flow.FlowCollector

class TytoOwnershipEventCollector(
    private val navController: NavController,
    private val context: Context
) : FlowCollector<NavigationAction> {

    override suspend fun emit(value: NavigationAction) {
        when (value) {
            is NavigationAction.TargetAction -> navController.navigate(value.target.route)
            is OpenUrlAction -> {
                val url = value.url
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            }
            else -> Unit
        }
    }
}
