package app.tyto.viewmodel

import activity.state.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TytoActivityStateActivityViewModel.enterClickCoroutine() {
    withContext(Dispatchers.Main) {
        // Emits the Empty event on Main and changes no other state.
        eventsFlow.emit(Event.Empty)
    }
}
