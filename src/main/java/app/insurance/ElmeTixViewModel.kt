package app.insurance

import androidx.lifecycle.MutableLiveData
import app.callbacks2.CallbackDispatcher
import app.callbacks2.CallbackDispatcher2
import app.errordialog.ErrorDialogAction
import app.errordialog.ErrorType
import app.featuretoggles.FeatureToggleChecker
import app.landevex.BiLogger
import app.repository.LocalDataSourceHolder
import app.ui.base.BaseViewModel
import com.renletix.obnetec.api.elmetix.model.ElmeTixBody
import errordialog.ErrorManager
import errormapping.ErrorMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import livedata.SingleLiveEvent2
import javax.inject.Inject

/**
 * Fragment-scoped state of the abroad insurance report: the member the report is for, the pages
 * it opens and the purchase request, whose token opens the insurer's purchase site.
 */
class ElmeTixViewModel @Inject constructor(
    errorManager: ErrorManager,
    errorMapper: ErrorMapper,
    @JvmField val insuranceRepository: LocalDataSourceHolder,
    @JvmField val featureToggles: FeatureToggleChecker,
) : BaseViewModel(errorManager, errorMapper) {

    @JvmField val disposables = CompositeDisposable()
    @JvmField val errorEvent = SingleLiveEvent2<ErrorType>()
    @JvmField val isLoadingLiveData = MutableLiveData<Boolean>()
    /** The purchase request's loading flag; the same live data as isLoadingLiveData. */
    @JvmField val loadingState: MutableLiveData<Boolean> = isLoadingLiveData
    /** Whether the English report card is shown. */
    @JvmField val isEnabledLiveData = MutableLiveData<Boolean>()
    /** Addresses to open in the browser or dialer. */
    @JvmField val openUrlEvent = SingleLiveEvent2<String>()
    /** The insurer's purchase site with the member's token. */
    @JvmField val insuranceUrl = MutableLiveData<String>()

    /** Set once the screen's arguments are read, so a recreated view keeps the state. */
    var isLoading = false
    /** The member's id code. */
    @JvmField var pageIndex = 0
    @JvmField var memberId: String? = null

    var abroadStatus: String?
        get() = memberId
        set(value) {
            memberId = value
        }

    var abroadCode: Int
        get() = pageIndex
        set(value) {
            pageIndex = value
        }

    fun onPolicyMainPointsButtonClicked() {
        openUrlEvent.value = POLICY_PAGE_URL
    }

    fun onPolicyDetailsButtonClicked() {
        openUrlEvent.value = POLICY_PAGE_URL
    }

    fun onEnglishReportButtonClicked() {
        openUrlEvent.value = POLICY_PAGE_URL
    }

    fun onCallButtonClicked() {
        openUrlEvent.value = "tel:$SERVICE_CENTRE_PHONE"
    }

    fun onApprovalDialogShown() {
        BiLogger.logEventWithIds("3154:3155:3158:2041", pageIndex.toString(), memberId)
    }

    fun onAbove90DialogShown() {
        BiLogger.logEventWithIds("3154:3155:3159:2041", pageIndex.toString(), memberId)
    }

    /**
     * Asks the insurance server for the member's token; the answer opens the purchase site
     * through insuranceUrl, a failure shows the error dialog.
     */
    fun startNewPSADForm() {
        val id = memberId
        if (id == null) {
            showError(IllegalStateException("memberId is not set"), ErrorDialogAction.DISMISS_ONLY)
            return
        }
        isLoadingLiveData.value = true
        val source = insuranceRepository.dataSource
        disposables.add(
            source.service.fetchElmeTixToken(ElmeTixBody(pageIndex.toString(), id))
                .map(source.mapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher2(this, 14), CallbackDispatcher(this, 12))
        )
    }

    fun showError(error: Throwable, action: ErrorDialogAction) {
        handleError(error, action)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        /** The health fund portal's abroad insurance page. */
        const val POLICY_PAGE_URL = "https://www.healthfund.example/374-he/Portal.aspx?TabId=23124_375"
        const val SERVICE_CENTRE_PHONE = "*1000"
    }
}
