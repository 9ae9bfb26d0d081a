/*
 * Forwards each text change, null included, to the event collector as a text-changed action
 * through a single-field wrapper.
 */
package com.renletix.obnetec.ui.rensarel.router.text_input.view

import app.spinner.ListAction
import kotlinx.coroutines.flow.FlowCollector

@JvmInline
private value class DoctorQuestionTextSubmitAction(
    val eventFlow: FlowCollector<ListAction>,
) {
    suspend operator fun invoke(text: String?) = eventFlow.emit(ListAction.ViewAction.OnTextChanged(text))
}
