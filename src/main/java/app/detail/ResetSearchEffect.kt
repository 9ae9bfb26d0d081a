/*
 * Emits the ResetSearch singleton into the shared event flow whenever run is called.
 */
package app.detail

import app.doctorsearch3.DoctorSearch
import kotlinx.coroutines.flow.MutableSharedFlow

class ResetSearchEffect(val eventSink: MutableSharedFlow<DoctorSearch>){
    suspend fun run() {
        eventSink.emit(DoctorSearch.SearchQuery.ResetSearch.INSTANCE)
    }
}
