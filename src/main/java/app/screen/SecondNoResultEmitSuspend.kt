package app.screen

import app.doctor2.Outcome
import wi0.q_2

/**
 * Each invocation passes SecondNoResult to flow.b.
 */
private class SecondNoResultEmitSuspend(
    private val flow: q_2<Outcome>
) {
    suspend operator fun invoke() = flow.b(Outcome.Event.SecondNoResult)
}
