@file:JvmName("FamilyMembersViewModelActionsKt")

package disclaimer

import app.errordialog.ErrorDialogAction
import app.family3.FamilyMembersViewModel

/** The named form of the Java view model's handleError(th, errorDialogAction) for Kotlin screens. */
fun FamilyMembersViewModel.handleError(error: Throwable, action: ErrorDialogAction) = handleError(error, action)
