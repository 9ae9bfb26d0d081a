package app.tyto.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The set-up button's coroutine, as the click handler launches it in the view model's scope. */
class EnterClickCoroutine(
    private val viewModel: TytoActivityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.enterClickCoroutine()
}
