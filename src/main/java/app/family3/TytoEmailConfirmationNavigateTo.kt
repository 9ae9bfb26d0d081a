package app.family3

import app.navigation.NavigationAction
import registration.NavTarget

class TytoEmailConfirmationNavigateTo(
    private val viewModel: TytoEmailConfirmationViewModel,
    private val screen: NavTarget
) {
    suspend fun execute() {
        // Suspends if the one-slot buffer is full and the collector hasn't consumed it.
        viewModel.eventChannel.emit(
            NavigationAction.TargetAction(screen)
        )
    }
}
