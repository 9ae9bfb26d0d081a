/*
 * Passes the given referral text, possibly null, to the event collector as a disclaimer-clicked
 * action rather than a text change.
 */
package com.renletix.obnetec.ui.rensarel.router.text_input.view

import app.spinner.ListAction
import kotlinx.coroutines.flow.FlowCollector

private class DoctorTestReferralTextAction(
    val Reeventflow: FlowCollector<ListAction>,
) {
    suspend operator fun invoke(referralTest: String?) {
        Reeventflow.emit(ListAction.ViewAction.OnDisclaimerClicked(referralTest))
    }
}
