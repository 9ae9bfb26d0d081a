package app.screen

import app.doctor2.Outcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Each invocation passes FirstNoResult to flow.emit.
 */
private class FirstNoResultEmitSuspend(
    private val flow: MutableSharedFlow<Outcome>
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    constructor(flow: MutableSharedFlow<Outcome>, completion: Continuation<*>?) : this(flow)

    suspend operator fun invoke() = flow.emit(Outcome.Event.Success.INSTANCE)

    // launch runs invoke() as its body; the completion it hands in receives the result.
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)
}
