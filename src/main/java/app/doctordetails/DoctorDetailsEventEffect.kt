/*
 * Emits one action per doctor type: a primary doctor gets the phone CancelAction and a secondary
 * doctor gets the SupportIdle action.
 */
package app.doctordetails

import app.doctordetails.model.ContactAction
import app.doctordetails.model.Doctor
import kotlinx.coroutines.flow.FlowCollector

suspend fun doctorDetailsEventEffect(eventFlow: FlowCollector<ContactAction>, state: Doctor) {
	eventFlow.emit(
		when (state) {
			is Doctor.PrimaryDoctor -> {
				ContactAction.PhoneAction.CancelAction.instance
			}
			is Doctor.SecondaryDoctor -> {
				ContactAction.SupportAction.SupportIdle.instance
			}
		}
	)
}
