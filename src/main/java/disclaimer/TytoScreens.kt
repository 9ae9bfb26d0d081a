/*
 * Builds the ownership question screen and wires its actions to PharmacyViewModel.
 * TytoOwnershipScreen does one-time setup in a LaunchedEffect, then collects viewModel.eventFlow
 * through TytoOwnershipEventCollector, which turns emitted actions into navigation or a view
 * intent. TytoOwnershipButtons only lays out the header, two buttons and a link, and forwards
 * clicks to its callbacks.
 */
package disclaimer

import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import components.titledButton
import kotlinx.coroutines.launch
import registration.NavTarget
import app.menu3.BottomNavItems
import io.reactivex.Single
import app.family3.PharmacyViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.renletix.obnetec.R

/**
 * The whole Row is one clickable target with the Button role, and the icon has no content
 * description, so only the underlined text is announced.
 */
@Composable
fun TytoOwnershipInfoLink(modifier: Modifier = Modifier, onBack: () -> Unit) {
    Row(
        modifier = modifier
            .clickable(role = Role.Button, onClick = onBack),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = null,
            tint = colorResource(id = R.color.soloBlue),
            modifier = Modifier.size(21.dp)
        )
        Text(
            text = stringResource(id = R.string.tyto_email_confirmation_back),
            color = colorResource(id = R.color.soloBlue),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = BottomNavItems.items,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}

/**
 * The loaderController argument is stored on the view model only on the first launch, and the
 * second button reads it back from the view model rather than from this parameter.
 */
@Composable
fun TytoOwnershipScreen(
    navController: NavController = rememberNavController(),
    loaderController: LoaderController,
    viewModel: PharmacyViewModel
) {
    val context = LocalContext.current
    // Keyed on Unit, so it runs when the screen enters composition and is cancelled when it
    // leaves, which also stops the collection below; returning to the screen restarts it.
    LaunchedEffect(Unit) {
        // The started flag lives on the view model, so the screen log and loader hand-off happen
        // once per view model even when the effect restarts.
        if (!viewModel.started) {
            viewModel.started = true
            BiLogger.logScreen(FeatureModule.TYTO, ScreenCode.TYTO_REGISTRATION_OWNERSHIP_SCREEN)
            viewModel.loaderController = loaderController
        }

        // collect suspends while the effect is active, so nothing placed after it in this block
        // would run.
        viewModel.eventFlow.collect(TytoOwnershipEventCollector(navController, context))
    }

    // All three callbacks log an event before acting. The second shows the loader, then runs
    // getAuthenticatedUser and loadOwnershipStatus as one Single; with RxJava 2, a null from
    // getAuthenticatedUser fails the Single with NullPointerException and reaches handleError.
    // doFinally calls onRequestFinished after success or error alike, and the Disposable is kept
    // in viewModel.disposables.
    TytoOwnershipButtons(
        onFirstClick = {
            BiLogger.logEvent("8034:8035:8036:1611")
            val screen = NavTarget.DisclaimerScreen
            viewModel.viewModelScope.launch {
                viewModel.navigateToScreen(screen)
            }
        },
        onSecondClick = {
            BiLogger.logEvent("8034:8035:8108:1611")
            val loader = viewModel.loaderController
            loader.show()
            // Loads the user off the main thread and delivers the result back on the main thread
            viewModel.disposables.add(
                Single.fromCallable(viewModel::getAuthenticatedUser)
                    .flatMap(viewModel::loadOwnershipStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(viewModel::onRequestFinished)
                    .subscribe(viewModel::handleEvent, viewModel::handleError)
            )
        },
        onBack = {
            BiLogger.logEvent("8034:8035:1857:1611")
            viewModel.viewModelScope.launch {
                // Despite the parameter name, onBack here opens an external page through the view
                // model instead of navigating back.
                viewModel.openUrl("https://www.health-fund.example/new/news/general/tayto")
            }
        }
    )
}

@Composable
fun TytoOwnershipButtons(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onBack: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // mergeDescendants joins the title and description into one accessibility node read as a
        // unit; the no-op block adds no properties of its own.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true, properties = NoOpSemanticsLambda.instance),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val headerContentDesc = stringResource(id = R.string.tyto_ownership_page_title)
            Text(
                text = headerContentDesc,
                color = colorResource(id = R.color.soloBlue),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BottomNavItems.items,
                textAlign = TextAlign.Center,
            )
            val headerTitleContentDesc = stringResource(id = R.string.tyto_hmo_page_description)
            Text(
                text = headerTitleContentDesc,
                color = colorResource(id = R.color.blue),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = BottomNavItems.items,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
        // Read here because stringResource is composable and cannot be called inside the
        // non-composable semantics blocks below.
        val descriptionContentDesc = stringResource(id = R.string.tyto_hmo_page_disclaimer)
        val buttonContentDesc = stringResource(id = R.string.tyto_hmo_page_questions)
        // The semantics onClick sets only the label screen readers announce for the click action;
        // the click itself comes from the onClick argument.
        titledButton(
            modifier = Modifier
                .padding(top = 30.dp)
                .semantics { onClick(label = descriptionContentDesc, action = null) },
            text = stringResource(id = R.string.tyto_ownership_page_owner),
            onClick = onFirstClick
        )
        titledButton(
            modifier = Modifier
                .padding(top = 20.dp)
                .semantics { onClick(label = buttonContentDesc, action = null) },
            text = stringResource(id = R.string.tyto_ownership_page_not_owner),
            onClick = onSecondClick
        )
        // TytoOwnershipInfoLink puts this padding and accessibility label ahead of its own
        // clickable in the Row's modifier chain.
        TytoOwnershipInfoLink(modifier = Modifier.padding(top = 30.dp)
            .semantics { onClick(label = buttonContentDesc, action = null) }, onBack = onBack)
    }
}
