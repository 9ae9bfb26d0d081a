package app.detail

import app.doctorsearch3.DoctorSearch
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.flow.MutableSharedFlow

class SelectDoctorEffect(
    val eventSink: MutableSharedFlow<DoctorSearch>,
    val doctorIndex: Int,
    val scrollState: ModalBottomSheetState
) {

    suspend fun run() {
        // doctorIndex is passed through unchanged; scrollState.hide() runs only after this call.
        eventSink.emit(DoctorSearch.SearchQuery.IndexSearch(doctorIndex))
        scrollState.hide()
    }
}
