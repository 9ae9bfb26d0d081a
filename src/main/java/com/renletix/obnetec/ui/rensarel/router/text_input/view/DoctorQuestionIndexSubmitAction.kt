/*
 * Wraps an event collector so that invoking it with a list position emits a list-item-click action
 * carrying that index.
 */
package com.renletix.obnetec.ui.rensarel.router.text_input.view

import app.spinner.ListAction
import kotlinx.coroutines.flow.FlowCollector

@JvmInline
private value class DoctorQuestionIndexSubmitAction(
    val eventFlow: FlowCollector<ListAction>,
) {
    suspend operator fun invoke(index: Int) =
        eventFlow.emit(ListAction.ViewAction.OnListItemClicked(index))
}
