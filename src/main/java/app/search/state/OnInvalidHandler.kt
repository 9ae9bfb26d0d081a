package app.search.state

import kotlinx.coroutines.delay
import app.doctorsearch3.DoctorSearch

class OnInvalidHandler(private val viewModel: SearchDoctorFragmentViewModel) {
  suspend fun run() {
    // Waits 100 ms, then reports EmptyResult through the shared event channel.
    delay(100)
    this.viewModel.getEventChannel().emit(DoctorSearch.Effect.EmptyResult)
  }
}
