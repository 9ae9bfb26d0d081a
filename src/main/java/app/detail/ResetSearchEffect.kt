package app.detail

import app.doctorsearch3.DoctorSearch
import wi0.q_2

class ResetSearchEffect(val eventSink: q_2<DoctorSearch>){
    suspend fun run() {
        // ResetSearch takes no field, so it is not tied to one field.
        eventSink.b(DoctorSearch.SearchQuery.ResetSearch)
    }
}
