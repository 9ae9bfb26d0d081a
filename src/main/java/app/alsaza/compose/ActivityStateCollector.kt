/*
 * Calls the supplied callback each time the collected flow emits UiStateBase.Empty, ignoring every
 * other value.
 */
package app.alsaza.compose

import activity.state.UiStateBase
import kotlinx.coroutines.flow.FlowCollector

class ActivityStateCollector(private val onSetupClicked: () -> Unit) : FlowCollector<UiStateBase> {

    override suspend fun emit(value: UiStateBase) {
        if (value == UiStateBase.Empty) {
            onSetupClicked()
        }
    }
}
