/*
 * Emits a FieldSearch query for FIELD, then shows the bottom sheet.
 */
package app.detail

import app.doctorsearch3.DoctorSearch
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchByFieldDelayEffect(
    val eventSink: MutableSharedFlow<DoctorSearch>,
    val scrollState: ModalBottomSheetState
) {

    suspend fun run() {
        eventSink.emit(DoctorSearch.SearchQuery.FieldSearch(DoctorSearch.SearchField.FIELD))
        // Called only after emit returns, and suspends while the sheet animates.
        scrollState.show()
    }
}
