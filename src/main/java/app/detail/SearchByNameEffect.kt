package app.detail

import app.doctorsearch3.DoctorSearch
import wi0.q_2

/**
 * Sends a NameSearch query with the NAME field each time it runs.
 */
class SearchByNameEffect(val eventSink: q_2<DoctorSearch>) {

    suspend fun run() {
        eventSink.b(DoctorSearch.SearchQuery.NameSearch(field = DoctorSearch.SearchField.NAME))
    }
}
