/*
 * Emits a CallAction when EmailValidator accepts the contact's number and a DialAction otherwise;
 * both carry that same number. Each call creates a new validator.
 */
package app.doctordetails

import app.doctordetails.model.ContactAction
import app.doctordetails.model.Doctor
import app.validation3.EmailValidator
import kotlinx.coroutines.flow.FlowCollector

suspend fun phoneCallEffect(eventFlow: FlowCollector<ContactAction>, contact: Doctor.Contact) {
	val number = contact.number
	val action = EmailValidator().let {
		if (it.validate(number)) ContactAction.PhoneAction.CallAction(number)
		else ContactAction.PhoneAction.DialAction(number)
	}
	eventFlow.emit(action)
}
