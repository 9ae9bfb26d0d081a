package app.detail

import app.doctorsearch3.DoctorSearch
import wi0.q_2

class SearchByNameClearEffect(val eventSink: q_2<DoctorSearch>) {
    suspend fun run() {
        // Uses FieldSearch, not NameSearch, for the same NAME field as SearchByNameEffect.
        eventSink.b(DoctorSearch.SearchQuery.FieldSearch(field = DoctorSearch.SearchField.NAME))
    }
}
