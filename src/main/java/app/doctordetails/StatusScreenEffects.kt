// The coroutines StatusScreen's click handlers launch: each emits its ContactAction through the screen's event flow.
package app.doctordetails

import app.doctordetails.model.ContactAction
import app.doctordetails.model.Doctor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The gender link's click: doctorDetailsEffect. */
class DoctorDetailsEffect(private val eventFlow: FlowCollector<ContactAction>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = doctorDetailsEffect(eventFlow)
}

/** A contact's click: phoneCallEffect with that contact. */
class ContactClickEffect(
    private val eventFlow: FlowCollector<ContactAction>, private val contact: Doctor.Contact,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = phoneCallEffect(eventFlow, contact)
}

/** The bottom button's click: doctorDetailsEventEffect with the screen's doctor. */
class DoctorDetailsEventEffect(
    private val eventFlow: FlowCollector<ContactAction>, private val state: Doctor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = doctorDetailsEventEffect(eventFlow, state)
}
