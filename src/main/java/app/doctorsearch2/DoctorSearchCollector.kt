package app.doctorsearch2

import app.doctor2.Outcome
import kotlinx.coroutines.flow.FlowCollector

class DoctorSearchCollector(private val viewModel: DoctorSearchResultFragmentViewModel) : FlowCollector<Outcome> {
    override suspend fun emit(value: Outcome) {
        when (value) {
            is Outcome.Event -> when (value) {
                is Outcome.Event.Navigate -> {
                    val index = value.index
                    // The index must be inside doctorList; otherwise the exception ends this
                    // collection.
                    val doctor = viewModel.doctorList[index]
                    viewModel.navigationEvents.value = DoctorSearchResultFragmentViewModel.NavigateToDoctorDetailsEntity(viewModel.memberId, viewModel.pendingRequests, doctor.employeeNumberValue, doctor.positionIdValue)
                }
                is Outcome.Event.Refresh -> viewModel.refreshEvents.value = null
                is Outcome.Event.Finish -> viewModel.finishEvents.value = null
            }
            else -> {}
        }
    }
}
