/*
 * Emits navigation code 0 on the confirmation view model's event channel each time execute runs.
 */
package app.family3

import app.navigation.NavigationAction

class TytoDisclaimerValidate(
    private val viewModel: ConfirmationViewModel
) {
    suspend fun execute() {
        viewModel.eventChannel.emit(
            NavigationAction.CodeAction(0)
        )
    }
}
