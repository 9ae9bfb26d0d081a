/*
 * Shows the wrapped modal bottom sheet when invoked, suspending while its show call runs; the Unit
 * argument is unused.
 */
package com.renletix.obnetec.ui.rensarel.router.text_input.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
@JvmInline
private value class DoctorReferralLoadAction(private val loader: ModalBottomSheetState) {
    suspend operator fun invoke(ignored: Unit) = loader.show()
}
