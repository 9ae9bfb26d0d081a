/*
 * Emits a navigation to the stored screen on the family members view model's event channel. As a
 * suspend function of a coroutine scope, an instance can serve as a coroutine block, and invoke
 * runs execute.
 */
package app.family3

import app.navigation.NavigationAction
import kotlinx.coroutines.CoroutineScope
import registration.NavTarget
import kotlin.coroutines.Continuation

class TytoFamilyMemberNavigateToScreen(
    private val viewModel: FamilyMembersViewModel,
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
