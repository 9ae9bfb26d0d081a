package app.detail

import app.doctorsearch3.DoctorSearch
import wi0.q_2

class SearchByCityEffect(val eventSink: q_2<DoctorSearch>) {

    suspend fun run() {
        // Same NameSearch query as the other effects, but with the CITY field.
        eventSink.b(DoctorSearch.SearchQuery.NameSearch(field = DoctorSearch.SearchField.CITY))
    }
}
