/*
 * Sends a FieldSearch query carrying SearchField.NAME to the shared event flow, suspending during
 * emit.
 */
package app.detail

import app.doctorsearch3.DoctorSearch
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchByNameClearEffect(val eventSink: MutableSharedFlow<DoctorSearch>) {
    suspend fun run() {
        eventSink.emit(DoctorSearch.SearchQuery.FieldSearch(DoctorSearch.SearchField.NAME))
    }
}
