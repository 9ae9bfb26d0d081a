package app.detail

import app.doctorsearch3.DoctorSearch
import c0.i2_2
import wi0.q_2

class SelectDoctorEffect(
    val eventSink: q_2<DoctorSearch>,
    val doctorIndex: Int,
    val scrollState: i2_2
) {

    suspend fun run() {
        // doctorIndex is passed through unchanged; scrollState.d() runs only after this call.
        eventSink.b(DoctorSearch.SearchQuery.IndexSearch(index = doctorIndex))
        scrollState.d()
    }
}
