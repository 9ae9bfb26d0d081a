/*
 * Wraps an event collector so each invocation emits a text-changed action carrying the given
 * string, which may be null.
 */
package com.renletix.obnetec.ui.rensarel.router.text_input.view

import app.spinner.ListAction
import kotlinx.coroutines.flow.FlowCollector

@JvmInline
private value class DoctorReferralTextSubmitAction(
    val eventFlow: FlowCollector<ListAction>,
) {
    suspend operator fun invoke(string: String?) = eventFlow.emit(ListAction.ViewAction.OnTextChanged(string))
}
