package app.detail

import app.doctorsearch3.DoctorSearch
import wi0.q_2

class SearchByFieldEffect(val eventSink: q_2<DoctorSearch>) {

    suspend fun run() {
        // Same NameSearch query as SearchByNameEffect, but with the FIELD field.
        eventSink.b(DoctorSearch.SearchQuery.NameSearch(field = DoctorSearch.SearchField.FIELD))
    }
}
