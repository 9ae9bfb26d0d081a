package app.family3

import app.navigation.NavigationAction

/**
 * Emits the disclaimer validation event (code 1) of [TytoEmailConfirmationViewModel].
 */
class TytoEmailConfirmationValidateDisclaimer(
    private val viewModel: TytoEmailConfirmationViewModel
) {
    suspend fun execute() {
        // validate() in the view model emits code 0 when the email is invalid.
        viewModel.eventChannel.emit(
            NavigationAction.CodeAction(1)
        )
    }
}
