package app.screen

import app.doctor2.Outcome
import wi0.q_2

/**
 * Each invocation passes DoctorSelected with this doctorIndex to flow.b.
 */
private class DoctorItemEmitSuspend(
    private val flow: q_2<Outcome>,
    private val doctorIndex: Int
) {
    suspend operator fun invoke() = flow.b(Outcome.Event.DoctorSelected(doctorIndex))
}
