/*
 * Sends a NameSearch query carrying SearchField.FIELD to the shared event flow, suspending during
 * emit.
 */
package app.detail

import app.doctorsearch3.DoctorSearch
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchByFieldEffect(val eventSink: MutableSharedFlow<DoctorSearch>) {

    suspend fun run() {
        eventSink.emit(DoctorSearch.SearchQuery.NameSearch(DoctorSearch.SearchField.FIELD))
    }
}
