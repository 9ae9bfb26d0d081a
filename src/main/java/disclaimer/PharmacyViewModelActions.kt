@file:JvmName("PharmacyViewModelActions")

package disclaimer

import androidx.lifecycle.viewModelScope
import app.family3.PharmacyViewModel
import app.family3.TytoOwnershipNavigateToScreen
import app.family3.TytoOwnershipOpenUrl
import com.renletix.obnetec.api.model.user.CustomerInfo
import familymembers2.GetAuthenticatedUser
import io.reactivex.Single
import kotlinx.coroutines.launch
import pharmacy.model.PharmacyChain
import registration.NavTarget

/** The Tyto ownership screen's actions on [PharmacyViewModel], as the screen calls them. */

/** Asks the registration flow to open [screen]. */
suspend fun PharmacyViewModel.navigateToScreen(screen: NavTarget) = TytoOwnershipNavigateToScreen(this, screen).execute()

/** Asks the screen to open [url] outside the app. */
suspend fun PharmacyViewModel.openUrl(url: String) = TytoOwnershipOpenUrl(this, url).execute()

/**
 * The signed-in user's page address, read through the view model's [GetAuthenticatedUser]; throws
 * when no user is set. The chain is always ObnetecPharm, whoever the user is.
 */
fun PharmacyViewModel.loadOwnershipStatus(getUser: GetAuthenticatedUser): Single<String> {
    val user: CustomerInfo = requireNotNull(getUser.getAuthenticatedUserInfo()) { "Authenticated user is null" }
    return pharmUrlProvider.fetchPharmacyCode(user.idCode, user.idNumber, PharmacyChain.ObnetecPharm)
}

/** Opens the loaded address. */
fun PharmacyViewModel.handleEvent(url: String) {
    viewModelScope.launch { openUrl(url) }
}

/** Hides the loader once the request ends either way. */
fun PharmacyViewModel.onRequestFinished() {
    loaderController.hide()
}
