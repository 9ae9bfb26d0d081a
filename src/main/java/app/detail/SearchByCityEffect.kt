/*
 * Sends a NameSearch query tagged with the CITY field to the shared event flow.
 */
package app.detail

import app.doctorsearch3.DoctorSearch
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchByCityEffect(val eventSink: MutableSharedFlow<DoctorSearch>) {

    suspend fun run() {
        eventSink.emit(DoctorSearch.SearchQuery.NameSearch(DoctorSearch.SearchField.CITY))
    }
}
