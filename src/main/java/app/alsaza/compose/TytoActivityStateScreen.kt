/*
 * Builds the activity-state screen, which shows whether sending is active and offers a setup
 * action and a hide action. ActivityStateRoute reads the view model's state flow and, once per
 * entry into composition, opens the screen and then collects its event stream through
 * ActivityStateCollector. ActivityStateContainer draws nothing until the state has content, then
 * passes the fields on to ActivityStateContent. That screen shows an optional info dialog, a
 * status card, a footer text and two bottom buttons whose callbacks go back to the view model.
 */
package app.alsaza.compose

import activity.state.ActivityStateUiState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import app.R
import app.dialog.InfoDialog
import app.members2.AppBarScreen
import app.members2.BottomButtons
import app.menu3.BottomNavItems
import app.tyto.viewmodel.TytoActivityViewModel
import app.ui.entity.ButtonEntity

@Composable
fun ActivityStateRoute(
    viewModel: TytoActivityViewModel,
    tytoAlsaZaMessage: Boolean,
    navigateToTytoBridgeStrong: () -> Unit,
) {
    // The state is collected with lifecycle awareness, so the screen recomposes from view-model
    // updates only while the lifecycle is at least STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The Unit key makes this effect start once per entry into composition. onScreenOpened must
    // come first because collect suspends until the effect is cancelled, so nothing placed after
    // it would run.
    LaunchedEffect(Unit) {
        viewModel.onScreenOpened(tytoAlsaZaMessage)
        // Each UiStateBase.Empty event on the event stream calls navigateToTytoBridgeStrong, and
        // every other event is dropped.
        viewModel.eventHandler.collect(ActivityStateCollector(navigateToTytoBridgeStrong))
    }

    // The header and loading values are read while composing, and a fresh navigation controller is
    // remembered for the app bar.
    AppBarScreen(
        rememberNavController(),
        viewModel.headerState.value,
        viewModel.loadingState.value,
    ) {
        // View-model method references are passed as callbacks, so the content composables stay
        // free of any view-model dependency.
        ActivityStateContainer(
            uiState = state,
            onDialogDismissed = viewModel::onDialogDismissed,
            onSetupClicked = viewModel::onSetupClicked,
            onHideClicked = viewModel::onHideClicked,
        )
    }
}

@Composable
internal fun ActivityStateContainer(
    uiState: ActivityStateUiState,
    onDialogDismissed: () -> Unit = {},
    onSetupClicked: () -> Unit = {},
    onHideClicked: () -> Unit = {},
) {
    // A null content leaves the app-bar body empty until the view model supplies data.
    val activityState = uiState.content
    if (activityState != null) {
        ActivityStateContent(
            isSendingStateEnabled = activityState.isServiceActive,
            showBridgeDialog = activityState.showAlsaZaDialog,
            dialogTitle = activityState.alsaZaDialogTitle,
            dialogMessage = activityState.alsaZaDialogBody,
            onDialogDismissed = onDialogDismissed,
            onSetupClicked = onSetupClicked,
            onHideClicked = onHideClicked,
        )
    }
}

@Composable
fun ActivityStateCard(isSendingStateEnabled: Boolean) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = 6.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The chip sits at the end edge, which matches its shape, rounded only on the start
            // corners.
            StatusChip(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .align(Alignment.End),
                isEnabled = isSendingStateEnabled,
            )

            StatusIcon(
                modifier = Modifier
                    .padding(top = 25.dp)
                    .fillMaxWidth(),
                isEnabled = isSendingStateEnabled,
            )

            // Texts are read out as one node by accessibility services
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                HeaderText(
                    modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp),
                )

                SubtitleText(
                    modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
                )
            }
        }
    }
}

@Composable
fun ActivityStateContent(
    isSendingStateEnabled: Boolean,
    showBridgeDialog: Boolean,
    dialogTitle: String?,
    dialogMessage: String?,
    onDialogDismissed: () -> Unit,
    onSetupClicked: () -> Unit,
    onHideClicked: () -> Unit,
) {
    // If either the dialog title or the message is null, the !! throws before InfoDialog runs.
    // runCatching swallows that failure, so no dialog appears while the rest of the screen still
    // renders.
    if (showBridgeDialog) {
        runCatching {
            InfoDialog(dialogTitle!!, dialogMessage!!, onDialogDismissed)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(30.dp),
    ) {
        ActivityStateCard(
            isSendingStateEnabled = isSendingStateEnabled,
        )

        // weight(1f) gives the footer area all leftover vertical space, which pushes BottomButtons
        // to the bottom of the screen.
        Column(
            modifier = Modifier
                .padding(top = 20.dp)
                .weight(1f),
        ) {
            FooterText()
        }

        // Each button gets two string resources and a callback: the first button runs
        // onSetupClicked and the second runs onHideClicked.
        BottomButtons(
            firstButton = ButtonEntity(
                stringResource(R.string.tyto_bubbles_activity_hours_cta),
                stringResource(R.string.accessibility_button_cta),
                onSetupClicked,
            ),
            secondButton = ButtonEntity(
                stringResource(R.string.tyto_bubbles_activity_hours_skip),
                stringResource(R.string.accessibility_button_skip),
                onHideClicked,
            ),
        )
    }
}

@Composable
fun HeaderText(modifier: Modifier) {
    // The header is bold in the accent color and centred. It is read as one accessibility node
    // together with the subtitle because of the merging parent column.
    Text(
        text = stringResource(R.string.tyto_bubbles_activity_hours_description_header),
        modifier = modifier,
        color = colorResource(R.color.colorAccent),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = BottomNavItems.items,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun SubtitleText(modifier: Modifier) {
    Text(
        text = stringResource(R.string.tyto_bubbles_activity_hours_description_statement),
        modifier = modifier,
        color = colorResource(R.color.black),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = BottomNavItems.items,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun FooterText() {
    // The footer uses the same font family as the card texts but sets no modifier, so its size and
    // placement come from the weighted column around it.
    Text(
        text = stringResource(R.string.tyto_bubbles_activity_hours_main_header),
        color = colorResource(R.color.black),
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = BottomNavItems.items,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun StatusIcon(modifier: Modifier, isEnabled: Boolean) {
    // The drawable changes with isEnabled. contentDescription is null, so accessibility services
    // skip the icon and the on/off state is announced through the chip text.
    Image(
        painter = painterResource(
            id = if (isEnabled) {
                R.drawable.ic_round_verified_user_24
            } else {
                R.drawable.ic_baseline_error_outline_24
            },
        ),
        contentDescription = null,
        modifier = modifier,
    )
}

@Composable
fun StatusChip(modifier: Modifier, isEnabled: Boolean) {
    // With isEnabled true the chip shows the on text in white on the accent color; with it false
    // it shows the off text in the accent color on the error color. The 100% start corners give a
    // fully rounded leading edge, and the 0% end corners keep the trailing edge square.
    Text(
        text = if (isEnabled) {
            stringResource(R.string.common_on)
        } else {
            stringResource(R.string.common_off)
        },
        modifier = modifier
            .background(
                colorResource(id = if (isEnabled) R.color.colorAccent else R.color.health_services_error),
                RoundedCornerShape(
                    topStartPercent = 100,
                    topEndPercent = 0,
                    bottomEndPercent = 0,
                    bottomStartPercent = 100,
                ),
            )
            .padding(start = 12.dp, top = 2.dp, end = 12.dp, bottom = 2.dp),
        color = colorResource(id = if (isEnabled) R.color.white else R.color.colorAccent),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = BottomNavItems.items,
        textAlign = TextAlign.Center,
    )
}
