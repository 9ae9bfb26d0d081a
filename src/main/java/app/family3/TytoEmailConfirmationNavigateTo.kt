/*
 * Emits a navigation to the stored screen on the email confirmation view model's event channel.
 * Because the class is a suspend function of a coroutine scope, an instance can go wherever such a
 * block is expected; invoke ignores the scope and runs execute.
 */
package app.family3

import app.navigation.NavigationAction
import kotlinx.coroutines.CoroutineScope
import registration.NavTarget
import kotlin.coroutines.Continuation

class TytoEmailConfirmationNavigateTo(
    private val viewModel: TytoEmailConfirmationViewModel,
    private val screen: NavTarget,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.eventChannel.emit(
            NavigationAction.TargetAction(screen)
        )
    }
}
