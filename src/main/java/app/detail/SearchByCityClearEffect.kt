package app.detail

import app.doctorsearch3.DoctorSearch
import wi0.q_2

class SearchByCityClearEffect(val eventSink: q_2<DoctorSearch>) {
    suspend fun run() {
        // Uses FieldSearch, not NameSearch, for the same CITY field as SearchByCityEffect.
        eventSink.b(DoctorSearch.SearchQuery.FieldSearch(field = DoctorSearch.SearchField.CITY))
    }
}
