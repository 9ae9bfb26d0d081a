package app.prilevex

import androidx.lifecycle.MutableLiveData
import app.bottomsheet.BottomSheetStringData
import app.bottomsheet.ValtaTroStage1Data
import app.coordinator.CoordinatorHolder
import app.referral.MelroTixController
import app.referral.ReferralEvent
import app.ui.base.BaseViewModel
import app.validation.ValidationResult
import drawer.deeplink.ItemsHolder
import errordialog.ErrorManager
import errormapping.ErrorMapper
import livedata.SingleLiveEvent2
import mobility.MobilityAccessory
import phone.PhoneUtil
import resources.ContactType
import javax.inject.Inject

/**
 * State of the first mobility accessory step: the chosen accessory, the contact phone and the
 * address, with a validation result for each field.
 */
class PrileVexViewModel @Inject constructor(
    errorManager: ErrorManager,
    errorMapper: ErrorMapper,
    private val coordinatorHolder: CoordinatorHolder,
    private val itemsHolder: ItemsHolder,
    @JvmField val phoneUtil: PhoneUtil,
) : BaseViewModel(errorManager, errorMapper) {

    sealed class Action {
        object EligibilityLinkClick : Action()
        object RequestAdditionalDetailsClick : Action()
        object UsageTermsLinkClick : Action()
    }

    /** The referral flow this step belongs to; read again when the step starts. */
    @JvmField var flowController: MelroTixController? = coordinatorHolder.coordinator

    /** Urls to open in the browser. */
    @JvmField val errorMessageLiveData = SingleLiveEvent2<String>()
    /** Opens the usage guidelines. */
    @JvmField val submitEvent = SingleLiveEvent2<Void>()
    /** Opens the accessory sheet. */
    @JvmField val navigationLiveData = SingleLiveEvent2<BottomSheetStringData>()
    /** The contact phone. */
    @JvmField val titleLiveData = MutableLiveData<String>()
    /** The address. */
    @JvmField val subtitleLiveData = MutableLiveData<String>()
    /** The chosen accessory's position and name. */
    @JvmField val dialogLiveData = MutableLiveData<Pair<Int, String>>()
    /** Closes the accessory sheet once a choice is made. */
    @JvmField val finishEvent = SingleLiveEvent2<Void>()
    /** Appends a dash to the phone field after its prefix. */
    @JvmField val clearErrorEvent = SingleLiveEvent2<Void>()
    @JvmField val stage1Result = MutableLiveData<ValidationResult>()
    @JvmField val stage2Result = MutableLiveData<ValidationResult>()
    @JvmField val stage3Result = MutableLiveData<ValidationResult>()
    @JvmField val stageEvent = SingleLiveEvent2<ValtaTroStage1Data>()
    /** The request details text. */
    @JvmField val buttonTextLiveData = MutableLiveData<String>()
    @JvmField val isLoadingLiveData = MutableLiveData<Boolean>()
    @JvmField val selectedAccessoryLiveData = MutableLiveData<Int?>()
    /** The first field that failed validation. */
    @JvmField val progressLiveData = SingleLiveEvent2<ContactType>()
    @JvmField val searchQuery = MutableLiveData<String>()

    @JvmField var selectedIndex: Int? = null
    @JvmField var valtaTroTypesList: List<MobilityAccessory> = emptyList()
    @JvmField var valtaTroBottomSheetList: List<String> = emptyList()
    @JvmField var hasChanges = false
    @JvmField var phoneChanged = false

    var memberId: String? = null
    var memberIdCode = 0

    fun initialize(memberId: String, memberIdCode: Int) {
        this.memberId = memberId
        this.memberIdCode = memberIdCode
        flowController = coordinatorHolder.coordinator
        valtaTroTypesList = itemsHolder.items
        valtaTroBottomSheetList = valtaTroTypesList.map { it.name }
        selectedAccessoryLiveData.value = selectedIndex
        // The request details come back from the free-text step through the flow's data.
        buttonTextLiveData.value = flowController?.aggregatedData?.freeTextRelay?.value ?: ""
    }

    fun handleAction(action: Action) {
        when (action) {
            Action.EligibilityLinkClick -> errorMessageLiveData.value = ELIGIBILITY_URL
            Action.RequestAdditionalDetailsClick -> {
                val event = ReferralEvent.SHOW_TEXT_INPUT_REQUEST
                event.category = ReferralEvent.EventKind.MOBILITY_ACCESSORY
                flowController?.completionEvents?.emit(event)
            }
            Action.UsageTermsLinkClick -> submitEvent.value = null
        }
    }

    companion object {
        const val FLAGS = 0
        const val ELIGIBILITY_URL = "https://www.healthfund.example/new/eligibilites/3763/"
    }
}
