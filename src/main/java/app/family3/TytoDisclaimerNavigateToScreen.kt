/*
 * Asks the confirmation screen to navigate: execute emits a target action for the stored screen on
 * the view model's event channel.
 */
package app.family3

import app.navigation.NavigationAction
import registration.NavTarget

class TytoDisclaimerNavigateToScreen(
    private val viewModel: ConfirmationViewModel,
    private val screen: NavTarget
) {
    suspend fun execute() {
        viewModel.eventChannel.emit(
            NavigationAction.TargetAction(screen)
        )
    }
}
