/*
 * Emits NoneAction's shared instance, the phone action meaning no action, to the given collector.
 */
package app.doctordetails

import app.doctordetails.model.ContactAction
import kotlinx.coroutines.flow.FlowCollector

suspend fun doctorDetailsEffect(eventFlow: FlowCollector<ContactAction>) {
	eventFlow.emit(ContactAction.PhoneAction.NoneAction.instance)
}
