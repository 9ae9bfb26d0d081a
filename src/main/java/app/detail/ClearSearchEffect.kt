/*
 * Emits the ClearSearch singleton into the shared event flow when run is called.
 */
package app.detail

import app.doctorsearch3.DoctorSearch
import kotlinx.coroutines.flow.MutableSharedFlow

class ClearSearchEffect(val eventSink: MutableSharedFlow<DoctorSearch>) {
    suspend fun run() {
        eventSink.emit(DoctorSearch.SearchQuery.ClearSearch.INSTANCE)
    }
}
