/*
 * Decides, once per view model, where the user goes when opening the bridge screen. It reads the
 * signed-in customer and family members, then checks session state, age, connection strength and
 * whether the customer is among the account's patients. The outcome is either a navigation event
 * on the shared flow or a dialog result in Compose state. Service activity and account patients
 * are fetched lazily and cached in fields, so later checks reuse the first answer.
 * loadCustomerData must run before the patient lookup, because that lookup reads customerInfo.
 */
package app.tyto.dialog

import android.util.Log
import app.customer.SignedInCustomer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.landevex.BiLogger
import app.customer.CustomerRepository
import app.customer.getMembers
import app.customer.isRegistered
import app.errordialog.ErrorDialogAction
import app.juniper.ConnectionStrength
import app.juniper.JuniperSession
import app.juniper.JuniperSessionStore
import app.ui.base.StatusViewModel
import bubbles2.BubblesTimeMessage
import com.renletix.obnetec.api.model.user.BasicCustomerInfo
import com.renletix.obnetec.api.model.user.CustomerInfo
import errordialog.ErrorManager
import errormapping.ErrorMapper
import familymembers2.GetAuthenticatedUser
import familymembers2.GetAuthenticatedUserFamilyMembersInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import model.TytoPatient
import navigation.state.NavigationState
import ui.dialog.DialogAction
import java.util.concurrent.CancellationException

class TytoBridgeActivityViewModel(
    errorManager: ErrorManager,
    errorMapper: ErrorMapper,
    private val sessionHolder: JuniperSessionStore,
    private val getAuthenticatedUser: GetAuthenticatedUser,
    private val getAuthenticatedUserFamilyMembersInfo: GetAuthenticatedUserFamilyMembersInfo,
    val tytoRepository: CustomerRepository,
    @JvmField val getTytoAlsaZaMessage: BubblesTimeMessage
): StatusViewModel(errorManager, errorMapper) {

    /**
     * The one extra buffer slot lets a single event be held while a collector is busy, so emit
     * does not suspend in that case.
     */
    val mutableEvents = MutableSharedFlow<NavigationState>(extraBufferCapacity = 1)
    val events: SharedFlow<NavigationState> = mutableEvents.asSharedFlow()

    val loadingState = mutableStateOf(false)
    /**
     * Set from the IO coroutine as well as the main thread; a null value means no dialog result
     * yet.
     */
    val resultState = mutableStateOf<DialogAction?>(null)

    var customerInfo: CustomerInfo? = null
    private var customerList: List<BasicCustomerInfo>? = null
    /**
     * Null means the service status has not been fetched yet; once set, isServiceActive returns it
     * without another repository call.
     */
    @JvmField var serviceActive: Boolean? = null
    private var accountPatients: List<TytoPatient>? = null

    private var started = false

    fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    fun setResult(value: DialogAction?) {
        resultState.value = value
    }

    override fun isStatusEnabled(): Boolean = false
    override fun start() {
        super.start()

        // super.start still runs on every call, but the loading sequence below runs only the first
        // time.
        if (started) return
        started = true
        setLoading(true)

        // Runs on the IO dispatcher because loadCustomerData blocks on blockingGet.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loadCustomerData()

                // Checks run in a fixed order. An inactive session goes to the activity state, a
                // minor is dismissed, and a connection that is not strong goes to the activity
                // state. No matching patient goes to idle, and more than one customer goes to the
                // family transition. Every other case gets the dialog result.
                if (sessionHolder.session.state != JuniperSession.SessionState.ACTIVE) {
                    emitServiceStatus()
                    return@launch
                }

                // Example: an age of 17 gives Dismiss and no navigation event. A null
                // SignedInCustomer.info throws here and reaches the generic catch below.
                val isMinor = SignedInCustomer.info!!.age.toInt() < 18
                if (isMinor) {
                    setResult(DialogAction.Dismiss.INSTANCE)
                    BiLogger.logEvent("8034:8120:8103:2041")
                    return@launch
                }

                if (sessionHolder.session.type != ConnectionStrength.STRONG) {
                    emitServiceStatus()
                    return@launch
                }

                val isAccountPatient = hasMatchingAccountPatient()

                if (!isAccountPatient) {
                    // there is no require customer in tyto account
                    mutableEvents.emit(NavigationState.NavigateToIdle.instance)
                    return@launch
                }

                // A null list, from a failed fetch, counts the same as a single member and gives
                // false. Example: three members give true and emitAuthResult.
                val hasMultipleCustomers = customerList?.size?.let { it > 1 } ?: false
                if (hasMultipleCustomers) {
                    emitAuthResult()
                } else {
                    reportAuthStatus()
                }

            } catch (e: CancellationException) {
                // Coroutine cancelled — do not treat as error
                throw e
            } catch (e: Exception) {
                // Real unexpected error
                Timber.tag("TytoBridgeActivityViewM").log(Log.WARN, e)
                Timber.tag("TytoBridgeActivityViewM").log(40, e)
                // Any other failure is passed to the base class with EXIT_ACTIVITY as the dialog
                // action.
                handleError(
                    e,
                    ErrorDialogAction.EXIT_ACTIVITY
                )
            }
        }.apply {
            // The handler is attached to the launched job, so it runs on normal return, failure
            // and cancellation alike.
            @Suppress("UNCHECKED_CAST")
            invokeOnCompletion(TytoDismissHandler(this@TytoBridgeActivityViewModel) as (Throwable?) -> Unit)
        }
    }

    private fun loadCustomerData() {
        customerInfo = SignedInCustomer.info
        // runCatching turns any failure of the family member lookup into null instead of aborting
        // start.
        customerList = runCatching {
            getAuthenticatedUserFamilyMembersInfo.getFamilyMembersInfo(true).blockingGet() as List<BasicCustomerInfo>
        }.getOrNull()
    }

    private suspend fun fetchAccountPatients(): List<TytoPatient> {
        // Requires loadCustomerData to have run first; a null customerInfo throws here.
        val technicalId = customerInfo!!.technicalId
        return tytoRepository.getMembers(technicalId).also {
            accountPatients = it
        }
    }

    private suspend fun fetchIsServiceActive(): Boolean =
        tytoRepository.isRegistered().also {
            serviceActive = it
        }

    private suspend fun emitServiceStatus() {
        mutableEvents.emit(NavigationState.NavigateToActivityState(isServiceActive()))
    }

    private suspend fun emitAuthResult() {
        mutableEvents.emit(NavigationState.NavigateToTransitionToTytoWithFamily(isServiceActive()))
    }

    private suspend fun isServiceActive(): Boolean = serviceActive ?: fetchIsServiceActive()

    private suspend fun hasMatchingAccountPatient(): Boolean {
        val patients = accountPatients ?: fetchAccountPatients()

        // Matches on idNumber only. An empty patient list always gives false, which leads to the
        // idle event.
        return patients.any { it.idNumber == customerInfo!!.idNumber }
    }

    private suspend fun reportAuthStatus(){
        val isServiceActive = isServiceActive()
        setResult(DialogAction.TransitionToTytoDialog(isServiceActive))
        // This second call reads the value cached by the first, so the repository is queried only
        // once.
        if(isServiceActive()) {
            BiLogger.logEvent("8034:8115:8107:2041")
        } else {
            BiLogger.logEvent("8034:8114:8121:2041")
        }
    }

    // The bridge screen's button handlers; each runs the body of its method reference class.
    fun onAvailableDialogButton() {
        app.tyto.bridge.OnAvailableDialogButtonRef(this).invoke()
    }

    fun agreeAndMoveToTyto() {
        app.tyto.bridge.AgreeAndMoveToTytoRef(this).invoke()
    }

    fun alsaZaTransition() {
        app.tyto.bridge.AlsaZaTransitionRef(this).invoke()
    }

    fun closeDialog() {
        app.tyto.bridge.CloseDialogRef(this).invoke()
    }

    fun alsaZaDialog() {
        app.tyto.bridge.AlsaZaDialogRef(this).invoke()
    }

    fun exitModule() {
        // Launched on viewModelScope's default dispatcher, independent of the start coroutine.
        viewModelScope.launch { mutableEvents.emit(NavigationState.NavigateToNone.instance) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
