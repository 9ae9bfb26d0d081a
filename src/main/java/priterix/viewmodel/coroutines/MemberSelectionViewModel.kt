/*
 * Holds the digital card screen's member choice and sends the card request. Events posted to
 * events are collected from init and handled by onEvent, but only after showMembers has replaced
 * the Loading state with Loaded; until then they are dropped. onEvent replaces uiState with copies
 * of Loaded as members are checked, opens the service guide dialog until it is accepted, and then
 * calls requestCards. The card link comes back through cardUriEvent and dialogEvent, while
 * loadingState follows the request.
 */
package priterix.viewmodel.coroutines

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.digitalcards.PriteRixRepository
import app.errordialog.ErrorDialogAction
import app.ui.base.BaseViewModel
import app.ui.entity.ToggleEntity
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent
import com.renletix.obnetec.api.model.user.BasicCustomerInfo
import digitalcardmodels.PriteRixRequest
import digitalcardstate.PriteRixEvent
import errordialog.ErrorManager
import errormapping.ErrorMapper
import familymembers2.GetAuthenticatedUser
import familymembers2.GetAuthenticatedUserFamilyMembersInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import priterix.model.PriteRixState

/**
 * Fragment-scoped state of the digital card screen: the family members to choose from, the
 * service guide dialog, and the request that returns the link adding the chosen members' cards.
 */
class MemberSelectionViewModel @Inject constructor(
    errorManager: ErrorManager,
    errorMapper: ErrorMapper,
    @JvmField val memberManager: GetAuthenticatedUser,
    private val familyMembersInfo: GetAuthenticatedUserFamilyMembersInfo,
    private val priteRixRepository: PriteRixRepository,
) : BaseViewModel(errorManager, errorMapper) {

    @JvmField var hasLoaded = false
    @JvmField var memberId: String? = null
    @JvmField var memberIdCode = 0
    @JvmField val events = MutableSharedFlow<PriteRixEvent>()
    @JvmField val loadingState = MutableLiveData<Boolean>()
    @JvmField val cardUriEvent = SingleLiveEvent<Uri>()
    @JvmField val dialogEvent = SingleLiveEvent<Unit>()
    @JvmField val disposables = CompositeDisposable()

    /**
     * Compose state: the screen redraws when the value is replaced. The dialog flags are inner
     * MutableStates that copy() carries over unchanged.
     */
    @JvmField val uiState = mutableStateOf<PriteRixState>(PriteRixState.Loading)
    /**
     * Kept in the same order as the entities, because requestCards uses an entity's id as an index
     * into this list.
     */
    private var members: List<BasicCustomerInfo> = emptyList()
    /**
     * Set by the dialog's action and cleared by loadPriteRix. While it is false, a card click
     * opens the dialog instead of sending the request.
     */
    private var serviceGuideAccepted = false

    init {
        // Runs for the view model's whole life on viewModelScope, handling events one at a time in
        // the order they are emitted.
        viewModelScope.launch { events.collect { onEvent(it) } }
    }

    /** Read from composition, so the screen redraws whenever the state is replaced. */
    fun getViewState(): PriteRixState = uiState.value

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    fun postError(error: Throwable, action: ErrorDialogAction) {
        handleError(error, action)
    }

    /**
     * Only lowers the loader (in doFinally) and never raises it. A failure shows the error dialog
     * that exits the activity. Nothing here actually suspends.
     */
    suspend fun loadMemberList() {
        disposables.add(
            familyMembersInfo.getFamilyMembersInfo(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { setLoading(false) }
                .subscribe({ showMembers(it) }, { postError(it, ErrorDialogAction.EXIT_ACTIVITY) })
        )
    }

    /** Starts with the dialog closed; the service guide must be accepted before a card request. */
    fun loadPriteRix() {
        serviceGuideAccepted = false
    }

    private fun showMembers(list: List<BasicCustomerInfo>) {
        members = list
        // A lone member needs no choosing and is taken as selected.
        val single = list.size == 1
        // The list index becomes the entity id, so the third member gets id 2.
        val entities = list.mapIndexed { index, member ->
            ToggleEntity("${member.firstName} ${member.lastName}", member.idNumber, index.toLong(), single, null)
        }
        // isExpanded starts equal to single, so a lone member starts fully chosen. The short
        // constructor also sets isSelectionMode to true only for more than one member.
        uiState.value = PriteRixState.Loaded(entities, single)
    }

    private suspend fun onEvent(event: PriteRixEvent) {
        // Any event that arrives while the state is still Loading is ignored.
        val state = uiState.value as? PriteRixState.Loaded ?: return
        when (event) {
            is PriteRixEvent.ExpandClicked -> {
                // Expanded means every member is chosen; clicking again clears the choice.
                state.members.forEach { it.setChecked(!event.isExpanded) }
                // Clicking a collapsed list (isExpanded false) checks every member and marks the
                // list expanded.
                uiState.value = state.copy(isExpanded = !event.isExpanded)
            }
            is PriteRixEvent.MemberClicked -> {
                val member = state.members[event.index]
                member.setChecked(!member.isChecked())
                // Expanded follows whether every member is now checked; for example, checking the
                // last unchecked member of three sets it to true.
                uiState.value = state.copy(isExpanded = state.members.all { it.isChecked() })
            }
            is PriteRixEvent.CardImageClicked -> when {
                // With no member chosen, a hint is emitted back onto events and neither the dialog
                // nor the request happens.
                state.members.none { it.isChecked() } -> viewModelScope.launch { events.emit(PriteRixEvent.Alert.ShowHint) }
                !serviceGuideAccepted -> {
                    // Opened from a card click, the dialog's action is not hidden, so accepting it
                    // leads on to DialogActionClicked and the request.
                    state.hideDialogAction.value = false
                    state.showDialog.value = true
                }
                else -> requestCards(state)
            }
            is PriteRixEvent.InfoClicked -> {
                // Opened from the info button, the dialog's action is hidden.
                state.hideDialogAction.value = true
                state.showDialog.value = true
            }
            is PriteRixEvent.DialogActionClicked -> {
                // The acceptance holds until loadPriteRix resets it, so later card clicks send the
                // request directly.
                serviceGuideAccepted = true
                state.showDialog.value = false
                requestCards(state)
            }
            is PriteRixEvent.DialogDismissed -> state.showDialog.value = false
            else -> {}
        }
    }

    private fun requestCards(state: PriteRixState.Loaded) {
        // The checked entities' ids index members. For example, checks on entities 0 and 2 send
        // members[0] and members[2].
        val chosen = state.members.filter { it.isChecked() }
            .map { members[it.id.toInt()] }
            .map { PriteRixRequest.Member(it.idNumber, it.idCode) }
        // This check also covers the dialog path, which reaches here without the empty check in
        // CardImageClicked.
        if (chosen.isEmpty()) {
            viewModelScope.launch { events.emit(PriteRixEvent.Alert.ShowHint) }
            return
        }
        // Raised here and lowered in doFinally, whether the request succeeds or fails.
        setLoading(true)
        disposables.add(
            priteRixRepository.requestGooglePriteRix(memberIdCode, memberId.orEmpty(), PriteRixRequest(chosen))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { setLoading(false) }
                .subscribe({ uri ->
                    // The cards are handed to the wallet app and the screen closes behind it.
                    cardUriEvent.value = uri
                    dialogEvent.value = Unit
                }, { error ->
                    postError(error, ErrorDialogAction.DISMISS_ONLY)
                    // Besides the error dialog, an alert event is also emitted onto events.
                    viewModelScope.launch { events.emit(PriteRixEvent.Alert.Message) }
                })
        )
    }

    override fun onCleared() {
        // Disposes any member or card request still running, so its callbacks no longer update
        // this state.
        disposables.clear()
        super.onCleared()
    }

    companion object {
        @JvmField val properties: Array<KProperty<Any>> = arrayOf()
    }
}
