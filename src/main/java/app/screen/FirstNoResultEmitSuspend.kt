package app.screen

import app.doctor2.Outcome
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Each invocation passes FirstNoResult to flow.emit.
 */
private class FirstNoResultEmitSuspend(
    private val flow: MutableSharedFlow<Outcome>
) {
    suspend operator fun invoke() = flow.emit(Outcome.Event.FirstNoResult)
}
