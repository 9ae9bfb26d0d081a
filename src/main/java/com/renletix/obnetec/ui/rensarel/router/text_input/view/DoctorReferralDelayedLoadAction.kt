/*
 * Reports a chosen spinner index to the event collector and then hides the modal bottom sheet.
 */
package com.renletix.obnetec.ui.rensarel.router.text_input.view

import app.spinner.ListAction
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private class DoctorReferralDelayedLoadAction(
    val eventFlow: FlowCollector<ListAction>,
    val loader: ModalBottomSheetState,
) {

    suspend operator fun invoke(index: Int) {
        // Emitting first delivers the selection before the sheet's hide call suspends.
        eventFlow.emit(ListAction.ViewAction.OnSpinnerItemSelected(index))
        loader.hide()
    }
}
