package registration.navigation

import androidx.navigation.NavHostController
import app.family3.MemberColorViewModel
import disclaimer.LoaderController

/**
 * Starts the registration view model when the screen enters composition, so its status events
 * (ErrorObserver) flow, and loads the member's header colour once (RegistrationNavigatorLambda,
 * which has no suspension point and so runs to its end here); the loader itself is driven by each
 * registration screen.
 */
suspend fun observeLoader(viewModel: MemberColorViewModel, loader: LoaderController) {
    RegistrationNavigatorLambda(viewModel, loader, null).invoke(null, null)
}

/**
 * The registration screens move on through navController themselves (RegistrationNavGraph);
 * the view model emits no navigation of its own, so there is nothing to follow here.
 */
suspend fun observeNavigation(navController: NavHostController, viewModel: MemberColorViewModel) {
}
