/*
 * Emits a text-changed action with the given text, null included, to the event collector on each
 * invocation.
 */
package com.renletix.obnetec.ui.rensarel.router.text_input.view

import app.spinner.ListAction
import kotlinx.coroutines.flow.FlowCollector

@JvmInline
private value class DoctorTestReferralTextSubmitAction(
    val eventFlow: FlowCollector<ListAction>,
) {
    suspend operator fun invoke(text: String?) = eventFlow.emit(ListAction.ViewAction.OnTextChanged(text))
}
