package com.renletix.obnetec.ui.rensarel.router.text_input.view

import referral.ReferralLoader

@JvmInline
private value class DoctorReferralLoadAction(private val loader: ReferralLoader) {
    /**
     * Only shows the loader. Nothing is emitted, and the argument is ignored.
     */
    suspend operator fun invoke(ignored: Unit) = loader.show()
}
