@file:JvmName("ConfirmationViewModelActionsKt")

package disclaimer

import app.family3.ConfirmationViewModel
import app.family3.TytoDisclaimerNavigateToScreen
import app.family3.TytoDisclaimerValidate
import registration.NavTarget

/** The disclaimer screen's continue with the box unchecked: asks the screen to show the error (code 0). */
suspend fun ConfirmationViewModel.validate() = TytoDisclaimerValidate(this).execute()

/** Asks the registration flow to open [screen]. */
suspend fun ConfirmationViewModel.navigateTo(screen: NavTarget) = TytoDisclaimerNavigateToScreen(this, screen).execute()
