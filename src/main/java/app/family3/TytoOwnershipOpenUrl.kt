/*
 * Emits an open-URL action carrying the stored url on the pharmacy view model's event channel. As
 * a suspend function of a coroutine scope, it can serve as a coroutine block, and invoke runs
 * execute.
 */
package app.family3

import app.navigation.NavigationAction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TytoOwnershipOpenUrl(
    private val viewModel: PharmacyViewModel,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.eventChannel.emit(
            NavigationAction.OpenUrlAction(url)
        )
    }
}
