/*
 * Drives a screen that lets the signed-in user choose which family members to register with or
 * remove from Tyto before navigating there. init loads the user, the member colours, the family
 * members and the account's Tyto patients, then publishes toggles in uiState. On the button click,
 * the toggles are compared with the loaded state, and register/remove calls are made only for
 * members whose toggle changed. A navigation event carrying a URL is then emitted through
 * eventsFlow, and failures of the register/remove step do not stop it.
 */
package n80

import androidx.annotation.MainThread
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import com.renletix.obnetec.R
import com.renletix.obnetec.api.model.user.BasicCustomerInfo
import com.renletix.obnetec.api.model.user.CustomerInfo
import errordialog.ErrorManager
import app.ui.entity.AppBarEntity
import app.ui.entity.ToggleEntity
import app.common2.ResourceHelper
import app.ui.base.StatusViewModel
import javax.inject.Inject
import app.customer.CustomerRepository
import model.TytoPatient
import kotlin.coroutines.cancellation.CancellationException
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tyto.ui.TransitionToTytoWithFamilyUiState
import tyto.ui.TytoNavigationEvent
import tyto.ui.TytoPatientUiEntity
import bubbles2.BubblesTimeMessage
import bubbles2.RegisterAndRemoveTytoPatientsFromUserAccount
import bubbles2.RegisterAndRemoveTytoPatientsFromUserAccount.MemberId
import familymembers2.FamilyMembersColorsProvider
import familymembers2.GetAuthenticatedUser
import familymembers2.GetAuthenticatedUserFamilyMembersInfo
import errormapping.ErrorMapper
import app.errordialog.ErrorDialogAction
import timber.log.Timber
class TransitionToTytoWithFamilyActivityViewModel
@Inject constructor(
    errorManager: ErrorManager,
    errorMapper: ErrorMapper,
    private val resourceProvider: ResourceHelper,
    private val familyMembersColorsProvider: FamilyMembersColorsProvider,
    private val tytoRepository: CustomerRepository,
    private val getTytoAlsaZaMessage: BubblesTimeMessage,
    private val getAuthenticatedUser: GetAuthenticatedUser,
    private val getAuthenticatedUserFamilyMembersInfo: GetAuthenticatedUserFamilyMembersInfo,
    private val registerAndRemoveTytoPatientsFromUserAccount: RegisterAndRemoveTytoPatientsFromUserAccount,
) : StatusViewModel(errorManager, errorMapper) {

    // Starts in loading with no content; tytoContent stays null until updateModifiedState runs
    // after a successful init.
    private val _uiState = MutableStateFlow(TransitionToTytoWithFamilyUiState(true, null, false))
    val uiState: StateFlow<TransitionToTytoWithFamilyUiState> = _uiState.asStateFlow()

    // Replay is zero, so an event emitted while nothing collects is dropped; the one-slot buffer
    // lets emit return without waiting for a slow collector.
    private val _events = MutableSharedFlow<TytoNavigationEvent>(extraBufferCapacity = 1)
    val eventsFlow: SharedFlow<TytoNavigationEvent> = _events.asSharedFlow()

    private lateinit var userInfo: CustomerInfo
    private lateinit var familyMembers: List<BasicCustomerInfo>
    private lateinit var membersColors: Map<String, Int>
    private lateinit var accountPatients: List<TytoPatient>
    // Snapshot of the members shown as toggles, with isSelected as loaded; the click handler diffs
    // the current toggles against it.
    private lateinit var preModifiedPatients: ArrayList<TytoPatientUiEntity>

    // Compose state for the app bar title and colour, written by updateHeader.
    private val _header = mutableStateOf(AppBarEntity(""))
    private val _isRegistering = mutableStateOf(false)

    private var isReady = false

    // Reading this before it has been assigned throws IllegalStateException.
    var isServiceActive: Boolean by Delegates.notNull()

    companion object {
        private const val ACCOUNT_KEY = "account"
    }

    // Runs once per view model: the first call sets isReady before loading, so later calls return
    // at once even if that first load failed.
    fun init(isRemove: Boolean) {
        if (!isReady) {
            isReady = !isReady
        } else {
            return
        }

        // Order matters: userInfo and membersColors are needed by updateHeader, and all three
        // lateinit values are needed by loadPatientsState. Any throw, including a null user from
        // the !!, ends in an error dialog that exits the activity.
        viewModelScope.launch {
            runCatching {
                userInfo = getAuthenticatedUser()!!
                membersColors = withContext(Dispatchers.IO) {
                    familyMembersColorsProvider.getFamilyMembersColorsInts().blockingGet()
                }

                updateHeader()

                familyMembers = withContext(Dispatchers.IO) {
                    getAuthenticatedUserFamilyMembersInfo(true).blockingGet()
                }

                loadPatientsState()

                updateModifiedState(isRemove)
            }.onFailure {
                handleError(it, action = ErrorDialogAction.EXIT_ACTIVITY)
            }
        }
    }

    fun onEnterAndRegistrationToTytoButtonClicked() {
        viewModelScope.launch {
            // Null here means init has not published content yet.
            val modifiedUiEntities = _uiState.value.tytoContent?.toggles
            if (modifiedUiEntities == null) {
                handleError(
                    NullPointerException("Tyto modifiedUiEntities is null when trying to register/remove users."),
                    action = ErrorDialogAction.EXIT_ACTIVITY
                )
                return@launch
            }

            val patientsToRegister = arrayListOf<MemberId>()
            val patientsToRemove = arrayListOf<MemberId>()
            // Toggles are matched to the snapshot by idNumber; toggles with no match, and
            // unchanged ones, are skipped. Example: a member loaded as selected and now unchecked
            // goes to patientsToRemove.
            modifiedUiEntities.forEach { modifiedUiEntity ->
                val tytoPatient = preModifiedPatients.firstOrNull {
                    it.idNumber == modifiedUiEntity.id
                }

                if (tytoPatient != null &&
                    tytoPatient.isSelected != modifiedUiEntity.isChecked
                ) {
                    if (modifiedUiEntity.isChecked) {
                        patientsToRegister.add(MemberId(tytoPatient.idCode, tytoPatient.idNumber))
                    } else {
                        patientsToRemove.add(MemberId(tytoPatient.idCode, tytoPatient.idNumber))
                    }
                }
            }
            // The register/remove call is made only when at least one toggle changed.
            if (patientsToRegister.isNotEmpty() || patientsToRemove.isNotEmpty()) {
                setRegistering(true)
                registerAndRemovePatients(patientsToRegister, patientsToRemove)
            }
            // Navigation happens whether or not anything was registered or removed.
            setRegistering(true)
            emitTransitionToTyto()
            setRegistering(false)
        }
    }

    // Members whose idNumber belongs to an account-status patient are hidden, and the rest are
    // preselected if they appear among the account's patients at all. Example: patients A
    // ("account") and B (other status) with family A, B, C give toggles B (selected) and C
    // (unselected). A member missing from membersColors throws, failing init.
    private suspend fun loadPatientsState() {
        accountPatients = fetchAccountPatients()

        val accountPatientsIds = accountPatients
            .filter { it.status == ACCOUNT_KEY }
            .map { it.idNumber }

        preModifiedPatients = ArrayList(familyMembers.filter {
            !accountPatientsIds.contains(it.idNumber)
        }.map { nonAccountPatient ->

            TytoPatientUiEntity(
                nonAccountPatient.idCode,
                nonAccountPatient.idNumber,
                nonAccountPatient.firstName,
                membersColors[nonAccountPatient.idNumber]!!,
                accountPatients.any { accountPatient ->
                    accountPatient.idNumber == nonAccountPatient.idNumber
                }
            )
        })
    }

    private fun updateHeader() {
        val headerText = resourceProvider.getString(R.string.tyto_app)
        // Falls back to the theme background colour when the user has no assigned member colour.
        val color = (membersColors[userInfo.idNumber]
            ?: resourceProvider.getColor(R.color.primaryBackground))

        _header.value = AppBarEntity(
            header = headerText,
            backgroundColor = Color(color)
        )
    }

    // Builds one toggle per snapshot entry, so the toggle id is the member's idNumber; this is the
    // key the click handler matches on.
    private fun updateModifiedState(isRemove: Boolean) {

        val selectPatientsUiEntities = preModifiedPatients.map { nonAccountPatient ->

            ToggleEntity(
                nonAccountPatient.idNumber,
                nonAccountPatient.name,
                Color(nonAccountPatient.color),
                nonAccountPatient.isSelected
            )
        }

        _uiState.update {
            it.copy(
                isLoading = false,
                tytoContent = TransitionToTytoWithFamilyUiState.TytoContent(
                    isRemove,
                    selectPatientsUiEntities,
                    false,
                    null,
                    null,
                )
            )
        }
    }

    @MainThread
    private fun setRegistering(value: Boolean) {
        _isRegistering.value = value
    }

    // Besides returning the list, this also stores it in accountPatients.
    private suspend fun fetchAccountPatients(): List<TytoPatient> =
        tytoRepository.getMembers(userInfo.technicalId).also { accountPatients = it }

    // Cancellation is rethrown so the coroutine still stops; any other failure is logged and shown
    // as an error dialog that exits the activity.
    private suspend fun emitTransitionToTyto() {
        try {
            val url = tytoRepository.getTechnicalId(userInfo.technicalId)
            _events.emit(TytoNavigationEvent.NavigateToTyto(url))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("TransitionToTytoWithFam").log(5, e)
            Timber.tag("TransitionToTytoWithFam").log(40, e)
            handleError(e, action = ErrorDialogAction.EXIT_ACTIVITY)
        }
    }

    // Cancellation is rethrown; every other exception is swallowed so the caller proceeds to
    // navigation.
    private suspend fun registerAndRemovePatients(patientsToRegister: List<MemberId>, patientsToRemove: List<MemberId>) {
        try {
            registerAndRemoveTytoPatientsFromUserAccount(
                patientsToRegister,
                patientsToRemove
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // failures are ignored; the transition to Tyto still follows
        }
    }

    // Overrides the StatusViewModel hook to return false for this screen.
    override fun isStatusEnabled(): Boolean = false
}
