/*
 * Drives an email confirmation form kept in Compose state: the email text, its error, a consent
 * checkbox with its own error flag, and a confirmed flag. Navigation and error signals leave as
 * NavigationAction values on a shared flow that the screen collects. onScreenStarted has to run
 * first, because it stores the loader controller that later requests and onCleared use. Each
 * network request is an RxJava chain run on the IO scheduler and observed on the main thread, and
 * one CompositeDisposable holds all of them.
 */
package app.family3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.address.AddressResponseMapper
import app.appointment.observers.DispatchRunnable
import app.consumer.DispatchTask
import app.elsavik.FunctionDispatcher
import app.subsidiary.SubsidiaryMapper
import app.telemetry.ActionRunnable
import app.customer.CustomerRepository
import app.navigation.NavigationAction
import app.ui.base.BaseViewModel
import app.updatedetails.UpdateDetailsRemoteDataSource
import app.validation3.EmailValidator
import com.renletix.obnetec.api.model.user.CustomerInfo
import com.renletix.obnetec.api.model.user.PatientInfoBody
import com.renletix.obnetec.api.model.user.PatientInfoDiscreteField
import io.reactivex.Completable
import disclaimer.EmailValidationError
import disclaimer.LoaderController
import errordialog.ErrorManager
import errormapping.ErrorMapper
import familymembers2.GetAuthenticatedUser
import familymembers2.GetAuthenticatedUserCustomerInfo
import familymembers2.GetAuthenticatedUserFamilyMembersInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import registration.NavTarget

/**
 * ViewModel for the Tyto registration email confirmation screen.
 */
class TytoEmailConfirmationViewModel(
    errorManager: ErrorManager,
    errorMapper: ErrorMapper,
    @JvmField val tytoRepository: CustomerRepository,
    private val updateDetailsRepository: UpdateDetailsRemoteDataSource,
    private val getAuthenticatedUser: GetAuthenticatedUser,
    private val getAuthenticatedUserFamilyMembersInfo: GetAuthenticatedUserFamilyMembersInfo,
    private val refreshCustomerInfo: GetAuthenticatedUserCustomerInfo,
    private val emailValidator: EmailValidator
) : BaseViewModel(errorManager, errorMapper) {

    /**
     * Must be set before [loadFamilyMembers] is called and before the ViewModel is cleared.
     */
    @Suppress("LateInit")
    lateinit var loaderController: LoaderController
    /**
     * Replay is zero, so an action emitted while nothing collects is lost. The one-slot extra
     * buffer lets emit return at once while a collector is busy; only a second pending action
     * makes it suspend.
     */
    val eventChannel = MutableSharedFlow<NavigationAction>(extraBufferCapacity = 1)
    private val eventFlow = eventChannel.asSharedFlow()
    val events: SharedFlow<NavigationAction> get() = eventFlow

    val memberState = mutableStateOf(TextFieldValue())
    /**
     * Derived from memberState: a new TextFieldValue with the same text, such as a cursor move,
     * leaves email equal and does not notify readers.
     */
    val email: String by derivedStateOf {
        memberState.value.text
    }
    /**
     * Changes only inside validate, so typing into the field does not clear a shown error.
     */
    var emailError by mutableStateOf(EmailValidationError.None)
    /**
     * Every write goes through CheckedState's setter, including writes made through
     * isDisclaimerAccepted and through destructuring.
     */
    val disclaimerAccepted = CheckedState(mutableStateOf(false), this)
    val disclaimerError = mutableStateOf(false)
    val emailConfirmed = mutableStateOf(false)

    private val disposables = CompositeDisposable()

    /**
     * Reading it before assignment throws IllegalStateException; onContinueClicked reads its email
     * and ids.
     */
    var member: CustomerInfo by Delegates.notNull()
    private var isEmailSent: Boolean = false

    var isDisclaimerAccepted: Boolean
        get() = disclaimerAccepted.value
        set(value) {
            disclaimerAccepted.value = value
        }
    var isEmailConfirmed: Boolean
        get() = emailConfirmed.value
        set(value) {
            emailConfirmed.value = value
        }
    /**
     * Requires loaderController, which in this class only onScreenStarted assigns. The members
     * result is mapped to an Int and then flat-mapped into a Single of NavTarget. The disposable
     * is kept so that onCleared can cancel a pending request.
     */
    fun loadFamilyMembers() {
        loaderController.show()
        disposables.add(
            getAuthenticatedUserFamilyMembersInfo
                .getFamilyMembersInfo(false)
                .map { members -> AddressResponseMapper.LIST_SIZE.apply(members) as Int }
                .flatMap { count -> SubsidiaryMapper(this, 6).apply(count) as Single<NavTarget> }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(ActionRunnable(this, 12))
                .subscribe(
                    NavigationTargetConsumer(this, 1),
                    ErrorOrNavigationConsumer(this, 0)
                )
        )
    }

    /**
     * Hides the loader before disposing. clear then cancels every pending chain and leaves the
     * composite usable.
     */
    override fun onCleared() {
        loaderController.hide()
        disposables.clear()
        super.onCleared()
    }

    class CheckedState(private val state: MutableState<Boolean>, private val viewModel: TytoEmailConfirmationViewModel) : MutableState<Boolean> {
        override var value: Boolean
            get() = state.value
            set(value) {
                // Checking the box clears the disclaimer error
                if (value && !state.value) {
                    viewModel.disclaimerError.value = false
                }

                state.value = value
            }

        /**
         * Lets a composable destructure it as (checked, setChecked); the setter lambda writes
         * through value, so it keeps the error-clearing rule.
         */
        override fun component1(): Boolean = value

        override fun component2(): (Boolean) -> Unit = { value = it }
    }
    /**
     * Checks for an empty email first, then the format. Example: an empty field gives Empty,
     * forces the consent box off, emits code 0 and returns false. A well-formed address gives
     * None, leaves the box as it was, emits nothing and returns true.
     */
    fun validate(): Boolean {
        emailError = when {
            email.isEmpty() -> EmailValidationError.Empty
            !emailValidator.validate(email) -> EmailValidationError.Invalid
            else -> EmailValidationError.None
        }

        // Turning the box off this way leaves disclaimerError as it is, since CheckedState clears
        // it only on a false-to-true change.
        disclaimerAccepted.value = emailError.isNone && disclaimerAccepted.value

        if (!emailError.isNone) {
            // validate is not suspend, so the emit runs in a coroutine of viewModelScope and is
            // cancelled with the view model.
            viewModelScope.launch {
                eventChannel.emit(
                    NavigationAction.CodeAction(0)
                )
            }
        }

        return emailError.isNone
    }

    /** The consent row shows until the email is confirmed. */
    val showDisclaimer: Boolean
        get() = !emailConfirmed.value

    /**
     * Keeps the screen's loader and fills the field with the signed-in member's email
     * (AuthenticatedUserConsumer); the loader hides when the lookup ends.
     */
    fun onScreenStarted(loaderController: LoaderController) {
        // Stored for later use: loadFamilyMembers, onContinueClicked and onCleared all call it.
        this.loaderController = loaderController
        loaderController.show()
        disposables.add(
            refreshCustomerInfo.getAuthenticatedUserInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(DispatchTask(this, 11))
                .subscribe(AuthenticatedUserConsumer(this, 0), AuthenticatedUserConsumer(this, 1))
        )
    }

    fun onEmailChanged(value: TextFieldValue) {
        memberState.value = value
    }

    /** Leaving the field checks the email. */
    fun onEmailFocusChanged(focused: Boolean) {
        // Gaining focus does nothing, so an error stays shown while the user edits.
        if (!focused) {
            validate()
        }
    }

    fun onCheckboxSelected(checked: Boolean) {
        // Goes through CheckedState, so checking the box clears a shown disclaimer error.
        isDisclaimerAccepted = checked
    }

    /**
     * A valid email with the consent given goes on: an unchanged email loads the family members
     * at once, a changed one is saved first (the "email" discrete field, as the details update
     * sends it), the member refreshed and then ErrorOrNavigationConsumer kind 1 loads them.
     */
    fun onContinueClicked() {
        // For a bad email, validate has already set the error and emitted code 0.
        if (!validate()) {
            return
        }
        // Once emailConfirmed is true, showDisclaimer is false and consent is not asked for.
        if (showDisclaimer && !isDisclaimerAccepted) {
            disclaimerError.value = true
            // The error flag is set before code 1 goes out; the emit needs a coroutine because
            // this handler is not suspend.
            viewModelScope.launch { TytoEmailConfirmationValidateDisclaimer(this@TytoEmailConfirmationViewModel).execute() }
            return
        }
        // The comparison is an exact string match, so an email that differs only in letter case
        // takes the update path.
        if (email == member.email) {
            loadFamilyMembers()
            return
        }
        val field = PatientInfoDiscreteField()
        field.setFieldName("email")
        field.setFieldValue(email)
        val body = PatientInfoBody()
        body.setDiscreteFields(listOf(field))
        // Read once, so that the update and the refresh both address the same member.
        val idCode = member.idCode
        val idNumber = member.idNumber
        loaderController.show()
        isEmailSent = true
        // The update, the FunctionDispatcher step and the refresh run in that order. An error at
        // any step skips the rest and reaches ErrorOrNavigationConsumer kind 0; success reaches
        // kind 1.
        disposables.add(
            updateDetailsRepository.updatePatientInfo(idCode, idNumber, body)
                .flatMapCompletable { FunctionDispatcher(this, 15).apply(it) as Completable }
                .andThen(refreshCustomerInfo.refreshCustomerInfo(idCode, idNumber))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(DispatchRunnable(this, 11))
                .subscribe(ErrorOrNavigationConsumer(this, 1), ErrorOrNavigationConsumer(this, 0))
        )
    }

    companion object {
        /** The delegated properties (email, emailError, member), as R8's delegated-property table lists them. */
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(
            TytoEmailConfirmationViewModel::email,
            TytoEmailConfirmationViewModel::emailError,
            TytoEmailConfirmationViewModel::member
        )
    }
}
