package app.detail

import app.doctorsearch3.DoctorSearch
import c0.i2_2
import kotlinx.coroutines.flow.MutableSharedFlow

class SelectDoctorEffect(
    val eventSink: MutableSharedFlow<DoctorSearch>,
    val doctorIndex: Int,
    val scrollState: i2_2
) {

    suspend fun run() {
        // doctorIndex is passed through unchanged; scrollState.d() runs only after this call.
        eventSink.emit(DoctorSearch.SearchQuery.IndexSearch(index = doctorIndex))
        scrollState.d()
    }
}
