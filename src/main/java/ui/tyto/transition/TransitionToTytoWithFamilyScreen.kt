/*
 * Builds a Compose screen that lists selectable members and sends the user on to a URL the view
 * model supplies. The route composable links a view model to a stateless screen, and the screen
 * renders only when the UI state carries content. On its first launch, the route logs a screen
 * event and starts the view model's transition setup, raising a registering flag until that job
 * ends. It then collects navigation events and passes each NavigateToTyto URL to the caller. The
 * content shows an optional dialog, a scrollable header and member list with a register text
 * button, and a two-button group fixed at the bottom.
 */
package ui.tyto.transition

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import compose.rememberRipple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.members2.AppBarScreen
import components.blueButtonGroup
import components.showMemberList
import dialog.AlsaZaDialog
import app.ui.entity.ButtonEntity
import app.ui.entity.ToggleEntity
import kotlinx.coroutines.launch
import tyto.ui.TransitionToTytoWithFamilyUiState
import tyto.ui.TytoNavigationEvent
import app.menu3.BottomNavItems
import transitiontotyto.viewmodel.TransitionToTytoWithFamilyViewModel

@Composable
fun TransitionToTytoWithFamilyRoute(
    viewModel: TransitionToTytoWithFamilyViewModel,
    isServiceActive: Boolean,
    navigateToTytoApp: (String) -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and
    // reading uiState.value below makes this composable recompose on each new state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // A Unit key starts this effect once each time the route enters composition, so it can run
    // again later; the isReady flag on the view model keeps logging and setup from repeating.
    LaunchedEffect(key1 = Unit) {
        if (!viewModel.isReady) {
            viewModel.isReady = true
            BiLogger.logScreen(
                FeatureModule.TYTO,
                if (isServiceActive)
                    ScreenCode.TYTO_TRANSITION_TO_TYTO_WITH_FAMILY_SCREEN_ACTIVE
                else
                    ScreenCode.TYTO_TRANSITION_TO_TYTO_WITH_FAMILY_SCREEN_NONE_ACTIVE
            )
            // The flag is stored on the view model before initTransition starts, so it is already
            // set when that call runs.
            viewModel.isServiceActive = isServiceActive
            // Set to true before the launch so the app bar receives the busy state first;
            // invokeOnCompletion clears it whether the job finishes, throws or is cancelled.
            viewModel.isRegistering.value = true
            // The job runs in viewModelScope, not the effect's scope, so leaving composition does
            // not cancel it.
            viewModel.viewModelScope.launch {
                viewModel.initTransition(isServiceActive = isServiceActive)
            }.invokeOnCompletion {
                viewModel.isRegistering.value = false
            }
        }

        // launch returns at once, so collection starts right after setup is queued and suspends
        // for the effect's whole life; any event other than NavigateToTyto is ignored.
        viewModel.eventsFlow.collect { event ->
            if (event is TytoNavigationEvent.NavigateToTyto) {
                navigateToTytoApp(event.url)
            }
        }
    }

    // The app bar receives a fresh nav controller, the header state and the registering flag, and
    // hosts the screen as its content.
    AppBarScreen(
        rememberNavController(),
        viewModel.headerState.value,
        viewModel.isRegistering.value
    ) {
        TransitionToTytoWithFamilyScreen(
            uiState = uiState.value,
            onDismissDialog = viewModel::onDismissDialog,
            onRegisterClick = viewModel::onRegisterClick,
            onMemberChecked = viewModel::onMemberChecked,
            onPrimaryClick = viewModel::onPrimaryClick,
            onSecondaryClick = viewModel::onSecondaryClick,
        )
    }
}

/**
 * The screen is stateless; every callback defaults to a no-op, so it can be called with a UI state
 * alone.
 */
@Composable
fun TransitionToTytoWithFamilyScreen(
    uiState: TransitionToTytoWithFamilyUiState,
    onDismissDialog: () -> Unit = {},
    onRegisterClick: () -> Unit = {},
    onMemberChecked: (Int) -> Unit = {},
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    // When content is null, nothing is drawn at all.
    uiState.content?.let { content ->
        TransitionToTytoContent(
            isServiceActive = content.isServiceActive,
            members = content.members,
            anyMemberChecked = content.members.any { it.isChecked },
            showAlsaZaDialog = content.showAlsaZaDialog,
            alsaZaDialogTitle = content.alsaZaDialogTitle,
            alsaZaDialogBody = content.alsaZaDialogBody,
            onDismissDialog = onDismissDialog,
            onRegisterClick = onRegisterClick,
            onMemberChecked = onMemberChecked,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
        )
    }
}

@Composable
fun TransitionToTytoContent(
    isServiceActive: Boolean,
    members: List<ToggleEntity>,
    anyMemberChecked: Boolean,
    showAlsaZaDialog: Boolean,
    alsaZaDialogTitle: String?,
    alsaZaDialogBody: String?,
    onDismissDialog: () -> Unit,
    onRegisterClick: () -> Unit,
    onMemberChecked: (Int) -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The dialog is composed in addition to the column below, not in place of it.
    if (showAlsaZaDialog) {
        // A missing title or body skips the dialog instead of crashing
        runCatching {
            AlsaZaDialog(
                title = alsaZaDialogTitle!!,
                body = alsaZaDialogBody!!,
                onDismiss = onDismissDialog
            )
        }
    }

    // The outer column fills the screen, and the weighted inner column takes whatever height the
    // button group leaves. This keeps the group pinned at the bottom while only the upper part
    // scrolls.
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = 30.dp, top = 30.dp, end = 30.dp, bottom = 16.dp)
        ) {
            // mergeDescendants lets accessibility services read the subtitle and the title as one
            // node.
            Column(Modifier.semantics(mergeDescendants = true) { }) {
                TransitionSubtitle(isServiceActive = isServiceActive)
                TransitionTitle(
                    modifier = Modifier.padding(top = 8.dp),
                    isServiceActive = isServiceActive
                )
            }

            // SpaceBetween puts the footer text at the start of the row and the button at the end.
            Row(
                Modifier
                    .padding(top = 30.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TransitionFooterText()

                // Both branches pass the same onRegisterClick, so only the label changes: any
                // checked member shows the send-request text, and none shows the cancel-selection
                // text.
                if (anyMemberChecked) {
                    TransitionButton(isActive = true, onRegisterClick)
                } else {
                    TransitionButton(isActive = false, onRegisterClick)
                }
            }

            // The lambda passes the Int it gets from showMemberList to onMemberChecked unchanged.
            showMemberList(
                modifier = Modifier
                    .padding(top = 20.dp),
                members = members,
                onMemberChecked = { onMemberChecked(it) }
            )
        }

        // Modifier order matters: the shadow is drawn first, the white background then covers the
        // whole group, and padding insets the buttons inside that background.
        blueButtonGroup(
            modifier = Modifier
                .shadow(elevation = 10.dp)
                .background(Color.White)
                .padding(horizontal = 30.dp, vertical = 8.dp),
            primaryButtonData = ButtonEntity(
                stringResource(app.R.string.tyto_transition_button_primary_pool),
                stringResource(app.R.string.BI_TYTO_TRANSITION_BUTTON_PRIMARY_POOL),
                onPrimaryClick
            ),
            secondaryButtonData = ButtonEntity(
                stringResource(app.R.string.tyto_transition_button_secondary_pool),
                stringResource(app.R.string.BI_TYTO_TRANSITION_BUTTON_SECONDARY_POOL),
                onSecondaryClick
            )
        )
    }
}

/**
 * isActive picks both the visible text and the accessibility click label, so what is spoken always
 * matches what is shown.
 */
@Composable
fun TransitionButton(isActive: Boolean, onClick: () -> Unit) {
    val text = if (isActive) {
        app.R.string.button_send_request
    } else {
        app.R.string.button_cancel_selection
    }
    Box(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(),
                onClickLabel = stringResource(
                    id = if (isActive) {
                        app.R.string.accessibility_button_send_request
                    } else {
                        app.R.string.accessibility_button_cancel_selection
                    }
                ),
                role = Role.Button,
                onClick = onClick
            )
    ) {
        Text(
            text = stringResource(id = text),
            color = colorResource(id = app.R.color.white1),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = BottomNavItems.items,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun TransitionFooterText() {
    // A fixed label with no parameters; it sits at the start of the row beside the register
    // button.
    Text(
        text = stringResource(app.R.string.Tyto_transition_footer_text_pool),
        color = colorResource(app.R.color.dark_blue),
        fontSize = 18.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = BottomNavItems.items,
        textAlign = TextAlign.Center
    )
}

@Composable
fun TransitionSubtitle(isServiceActive: Boolean) {
    // The subtitle text depends on isServiceActive, choosing between the service and no-service
    // strings.
    Text(
        text = if (isServiceActive)
            stringResource(id = app.R.string.tyto_transition_subtitle_map_service)
        else
            stringResource(id = app.R.string.tyto_transition_subtitle_map_no_service),

        color = colorResource(id = app.R.color.white1),
        fontSize = 18.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = BottomNavItems.items,
        textAlign = TextAlign.Center
    )
}

/**
 * The title takes a modifier so the caller can add spacing, which is 8.dp of top padding under the
 * subtitle. The active case uses the pool title string, and the other case uses the no-service
 * string.
 */
@Composable
fun TransitionTitle(modifier: Modifier, isServiceActive: Boolean) {
    Text(
        modifier = modifier,
        text = if (isServiceActive)
            stringResource(id = app.R.string.tyto_transition_title_pool)
        else
            stringResource(id = app.R.string.tyto_transition_title_map_no_service),
        color = colorResource(id = app.R.color.dark_blue),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = BottomNavItems.items,
        textAlign = TextAlign.Center
    )
}
