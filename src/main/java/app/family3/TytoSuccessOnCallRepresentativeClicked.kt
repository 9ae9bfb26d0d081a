/*
 * Emits a call action with a fixed number string on the loading view model's event channel.
 */
package app.family3

import app.navigation.NavigationAction

class TytoSuccessOnCallRepresentativeClicked(
    private val viewModel: LoadingViewModel
) {
    suspend fun execute() {
        viewModel.eventChannel.emit(
            NavigationAction.CallAction("*0000")
        )
    }
}
