@file:JvmName("LoadingViewModelActionsKt")

package disclaimer

import androidx.lifecycle.viewModelScope
import app.family3.LoadingViewModel
import app.family3.TytoSuccessExitFeature
import app.family3.TytoSuccessOnCallRepresentativeClicked
import kotlinx.coroutines.launch

/** The success screen's call-a-representative row: asks the screen to dial the service number. */
fun LoadingViewModel.onCallRepresentativeClicked() {
    viewModelScope.launch { TytoSuccessOnCallRepresentativeClicked(this@onCallRepresentativeClicked).execute() }
}

/** The success screen's continue button: registration is done, so the feature closes. */
fun LoadingViewModel.onContinueClicked() {
    viewModelScope.launch { TytoSuccessExitFeature(this@onContinueClicked).execute() }
}
