/*
 * Hosts a text-input step whose UI is drawn with Compose inside a ComposeView and always laid out
 * right to left. onCreateView collects the state of the fragment-scoped NotesViewModel, and
 * renderState picks one of three layouts by TextFieldState subtype. Each layout sends user
 * gestures as ListAction values into the view model's eventFlow from a coroutine. EventHandler
 * collects that same flow and reacts only to Idle events. onViewCreated seeds the view model from
 * the "screen" argument and the activity-shared ObligationInfo, then attaches LiveData observers
 * that each receive this fragment.
 */
package com.renletix.obnetec.ui.rensarel.router.text_input.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import actions.rememberAsyncAction
import bottomsheet.BottomSheetPicker
import buttons.DropDownField
import buttons.PrimaryButton
import com.renletix.obnetec.R
import notes.NotesViewModel
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import components.AnswerOptions
import components.BottomDivider
import components.DescriptionText
import components.EmailTextField
import app.answers.IconTitleItem
import app.answers.MaxLengthTextField
import components.SubtitleText
import components.TitleText
import app.deeplink.DeepLinkRouter
import app.dialog.MessageDialog
import noticedialog.NoticeDialogFactory
import obligation.ObligationInfo
import app.ui.entity.ButtonEntity
import app.errordialog.ErrorDialogAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.router.textinput.ActionObserver
import observers.AsyncActionObserver
import app.router.textinput.BannerObserver
import app.router.textinput.DialogDismissObserver
import app.router.textinput.EmailObserver
import observers.MessageObserver
import observers.NavigationObserver
import app.router.textinput.NoticeDialogObserver
import app.router.textinput.UriObserver
import app.common2.ResourceHelper
import di.injection.ContentView
import app.spinner.ListAction
import app.spinner.TextFieldState
import app.common2.AppUtils

/**
 * Also implements ContentView. The lateinit fields below must be assigned before they are read, or
 * Kotlin throws UninitializedPropertyAccessException. Only resourceProvider and
 * noticeDialogFactory are assigned in this class.
 */
class RouterTextInputFragment : Fragment(), ContentView {
    /**
     * Assigned in onCreate from the application, so it is set before any view is created.
     */
    lateinit var resourceProvider: ResourceHelper
    lateinit var div: MessageDialog
    /**
     * Replaced in onViewCreated with a factory bound to the current activity, before the observers
     * that receive this fragment are attached.
     */
    lateinit var noticeDialogFactory: NoticeDialogFactory

    /** The notice dialog on screen, if any; DialogDismissObserver closes it. */
    @JvmField
    var tracker: android.app.Dialog? = null
    /**
     * Used by both view-model delegates below. It must be set before viewModel or doctorViewModel
     * is first read, which happens in onCreateView and onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var navigator: DeepLinkRouter

    /**
     * Scoped to this fragment, so it lives as long as the fragment. doctorViewModel comes from the
     * activity's store, so every fragment in the same activity shares one instance.
     */
    val viewModel by viewModels<NotesViewModel> { viewModelFactory }
    val doctorViewModel by activityViewModels<ObligationInfo> { viewModelFactory }

    /**
     * Reached from the notice popup's link. It clears navigation and resets
     * isRedirectNoticeClicked to null; that assignment reaches the DialogDismissObserver attached
     * in onViewCreated. It then routes the popup's link.
     */
    fun onPopupLinkClicked() {
        val notesViewModel = viewModel
        notesViewModel.clearNavigation()
        notesViewModel.isRedirectNoticeClicked.value = null
        val link = notesViewModel.popupNoticeEntity.value?.link
        // A present link is written to deeplinkPath, which UriObserver watches. A missing link is
        // reported as a TechnicalException that includes the popup entity, with a dismiss-only
        // error dialog.
        if (link != null) {
            notesViewModel.deeplinkPath.value = link.uri
        } else {
            notesViewModel.handleError(
                TechnicalException("PopupEntity.link is null, ContentItem:" + notesViewModel.popupNoticeEntity.value),
                ErrorDialogAction.DISMISS_ONLY
            )
        }
    }

    /**
     * Layout for ContentField states: a header, a scrollable block with a text field and optional
     * answer options, and a continue button pinned below.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun OptionsContent(state: TextFieldState.ContentField, eventFlow: MutableSharedFlow<ListAction>) {
        val coroutineScope = rememberCoroutineScope()
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        // Registers the Idle listener with this layout's requester, so an Idle event scrolls this
        // layout's text field into view.
        EventHandler(eventFlow, bringIntoViewRequester)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val doctorEntity = state.doctorEntity
            IconTitleItem(
                title = doctorEntity.title,
                subtitle = doctorEntity.subtitle,
                icon = painterResource(doctorEntity.iconRes)
            )
            // weight(1f) gives the scrolling block the space the header and button leave, so the
            // continue button stays visible while the content scrolls.
            Column(modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f)) {
                TitleText(
                    Modifier.padding(start = 30.dp, top = 30.dp, end = 30.dp).fillMaxWidth(),
                    stringResource(R.string.router_text_input_text_5)
                )
                SubtitleText(
                    Modifier.padding(start = 30.dp, top = 30.dp, end = 30.dp),
                    stringResource(R.string.router_text_input_text_4)
                )
                // Shows an error look whenever state.isValid is false. Each edit goes back through
                // eventFlow as OnTextChanged rather than updating local state, so the displayed
                // text comes from the next state the view model produces.
                MaxLengthTextField(
                    Modifier.bringIntoViewRequester(bringIntoViewRequester)
                        .padding(start = 30.dp, top = 4.dp, end = 30.dp),
                    state.value,
                    !state.isValid,
                    state.hint,
                    250,
                    onValueChange = { newText ->
                        coroutineScope.launch { eventFlow.emit(ListAction.ViewAction.OnTextChanged(newText)) }
                    }
                )
                TitleText(
                    Modifier.padding(start = 30.dp, top = 20.dp, end = 30.dp).fillMaxWidth(),
                    stringResource(R.string.router_text_input_text_3),
                    color = colorResource(R.color.yale_blue)
                )
                DescriptionText(
                    Modifier.padding(start = 30.dp, end = 30.dp).fillMaxWidth(),
                    stringResource(R.string.router_text_input_text_2),
                    TextAlign.Center,
                    colorResource(R.color.davy_grey)
                )
                // Answer options are drawn only when contentItem.answers is non-null. A selection
                // is reported by its index as OnListItemClicked.
                val options = state.contentItem.answers
                if (options != null) {
                    AnswerOptions(
                        Modifier.padding(start = 30.dp, top = 20.dp, end = 30.dp, bottom = 30.dp),
                        options,
                        onOptionSelected = { index ->
                            coroutineScope.launch { eventFlow.emit(ListAction.ViewAction.OnListItemClicked(index)) }
                        }
                    )
                }
            }
            BottomDivider()
            PrimaryButton(
                Modifier.padding(start = 24.dp, end = 24.dp, bottom = 10.dp),
                ButtonEntity(
                    stringResource(R.string.continue_next),
                    null,
                    {
                        // Here the keyboard is hidden inside the coroutine, just before OnDismiss
                        // is emitted. The other two layouts hide it before launching.
                        coroutineScope.launch {
                            // The keyboard is hidden only while the fragment is attached to an
                            // activity. The window token is null once the view is gone.
                            if (activity != null) {
                                AppUtils.hideKeyboard(activity, view?.windowToken)
                            }
                            eventFlow.emit(ListAction.ViewAction.OnDismiss.INSTANCE)
                        }
                    }
                )
            )
        }
    }

    /**
     * Layout for SpinnerEntryField states: a drop-down that opens a modal bottom-sheet picker,
     * plus a free-text field for one particular choice.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun SpinnerContent(state: TextFieldState.SpinnerEntryField, eventFlow: MutableSharedFlow<ListAction>) {
        val coroutineScope = rememberCoroutineScope()
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        // The sheet starts hidden. It opens only when the drop-down is clicked, and it closes
        // after a selection.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val spinner = state.spinnerUiEntity
        // Same Idle handling as the other layouts. The requester is attached only while the
        // free-text field is shown.
        EventHandler(eventFlow, bringIntoViewRequester)
        Column {
            val doctorEntity = state.doctorEntity
            IconTitleItem(
                title = doctorEntity.title,
                subtitle = doctorEntity.subtitle,
                icon = painterResource(doctorEntity.iconRes)
            )
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()).padding(30.dp).weight(1f)
            ) {
                val text = state.value
                val isError = !state.isValid
                TitleText(Modifier.padding(top = 30.dp).fillMaxWidth(), stringResource(R.string.router_text_input_top_3))
                DescriptionText(Modifier.padding(top = 30.dp), stringResource(R.string.router_text_input_top_2))
                DropDownField(
                    Modifier.padding(top = 10.dp),
                    spinner.selectedLabel,
                    onClick = { coroutineScope.launch { sheetState.show() } }
                )
                // The free-text field is shown only for this particular spinner choice
                if (spinner.selectedLabel == stringResource(R.string.router_text_input_text)) {
                    SubtitleText(Modifier.padding(top = 30.dp), stringResource(R.string.router_text_input_top))
                    MaxLengthTextField(
                        Modifier.bringIntoViewRequester(bringIntoViewRequester).padding(top = 10.dp),
                        text,
                        isError,
                        state.hint,
                        250,
                        onValueChange = {
                            coroutineScope.launch { eventFlow.emit(ListAction.ViewAction.OnTextChanged(it)) }
                        }
                    )
                }
            }
            BottomDivider()
            PrimaryButton(
                Modifier.padding(start = 24.dp, end = 24.dp, bottom = 10.dp),
                ButtonEntity(
                    stringResource(R.string.continue_next),
                    null,
                    {
                        // The keyboard is hidden synchronously on the click, then OnDismiss is
                        // emitted asynchronously.
                        if (activity != null) {
                            AppUtils.hideKeyboard(activity, view?.windowToken)
                        }
                        coroutineScope.launch { eventFlow.emit(ListAction.ViewAction.OnDismiss.INSTANCE) }
                    }
                )
            )
        }
        // The picker marks the current choice with spinner.getSelectedIndex() and shares the
        // drop-down description string as its title.
        BottomSheetPicker(
            sheetState,
            painterResource(R.drawable.ic_bottom_sheet_header_painter),
            stringResource(R.string.router_text_input_top_2),
            spinner.items,
            spinner.getSelectedIndex(),
            onItemSelected = { index ->
                coroutineScope.launch {
                    // The selection is emitted first. The sheet hides only after emit returns,
                    // inside the same coroutine.
                    eventFlow.emit(ListAction.ViewAction.OnSpinnerItemSelected(index))
                    sheetState.hide()
                }
            }
        )
    }

    /**
     * Layout for DoctorField states: an email field and a free-text field, centred, with the same
     * continue button.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun EmailContent(state: TextFieldState.DoctorField, eventFlow: MutableSharedFlow<ListAction>) {
        val coroutineScope = rememberCoroutineScope()
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        EventHandler(eventFlow, bringIntoViewRequester)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val doctorEntity = state.doctorEntity
            IconTitleItem(
                title = doctorEntity.title,
                subtitle = doctorEntity.subtitle,
                icon = painterResource(doctorEntity.iconRes)
            )
            Column(
                modifier = Modifier.padding(horizontal = 30.dp).verticalScroll(rememberScrollState()).weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TitleText(Modifier.padding(top = 30.dp), stringResource(R.string.router_text_input_top_5))
                // Each email change is emitted as OnDisclaimerClicked carrying the typed email.
                // This layout passes no email value back into the field.
                EmailTextField(
                    Modifier.fillMaxWidth().padding(top = 20.dp),
                    onEmailChanged = { email ->
                        coroutineScope.launch { eventFlow.emit(ListAction.ViewAction.OnDisclaimerClicked(email)) }
                    }
                )
                SubtitleText(Modifier.fillMaxWidth().padding(top = 30.dp), stringResource(R.string.router_text_input_top_4))
                MaxLengthTextField(
                    Modifier.bringIntoViewRequester(bringIntoViewRequester).padding(top = 10.dp),
                    state.value,
                    !state.isValid,
                    state.hint,
                    250,
                    onValueChange = { newText ->
                        coroutineScope.launch { eventFlow.emit(ListAction.ViewAction.OnTextChanged(newText)) }
                    }
                )
            }
            BottomDivider()
            PrimaryButton(
                Modifier.padding(start = 24.dp, end = 24.dp, bottom = 10.dp),
                ButtonEntity(
                    stringResource(R.string.continue_next),
                    null,
                    {
                        if (activity != null) {
                            AppUtils.hideKeyboard(activity, view?.windowToken)
                        }
                        coroutineScope.launch { eventFlow.emit(ListAction.ViewAction.OnDismiss.INSTANCE) }
                    }
                )
            )
        }
    }

    // Scrolls the text field into view and announces the message on an invalid-input event.
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun EventHandler(eventFlow: MutableSharedFlow<ListAction>, bringIntoViewRequester: BringIntoViewRequester) {
        val asyncAction = rememberAsyncAction()
        // The announced text is the error-announcement string and the notes error text joined by
        // one space. It is read at composition, so it follows the current locale.
        val announcement = stringResource(R.string.error_announcement) + " " + stringResource(R.string.notes_error_text)
        LaunchedEffect(Unit) {
            eventFlow.collect { event ->
                if (event is ListAction.ViewAction2 && event is ListAction.ViewAction2.Idle) {
                    bringIntoViewRequester.bringIntoView()
                    asyncAction.announce(announcement)
                }
            }
        }
    }

    @Composable
    fun renderState(state: TextFieldState, eventFlow: MutableSharedFlow<ListAction>) {
        // Any TextFieldState that is not one of these three subtypes draws nothing.
        when (state) {
            is TextFieldState.SpinnerEntryField -> SpinnerContent(state, eventFlow)
            is TextFieldState.ContentField -> OptionsContent(state, eventFlow)
            is TextFieldState.DoctorField -> EmailContent(state, eventFlow)
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.resourceProvider = ResourceHelper(requireActivity().application)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context: Context = requireContext()
        val composeView = ComposeView(context)
        composeView.setContent {
            // Forces right-to-left layout for the whole screen, whatever the device locale.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // collectAsState recomposes on every new state, and renderState may then swap to a
                // different layout.
                val state by viewModel.state.collectAsState()
                // The same eventFlow instance is passed down, so the layouts and EventHandler all
                // share the view model's flow.
                renderState(state, viewModel.eventFlow)
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preconditions: arguments must hold a NotesViewModel.NoticeKind under "screen", and the
        // shared ObligationInfo must already have a non-null screenState. Otherwise the cast or
        // the !! throws before any observer is attached.
        val screen = arguments?.getSerializable("screen") as NotesViewModel.NoticeKind
        // Seeds the view model before the observers are attached, so the observers receive any
        // values it sets.
        this.viewModel.initScreenContent(screen, this.doctorViewModel.screenState.value!!)
        noticeDialogFactory = NoticeDialogFactory(requireActivity())
        // All observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed and are attached again if the view is recreated.
        this.viewModel.popupNoticeEntity.observe(viewLifecycleOwner, NoticeDialogObserver(this))
        this.viewModel.isRedirectNoticeClicked.observe(
            viewLifecycleOwner,
            DialogDismissObserver(this)
        )
        this.viewModel.supportEmailEntity.observe(viewLifecycleOwner, EmailObserver(this))
        this.viewModel.asyncAction.observe(viewLifecycleOwner, AsyncActionObserver(this))
        // deeplinkPath is the value onPopupLinkClicked writes when the popup has a link.
        this.viewModel.deeplinkPath.observe(viewLifecycleOwner, UriObserver(this))
        this.viewModel.navigationEvent.observe(viewLifecycleOwner, NavigationObserver(this))
        this.viewModel.userAction.observe(viewLifecycleOwner, ActionObserver(this))
        this.viewModel.message.observe(viewLifecycleOwner, MessageObserver(this))
        // Errors from the view model, including the one onPopupLinkClicked reports, arrive here
        // through BannerObserver.
        this.viewModel.error.observe(viewLifecycleOwner, BannerObserver(this))
    }

    companion object
}
