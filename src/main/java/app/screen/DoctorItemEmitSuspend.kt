package app.screen

import app.doctor2.Outcome
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Each invocation passes DoctorSelected with this doctorIndex to flow.emit.
 */
private class DoctorItemEmitSuspend(
    private val flow: MutableSharedFlow<Outcome>,
    private val doctorIndex: Int
) {
    suspend operator fun invoke() = flow.emit(Outcome.Event.DoctorSelected(doctorIndex))
}
