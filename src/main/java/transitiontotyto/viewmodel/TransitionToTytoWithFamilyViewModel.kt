/*
 * Loads what the screen needs, keeps the shown family members as toggles and sends the user on to
 * Tyto. initTransition must finish first: it fills userInfo, shownMembers, selectedAtLoad and the
 * toggles in uiState, and enterTyto does nothing until then. shownMembers, selectedAtLoad and the
 * content's toggles share one index order, so position i in each means the same member. Register
 * and primary clicks both run enterTyto. It compares the toggles with selectedAtLoad, updates the
 * account, then emits the navigation event on eventsFlow. Secondary click and dismiss only rewrite
 * the content's dialog fields.
 */
package transitiontotyto.viewmodel

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common2.ResourceHelper
import app.customer.CustomerRepository
import app.customer.getMembers
import app.customer.getTechnicalId
import app.errordialog.ErrorDialogAction
import app.ui.base.StatusViewModel
import app.ui.entity.AppBarEntity
import app.ui.entity.ToggleEntity
import bubbles2.BubblesTimeMessage
import bubbles2.RegisterAndRemoveTytoPatientsFromUserAccount
import bubbles2.RegisterAndRemoveTytoPatientsFromUserAccount.MemberId
import com.renletix.obnetec.R
import com.renletix.obnetec.api.model.user.BasicCustomerInfo
import com.renletix.obnetec.api.model.user.CustomerInfo
import errordialog.ErrorManager
import errormapping.ErrorMapper
import familymembers2.GetAuthenticatedUser
import familymembers2.GetAuthenticatedUserFamilyMembersInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.TytoPatient
import timber.log.Timber
import tyto.ui.TransitionToTytoWithFamilyUiState
import tyto.ui.TytoNavigationEvent
import kotlin.coroutines.cancellation.CancellationException

/**
 * View model of the transition-to-Tyto screen for a user with family members: lists the members
 * that are not yet the account's own, lets the user keep or drop them, then hands the Tyto URL on.
 */
class TransitionToTytoWithFamilyViewModel
@Inject constructor(
    errorManager: ErrorManager,
    errorMapper: ErrorMapper,
    private val resourceProvider: ResourceHelper,
    private val tytoRepository: CustomerRepository,
    private val getTytoAlsaZaMessage: BubblesTimeMessage,
    private val getAuthenticatedUser: GetAuthenticatedUser,
    private val getAuthenticatedUserFamilyMembersInfo: GetAuthenticatedUserFamilyMembersInfo,
    private val registerAndRemoveTytoPatientsFromUserAccount: RegisterAndRemoveTytoPatientsFromUserAccount,
) : StatusViewModel(errorManager, errorMapper) {

    // Starts with no content. initTransition puts the member toggles in, and the dialog handlers
    // replace only the content while keeping the members and the service flag.
    private val _uiState = MutableStateFlow(TransitionToTytoWithFamilyUiState(true, null, false))
    val uiState: StateFlow<TransitionToTytoWithFamilyUiState> = _uiState.asStateFlow()

    // The one extra buffer slot lets emit return without suspending while a collector is busy.
    // With no replay, an event emitted while nothing collects is not kept.
    private val _events = MutableSharedFlow<TytoNavigationEvent>(extraBufferCapacity = 1)
    val eventsFlow: SharedFlow<TytoNavigationEvent> = _events.asSharedFlow()

    // Screen-level events for the activity (see NavigationManager): true closes it.
    private val _closeEvents = MutableLiveData<Boolean>()
    val events: LiveData<Boolean> = _closeEvents

    // Starts with an empty title; initTransition sets the Tyto app title.
    val headerState = mutableStateOf(AppBarEntity("", null, null, null, 14, null))
    // True while the enterTyto coroutine runs; its finally block always sets it back.
    val isRegistering = mutableStateOf(false)

    var isReady = false
    // Set by initTransition and copied into each content the screen builds.
    var isServiceActive = false

    // Stays null until initTransition gets a user, so enterTyto returns early before then.
    private var userInfo: CustomerInfo? = null
    // The members shown, in the same order as the toggles of the content.
    private var shownMembers: List<BasicCustomerInfo> = emptyList()
    // For each shown member, whether it was among the account's patients at load. enterTyto diffs
    // the toggles against this list.
    private var selectedAtLoad: List<Boolean> = emptyList()

    companion object {
        // The patient status that marks the account's own patients; those are left out of
        // shownMembers.
        private const val ACCOUNT_KEY = "account"
    }

    override fun isStatusEnabled(): Boolean = false

    // Loads the user, the family and the account's patients; members other than the account's own
    // are listed, those already among the account's patients start checked.
    suspend fun initTransition(isServiceActive: Boolean) {
        this.isServiceActive = isServiceActive
        try {
            // A null user throws here and goes to the generic catch, which shows an error dialog
            // that exits the activity.
            val user = getAuthenticatedUser.getAuthenticatedUserInfo()!!
            userInfo = user
            headerState.value = AppBarEntity(resourceProvider.getString(R.string.tyto_app), null, null, null, 14, null)
            // The Rx call blocks while waiting, so it runs on the IO dispatcher instead of the
            // caller's thread.
            val family = withContext(Dispatchers.IO) {
                getAuthenticatedUserFamilyMembersInfo.getFamilyMembersInfo(true).blockingGet()
            }
            val accountPatients: List<TytoPatient> = tytoRepository.getMembers(user.technicalId)
            val accountIds = accountPatients.filter { it.status == ACCOUNT_KEY }.map { it.idNumber }
            // Example: family A, B, C, and patients A with status "account" and B with another
            // status. Then the shown members are B and C, and selectedAtLoad is [true, false].
            shownMembers = family.filter { !accountIds.contains(it.idNumber) }
            selectedAtLoad = shownMembers.map { member -> accountPatients.any { it.idNumber == member.idNumber } }
            // Each toggle's position is its list index, which is how enterTyto maps it back to
            // shownMembers.
            val toggles = shownMembers.mapIndexed { index, member ->
                ToggleEntity(member.idNumber, "${member.firstName} ${member.lastName}", index.toLong(), selectedAtLoad[index], null)
            }
            _uiState.value = TransitionToTytoWithFamilyUiState(
                false,
                TransitionToTytoWithFamilyUiState.TytoContent(isServiceActive, toggles, false, null, null),
                false
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine stops it instead of showing an error
            // dialog.
            throw e
        } catch (e: Exception) {
            handleError(e, ErrorDialogAction.EXIT_ACTIVITY)
        }
    }

    fun onMemberChecked(index: Int) {
        // Does nothing when there is no content or the index is out of range. It flips the toggle
        // object in place rather than assigning a new state.
        val toggle = _uiState.value.content?.members?.getOrNull(index) ?: return
        toggle.setChecked(!toggle.isChecked)
    }

    // Both buttons lead into the same flow.
    fun onRegisterClick() = enterTyto()

    fun onPrimaryClick() = enterTyto()

    // The other-pool button shows the AlsaZa message in a dialog.
    fun onSecondaryClick() {
        // Ignored while there is no content, for example before loading ends or after it failed.
        val content = _uiState.value.content ?: return
        try {
            // If the message or its title or text is null, the call throws. The dialog then stays
            // hidden, and a dismiss-only error dialog is shown instead.
            val messages = getTytoAlsaZaMessage.invoke()!!
            _uiState.value = TransitionToTytoWithFamilyUiState.copyWithContent(
                _uiState.value,
                TransitionToTytoWithFamilyUiState.TytoContent(
                    content.isServiceActive, content.members, true, messages.mainTitle!!, messages.mainText!!
                )
            )
        } catch (e: Exception) {
            handleError(e, ErrorDialogAction.DISMISS_ONLY)
        }
    }

    fun onDismissDialog() {
        val content = _uiState.value.content ?: return
        // Closes the dialog: the members and service flag stay, and the dialog flag and texts are
        // cleared.
        _uiState.value = TransitionToTytoWithFamilyUiState.copyWithContent(
            _uiState.value,
            TransitionToTytoWithFamilyUiState.TytoContent(content.isServiceActive, content.members, false, null, null)
        )
    }

    // Members checked since the load are registered on the account and those unchecked removed (a
    // failure there does not stop the transition), then the Tyto URL is emitted.
    private fun enterTyto() {
        val user = userInfo ?: return
        val toggles = _uiState.value.content?.members ?: return
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            isRegistering.value = true
            // Example: selectedAtLoad [true, false] and current toggles [false, true]. Member 0 is
            // removed and member 1 is registered.
            val toRemove = shownMembers.indices
                .filter { selectedAtLoad[it] && !toggles[it].isChecked }
                .map { MemberId(shownMembers[it].idCode, shownMembers[it].idNumber) }
            val toRegister = shownMembers.indices
                .filter { !selectedAtLoad[it] && toggles[it].isChecked }
                .map { MemberId(shownMembers[it].idCode, shownMembers[it].idNumber) }
            try {
                // If nothing changed, the account is not touched.
                if (toRegister.isNotEmpty() || toRemove.isNotEmpty()) {
                    registerAndRemoveTytoPatientsFromUserAccount(toRegister, toRemove)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.tag("TransitionToTytoWithFam").log(Log.WARN, e)
            }
            try {
                // The Tyto id comes from the repository for the user's technical id. If that call
                // fails, the activity exits through the error dialog.
                _events.emit(TytoNavigationEvent.NavigateToTyto(tytoRepository.getTechnicalId(user.technicalId)))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.tag("TransitionToTytoWithFam").log(40, e)
                handleError(e, ErrorDialogAction.EXIT_ACTIVITY)
            } finally {
                isRegistering.value = false
            }
        }
    }
}
