package app.detail

import app.doctorsearch3.DoctorSearch
import c0.i2_2
import wi0.q_2

class SearchByFieldDelayEffect(
    val eventSink: q_2<DoctorSearch>,
    val scrollState: i2_2
) {

    suspend fun run() {
        eventSink.b(DoctorSearch.SearchQuery.FieldSearch(field = DoctorSearch.SearchField.FIELD))
        // Runs only after the FieldSearch event has been passed to eventSink.
        scrollState.e()
    }
}
