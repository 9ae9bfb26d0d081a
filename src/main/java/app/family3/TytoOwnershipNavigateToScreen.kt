/*
 * Asks the pharmacy screen to navigate by emitting a target action for the stored screen on its
 * view model's event channel.
 */
package app.family3

import app.navigation.NavigationAction
import registration.NavTarget

class TytoOwnershipNavigateToScreen(
    private val viewModel: PharmacyViewModel,
    private val screen: NavTarget
) {
    suspend fun execute() {
        viewModel.eventChannel.emit(
            NavigationAction.TargetAction(screen)
        )
    }
}
