/*
 * Turns each event from the view model's search channel into a view-model update and ignores every
 * outcome that is not an Event. A Failure opens the details of one doctor, Success sets
 * refreshEvents and Loading sets finishEvents.
 */
package app.doctorsearch2

import app.doctor2.Outcome
import kotlinx.coroutines.flow.FlowCollector

class DoctorSearchCollector(private val viewModel: DoctorSearchViewModel) : FlowCollector<Outcome> {
    override suspend fun emit(value: Outcome) {
        when (value) {
            is Outcome.Event -> when (value) {
                is Outcome.Event.Failure -> {
                    // The event's code is used as a position in the doctors list, so it must be
                    // between 0 and doctors.size - 1.
                    val index = value.code
                    val doctor = viewModel.doctors[index]
                    // The member arguments kept by init are sent along with the employee number
                    // and position id of the chosen doctor.
                    viewModel.navigationEvents.value = DoctorSearchViewModel.NavigateToDoctorDetailsEntity(viewModel.memberId, viewModel.memberIdCode, doctor.employeeNumber, doctor.positionId)
                }
                is Outcome.Event.Success -> viewModel.refreshEvents.value = null
                is Outcome.Event.Loading -> viewModel.finishEvents.value = null
            }
            else -> {}
        }
    }
}
