/*
 * Emits the shared dismiss action on the loading view model's event channel when execute runs.
 */
package app.family3

import app.navigation.NavigationAction

class TytoSuccessExitFeature(
    private val viewModel: LoadingViewModel
) {
    suspend fun execute() {
        viewModel.eventChannel.emit(
            NavigationAction.DismissAction.instance
        )
    }
}
