/*
 * After a 100 ms pause, emits an empty-result event into the view model's event channel.
 */
package app.search.state

import kotlinx.coroutines.delay
import app.doctorsearch3.DoctorSearch

class OnInvalidHandler(private val viewModel: SearchDoctorViewModel) {
  suspend fun run() {
    delay(100)
    this.viewModel.eventChannel.emit(DoctorSearch.ResultState.EmptyResult.INSTANCE)
  }
}
