package app.family3

import app.navigation.NavigationAction

class TytoOwnershipOpenUrl(
    private val viewModel: PharmacyViewModel,
    private val url: String
) {
    suspend fun execute() {
        // The url is emitted exactly as given to the constructor.
        viewModel.eventChannel.emit(
            NavigationAction.OpenUrlAction(url)
        )
    }
}
