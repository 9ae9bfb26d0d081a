/*
 * Hides the fragment's soft keyboard, then reports a dismiss action to the event collector.
 */
package com.renletix.obnetec.ui.rensarel.router.text_input.view

import app.spinner.ListAction
import kotlinx.coroutines.flow.FlowCollector
import app.common2.AppUtils

private class DoctorQuestionHideKeyboardAction(
    val fragment: RouterTextInputFragment,
    val eventFlow: FlowCollector<ListAction>,
) {
    suspend operator fun invoke(ignored: Unit) {
        if (fragment.activity != null) {
            AppUtils.hideKeyboard(fragment.activity, fragment.view?.windowToken)
        }
        // Emitted even without an activity, so the dismissal never depends on hiding the keyboard.
        eventFlow.emit(ListAction.ViewAction.OnDismiss.INSTANCE)
    }
}
