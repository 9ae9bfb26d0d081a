package app.screen

import app.doctor2.Outcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Each invocation passes DoctorSelected with this doctorIndex to flow.emit.
 */
private class DoctorItemEmitSuspend(
    private val flow: MutableSharedFlow<Outcome>,
    private val doctorIndex: Int
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    constructor(flow: MutableSharedFlow<Outcome>, doctorIndex: Int, completion: Continuation<*>?) : this(flow, doctorIndex)

    suspend operator fun invoke() = flow.emit(Outcome.Event.Failure(doctorIndex))

    // launch runs invoke() as its body; the completion it hands in receives the result.
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)
}
