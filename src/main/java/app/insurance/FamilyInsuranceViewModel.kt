package app.insurance

import androidx.lifecycle.MutableLiveData
import app.addfiles.model.ToolbarEntity
import app.common2.ResourceHelper
import app.errordialog.ErrorDialogAction
import app.errordialog.ErrorType
import app.family.FamilyMembersRepository
import app.ui.base.StatusViewModel
import com.renletix.obnetec.R
import com.renletix.obnetec.api.model.user.BasicCustomerInfo
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import errordialog.ErrorManager
import errormapping.ErrorMapper
import io.reactivex.disposables.CompositeDisposable
import livedata.SingleLiveEvent2
import refund.ToolbarAction
import javax.inject.Inject

/**
 * Activity-scoped state of the abroad insurance screen: the member it is shown for, loaded once
 * from the family repository, and the toolbar, loading and error state the activity observes.
 */
class FamilyInsuranceViewModel @Inject constructor(
    errorManager: ErrorManager,
    errorMapper: ErrorMapper,
    @JvmField val repository: FamilyMembersRepository,
    private val resourceHelper: ResourceHelper,
) : StatusViewModel(errorManager, errorMapper) {

    @JvmField var memberIdCode = 0
    @JvmField var memberId: String? = null
    @JvmField val disposables = CompositeDisposable()

    /** Errors of the screen, shown by the activity's error dialog presenter. */
    @JvmField val errorEvent: MutableLiveData<ErrorType> = statusLiveData
    @JvmField val navigateBackEvent = SingleLiveEvent2<Void>()
    /** The toolbar: the member's first name in the screen header. */
    @JvmField val familyMembersLiveData = MutableLiveData<ToolbarEntity>()
    /** Fires once the member is loaded, to put the report fragment on screen. */
    @JvmField val retryEvent = SingleLiveEvent2<Void>()
    @JvmField val toolbarState = familyMembersLiveData
    @JvmField val toolbarReset = retryEvent
    @JvmField val resourceProvider = resourceHelper
    /** The member's index in the family colours map; null when the member is not in it. */
    @JvmField var selectedMemberIndex: Int? = null
    @JvmField val isLoadingLiveData = MutableLiveData<Boolean>()
    @JvmField val isMinorLiveData = MutableLiveData<Boolean>()
    @JvmField val toggleState = MutableLiveData<Boolean>()

    lateinit var basicCustomerInfo: BasicCustomerInfo
    /** The member's position in the signed-in customer's family list. */
    var selectedIndex = 0
    var selectedMemberName: String? = null

    override fun isStatusEnabled() = false

    override fun start() {
        super.start()
        if (!::basicCustomerInfo.isInitialized) {
            isLoadingLiveData.value = true
        }
    }

    fun onMemberInfoLoaded(info: BasicCustomerInfo) {
        basicCustomerInfo = info
        isLoadingLiveData.value = false
        selectedIndex = repository.familyMembers
            ?.indexOfFirst { it.memberId == info.idNumber && it.memberIdCode == info.idCode }
            ?.coerceAtLeast(0) ?: 0
        selectedMemberName = info.firstName
        isMinorLiveData.value = info.age < ADULT_AGE
        familyMembersLiveData.value = ToolbarEntity(
            resourceHelper.getStringFormatted(R.string.abroad_insurance_screen_header, info.firstName),
            ToolbarAction.BACK,
            null,
        )
        retryEvent.value = null
    }

    fun onMemberInfoFailed(error: Throwable) {
        isLoadingLiveData.value = false
        showError(TechnicalException("Error while fetching customer info data"), ErrorDialogAction.EXIT_ACTIVITY)
    }

    fun showError(error: Throwable, action: ErrorDialogAction) {
        handleError(error, action)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        const val ADULT_AGE = 18
    }
}
