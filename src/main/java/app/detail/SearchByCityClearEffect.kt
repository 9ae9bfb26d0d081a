/*
 * Sends a FieldSearch query tagged with the CITY field to the shared event flow.
 */
package app.detail

import app.doctorsearch3.DoctorSearch
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchByCityClearEffect(val eventSink: MutableSharedFlow<DoctorSearch>) {
    suspend fun run() {
        eventSink.emit(DoctorSearch.SearchQuery.FieldSearch(DoctorSearch.SearchField.CITY))
    }
}
