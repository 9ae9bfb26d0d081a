/*
 * Emits UiStateBase.Empty on the view model's events flow, after switching to the main dispatcher.
 */
package app.tyto.viewmodel

import activity.state.UiStateBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TytoActivityViewModel.enterClickCoroutine() {
    withContext(Dispatchers.Main) {
        eventsFlow.emit(UiStateBase.Empty)
    }
}
