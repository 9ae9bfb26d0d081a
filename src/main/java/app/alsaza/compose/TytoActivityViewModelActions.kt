@file:JvmName("TytoActivityViewModelActions")

package app.alsaza.compose

import activity.state.UiStateBase
import androidx.lifecycle.viewModelScope
import app.tyto.viewmodel.TytoActivityViewModel
import app.tyto.viewmodel.initCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/** The activity-state screen's actions on [TytoActivityViewModel], as the screen calls them. */

/** One-off events of the screen; only [UiStateBase] values are ever emitted. */
val TytoActivityViewModel.eventHandler: Flow<UiStateBase>
    get() = events.filterIsInstance()

/** Stores whether the service is active, then sets the header and the loaded state. */
fun TytoActivityViewModel.onScreenOpened(isServiceActive: Boolean) {
    serviceActiveProperty.setValue(this, TytoActivityViewModel.DELEGATED_PROPERTIES[0], isServiceActive)
    viewModelScope.launch { initCoroutine(isServiceActive) }
}

/** Closes the AlsaZa dialog. */
fun TytoActivityViewModel.onDialogDismissed() {
    AlsaZaDialogButtonHandler(this).invoke()
}

/** The set-up button: asks the screen to go on to the Tyto bridge. */
fun TytoActivityViewModel.onSetupClicked() {
    TytoButtonHandler(this).invoke()
}

/** The skip button: shows the AlsaZa dialog with the activity-hours message. */
fun TytoActivityViewModel.onHideClicked() {
    ToTytoAlsaZaHandler(this).invoke()
}
