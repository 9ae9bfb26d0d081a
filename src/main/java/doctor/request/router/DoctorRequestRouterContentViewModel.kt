package doctor.request.router

import app.errordialog.ErrorDialogAction
import app.galmelio.ContentItem
import app.landevex.BiLogger
import app.navigation2.ActionFragmentResolver
import app.navigation2.ActionIntentBuilder
import app.navigation2.NavigationTarget
import app.navigation2.NavigationTargetResolver
import app.screens.ScreenId
import app.ui.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import data.cache.ResultStore
import errordialog.ErrorManager
import errormapping.ErrorMapper
import livedata.SingleLiveEvent2
import phone.PhoneUtil
import javax.inject.Inject

/**
 * State of the doctor-request router content screen: the content item it shows, the analytics keys
 * of its current selection, and one-shot events that the screen's observers turn into navigation,
 * messages and title changes.
 */
class DoctorRequestRouterContentViewModel @Inject constructor(
	errorManager: ErrorManager,
	errorMapper: ErrorMapper,
	@JvmField val routerRepository: ResultStore,
	phoneUtil: PhoneUtil
) : BaseViewModel(errorManager, errorMapper) {

	@JvmField
	val routerNavigation = NavigationTargetResolver(ActionIntentBuilder(), ActionFragmentResolver(), routerRepository, phoneUtil)

	@JvmField var routerItem: ContentItem? = null
	@JvmField var doctorId: Int = 0
	@JvmField var source: String? = null
	@JvmField var isFirstLoad: Boolean = false
	@JvmField var hasPendingAction: Boolean = false
	@JvmField var selectedItemId: String? = null

	@JvmField val contentState = MutableLiveData<ContentItem?>()
	@JvmField val loadingEvent = MutableLiveData<Boolean>()
	@JvmField val errorEvent = SingleLiveEvent2<String>()
	@JvmField val navigationEvent = SingleLiveEvent2<String>()
	@JvmField val openContentEvent = SingleLiveEvent2<String>()
	@JvmField val dialogEvent = SingleLiveEvent2<String>()
	@JvmField val titleText = SingleLiveEvent2<String>()
	@JvmField val closeEvent = SingleLiveEvent2<Void>()
	@JvmField val routeEvent = MutableLiveData<String>()
	@JvmField val backEvent = SingleLiveEvent2<Void>()
	@JvmField val finishEvent = SingleLiveEvent2<Void>()
	@JvmField val backPressedEvent = SingleLiveEvent2<Void>()
	@JvmField val popupEvent = SingleLiveEvent2<String>()
	@JvmField val toolbarEvent = MutableLiveData<Boolean>()
	/** The action of an app module an answer leads to; the screen starts that module. */
	@JvmField val resultEvent = SingleLiveEvent2<String>()
	/** The inner doctor-request screen an answer leads to; the screen opens it. */
	@JvmField val asyncAction = SingleLiveEvent2<ScreenId>()

	/** The module part of the analytics key: the title that the hosting flow reports. */
	fun getFirstKeySegment(): String? = source

	/** The content part of the analytics key: the id of the shown content item. */
	fun getSecondKeySegment(): String? = routerItem?.id

	fun getSelectedItemId(): String? = selectedItemId

	fun sendAnalyticsEvent(logId: String, value: String?) {
		if (value == null) BiLogger.logEvent(logId) else BiLogger.logSingleVariable(logId, "value", value)
	}

	fun submitAnalytics(key: String, value: String?) {
		sendAnalyticsEvent("${getFirstKeySegment()}:$key", value)
	}

	/** Selects the answer at [index] of the shown content and follows its key. */
	fun onItemSelected(index: Int) {
		val answer = routerItem?.answers?.getOrNull(index) ?: return
		selectedItemId = answer.id
		handleNavigation(routerNavigation.resolve(answer.answerKey))
	}

	/** Opens another content item of this flow by its key. */
	fun proceedToContent(key: String) {
		openContentEvent.setValue(key)
	}

	/** Turns a resolved target into the matching event. A null target changes nothing. */
	fun handleNavigation(target: NavigationTarget?) {
		when (target) {
			is NavigationTarget.BackTarget -> backPressedEvent.setValue(null)
			is NavigationTarget.ContentTarget -> proceedToContent(target.key)
			is NavigationTarget.DeepLinkTarget -> navigationEvent.setValue(target.url)
			is NavigationTarget.LinkTarget -> titleText.setValue(target.url)
			is NavigationTarget.ErrorTarget -> errorEvent.setValue(target.str)
			is NavigationTarget.AppModuleTarget -> resultEvent.setValue(target.action)
			is NavigationTarget.InnerScreenTarget -> asyncAction.setValue(target.screenId)
			else -> {}
		}
	}

	override fun handleError(th: Throwable, errorDialogAction: ErrorDialogAction) {
		loadingEvent.setValue(false)
		super.handleError(th, errorDialogAction)
	}
}
