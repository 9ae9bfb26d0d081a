/*
 * Hosts a Compose screen inside a fragment that lists members, lets the user expand the list or
 * select members, and opens a full-screen service guide dialog. On its first view creation the
 * fragment starts the member and card loads once per view model, then attaches three LiveData
 * observers to the view lifecycle. The composables only render state and emit user actions into
 * the view model's shared event flow, and they also collect that flow to announce accessibility
 * alerts. What is shown, including whether the dialog is open, comes entirely from the state
 * object passed in.
 */
package app.priterix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.renletix.obnetec.R
import com.renletix.obnetec.api.model.user.CustomerInfo
import di.injection.ContentView
import digitalcardstate.PriteRixEvent
import priterix.model.PriteRixState
import priterix.viewmodel.coroutines.PriteRixViewModel
import priterix.viewmodel.coroutines.MemberSelectionViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ui.accessibility.rememberAnnouncer
import components.ActionButton
import app.members2.MemberList
import app.errordialog.ErrorDialogAction
import app.ui.entity.ButtonEntity
import app.menu3.BottomNavItems
/**
 * The fragment is the content view for this screen; layout is built in Compose rather than
 * inflated from XML.
 */
class PriteRixFragment : Fragment(), ContentView {

    /**
     * Scoped to this fragment, so it survives view recreation but not removal of the fragment; the
     * factory lambda is only read on first access, so injection must have set viewModelFactory by
     * then.
     */
    private val cardViewModel by viewModels<MemberSelectionViewModel> { viewModelFactory }
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so every fragment asking for it from the same activity gets the same
     * instance.
     */
    val detailsViewModel by activityViewModels<PriteRixViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The ComposeView reads the view model's current state and event flow when it composes.
        return ComposeView(requireContext()).apply {
            setContent {
                showScreen(cardViewModel.getViewState(), cardViewModel.events)
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // hasLoaded lives in the view model, so returning from the back stack recreates the view
        // without restarting the loads or the user lookup.
        if (!cardViewModel.hasLoaded) {
            cardViewModel.hasLoaded = true
            cardViewModel.setLoading(true)
            val userInfo: CustomerInfo? = cardViewModel.memberManager.authenticatedUserInfo
            if (userInfo != null) {
                cardViewModel.memberId = userInfo.idNumber
                cardViewModel.memberIdCode = userInfo.idCode
            } else {
                // With no signed-in user, the error is posted with an action that exits the
                // activity, and member id fields stay unset.
                cardViewModel.postError(
                    NullPointerException("No authenticated user info"),
                    ErrorDialogAction.EXIT_ACTIVITY,
                )
            }
            // loadMemberList runs in the view model's own scope, so it is not cancelled when this
            // view is destroyed.
            cardViewModel.viewModelScope.launch { cardViewModel.loadMemberList() }
            cardViewModel.loadPriteRix()
        }
        // These observers are added on every view creation, but tying them to viewLifecycleOwner
        // removes them with the old view, so each event has one listener at a time.
        cardViewModel.loadingState.observe(viewLifecycleOwner, PriteRixToggleObserver(this))
        cardViewModel.cardUriEvent.observe(viewLifecycleOwner, PriteRixUriObserver(this))
        cardViewModel.dialogEvent.observe(viewLifecycleOwner, PriteRixFinishObserver(this))
    }

    @Composable
    private fun showScreen(state: PriteRixState,
                           events: MutableSharedFlow<PriteRixEvent>){
        // Only the Loaded state draws anything; any other state leaves the ComposeView empty.
        when(state){
            is PriteRixState.Loaded -> {
                priteRixScreenContent(state = state, events = events)
            }
            else -> {}
        }
    }

    @OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
    @Composable
    fun priteRixScreenContent(
        state: PriteRixState.Loaded,
        events: MutableSharedFlow<PriteRixEvent>)
    {
        // Tied to this composition: coroutines launched from click handlers are cancelled when the
        // content leaves the screen.
        val scope = rememberCoroutineScope()
        // The dialog is driven by state, so closing it requires the view model to clear
        // showDialog; hideDialogAction decides whether the accept button appears.
        if (state.showDialog.value) {
            priteRixDialog(state.hideDialogAction.value, scope, events)
        }
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val announcer = rememberAnnouncer()
        // Strings are resolved here because stringResource is composable and cannot be called
        // inside the collecting coroutine below.
        val hintAnnouncement = stringResource(R.string.error_announcement) + " " + stringResource(R.string.digital_card_screen_list_validation)
        val messageAnnouncement = stringResource(R.string.digital_card_accessibility_need_to_accept_service_guide)
        // Alerts are announced for accessibility; the hint alert also scrolls the hint row into view
        LaunchedEffect(Unit) {
            // Keyed on Unit, so collection starts once per entry into composition; the same flow
            // also receives the UI's own emitted clicks, which fall into the empty branch.
            events.collect {
                when(it) {
                    is PriteRixEvent.Alert.ShowHint -> {
                        announcer.announce(hintAnnouncement)
                        // The requester is attached only to the hint row, which exists only when
                        // the screen is not in selection mode.
                        bringIntoViewRequester.bringIntoView()
                    }
                    is PriteRixEvent.Alert.Message -> announcer.announce(messageAnnouncement)
                    else -> {}
                }
            }
        }
        // Outer column holds a scrolling body and a fixed footer below the divider.
        Column(
            Modifier
                .padding(start = 30.dp, end = 30.dp, bottom = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {

            // weight(1f) gives the scroll area all space left after the footer, keeping the footer
            // pinned to the bottom.
            Column(
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally) {

                Text(
                    text = stringResource(R.string.digital_card_screen_title),
                    modifier = Modifier.padding(top = 30.dp),
                    color = colorResource(R.color.yale_blue),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BottomNavItems.items,
                    textAlign = TextAlign.Center,
                )
                // members.size picks the plural form, for example one form for 1 member and
                // another for 3.
                Text(
                    text = pluralStringResource(R.plurals.prite_rix_plural_string_2, state.members.size),
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(R.color.show_comment_input_click_context_compat),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BottomNavItems.items,
                    textAlign = TextAlign.Center,
                )
                // The expand or clear toggle is offered only when there are at least two members.
                if (state.members.size > 1) {
                    // The spoken action label flips with isExpanded, matching the visible text
                    // chosen just below.
                    val toggleDescription = if (state.isExpanded) {
                        stringResource(R.string.a11y_general_action_remove_all)
                    } else {
                        stringResource(R.string.a11y_general_action_choose_all)
                    }
                    Text(
                        text = stringResource(if (state.isExpanded) R.string.clean_choice else R.string.prite_rix_text),
                        modifier = Modifier
                            .semantics {
                                role = Role.Button
                                // action is null, so this only supplies the label for the
                                // accessibility click; the real action comes from clickable.
                                onClick(label = toggleDescription, action = null)
                            }
                            .padding(top = 20.dp)
                            .clickable {
                                // The current isExpanded value is sent along, so the receiver
                                // knows which way the toggle was pressed.
                                scope.launch { events.emit(PriteRixEvent.ExpandClicked(state.isExpanded)) }
                            },
                        color = colorResource(R.color.yale_blue),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = BottomNavItems.items,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                    )
                }
                // In selection mode the list supplies its own 12dp bottom gap; otherwise the hint
                // row below adds that spacing.
                MemberList(
                    Modifier.padding(top = 20.dp, bottom = if (state.isSelectionMode) 12.dp else 0.dp),
                    state.members,
                    state.isSelectionMode,
                ) { index ->
                    scope.launch { events.emit(PriteRixEvent.MemberClicked(index)) }
                }
                // The validation hint appears only outside selection mode, and is the scroll
                // target for the ShowHint alert.
                if (!state.isSelectionMode) {
                    Row(
                        Modifier
                            .padding(top = 8.dp, bottom = 12.dp)
                            .bringIntoViewRequester(bringIntoViewRequester)
                            .fillMaxWidth()
                    ){
                        Text(
                            text = stringResource(R.string.digital_card_screen_list_validation),
                            color = colorResource(R.color.lava),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = BottomNavItems.items,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            Divider(color = colorResource(R.color.prite_rix_background))
            // Footer text also uses the member count as its plural quantity.
            Text(
                text = pluralStringResource(R.plurals.prite_rix_plural_string, state.members.size),
                modifier = Modifier.padding(top = 12.dp),
                color = colorResource(R.color.davy_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BottomNavItems.items,
                textAlign = TextAlign.Center,
            )
            val imageClickLabel = stringResource(R.string.a11y_general_action_add)
            val imageDescription = stringResource(R.string.digital_card_add_cards_accessibility_desc)
            // The image's own description is null; its description, click label and polite live
            // region all come from the semantics block instead.
            Image(
                painter = painterResource(R.drawable.ic_prite_rix_painter),
                contentDescription = null,
                modifier = Modifier
                    .semantics {
                        liveRegion = LiveRegionMode.Polite
                        contentDescription = imageDescription
                        onClick(label = imageClickLabel, action = null)
                    }
                    .padding(top = 12.dp)
                    .clickable {
                        // The tap emits an event only; any navigation for adding cards is left to
                        // the event's consumer.
                        scope.launch { events.emit(PriteRixEvent.CardImageClicked) }
                    },
            )
            // Builds plain lead-in text followed by a space and the service name in bold; the
            // space sits inside the bold span.
            val infoText = buildAnnotatedString {
                append(stringResource(R.string.prite_rix_text_2))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(" ")
                    append(stringResource(R.string.digital_card_service_name))
                }
            }
            Text(
                text = infoText,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickable {
                        // The whole text, including the bold service name, is one click target.
                        scope.launch { events.emit(PriteRixEvent.InfoClicked) }
                    },
                color = colorResource(R.color.yale_blue),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BottomNavItems.items,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Full-screen guide dialog; every way to close or accept it emits an event instead of changing
     * local state.
     */
    @Composable
    fun priteRixDialog(
        hideAction: Boolean,
        scope: CoroutineScope,
        events: MutableSharedFlow<PriteRixEvent>)
    {
        // Back press and outside taps emit the same DialogDismissed event as the close button.
        Dialog(
            onDismissRequest = {
                scope.launch { events.emit(PriteRixEvent.DialogDismissed) }
            },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Column(
                Modifier
                    .background(colorResource(R.color.white))
                    .fillMaxSize()) {

                // Uses a constraint layout so the close button can be pinned to the top end
                // corner.
                ConstraintLayout(
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    val closeButton = createRef()
                    IconButton(
                        onClick = {
                            scope.launch { events.emit(PriteRixEvent.DialogDismissed) }
                        },
                        modifier = Modifier.constrainAs(closeButton) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                    ) {
                        // The icon has no content description of its own.
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
                Divider(color = colorResource(R.color.prite_rix_color))
                // Guide text scrolls in the weighted area, keeping the accept button visible at
                // the bottom.
                Column(
                    Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())) {

                    Text(
                        text = stringResource(R.string.digital_card_service_guide_text),
                        modifier = Modifier.padding(30.dp),
                        color = colorResource(R.color.davy_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = BottomNavItems.items,
                    )
                }
                // hideAction true removes the accept button, leaving only dismissal.
                if (!hideAction) {
                    val actionDescription = stringResource(R.string.a11y_general_action_accept)
                    ActionButton(
                        Modifier.padding(start = 24.dp, end = 24.dp, bottom = 10.dp),
                        ButtonEntity(stringResource(R.string.digital_card_service_guide_ok_button_text), actionDescription) {
                            // Accepting emits DialogActionClicked; the view model decides what
                            // follows and whether the dialog closes.
                            scope.launch { events.emit(PriteRixEvent.DialogActionClicked) }
                        },
                    )
                }
            }
        }
    }

    companion object { }
}
