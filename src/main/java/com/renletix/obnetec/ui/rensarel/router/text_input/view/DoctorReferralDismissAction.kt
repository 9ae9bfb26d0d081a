/*
 * Emits the dismiss action to the event collector each time it is invoked, ignoring its Unit
 * argument.
 */
package com.renletix.obnetec.ui.rensarel.router.text_input.view

import app.spinner.ListAction
import kotlinx.coroutines.flow.FlowCollector

@JvmInline
private value class DoctorReferralDismissAction(val eventFlow: FlowCollector<ListAction>) {
    suspend operator fun invoke(ignored: Unit) = eventFlow.emit(ListAction.ViewAction.OnDismiss.INSTANCE)
}
