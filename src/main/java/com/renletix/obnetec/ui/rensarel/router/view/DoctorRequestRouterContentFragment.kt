/*
 * Shows a router question screen in Compose and turns the user's taps into writes on the router
 * view-model's observable events. onCreateView reads the ScreenRoute from the arguments and
 * resolves the activity-scoped view model it names as a SessionController. It then hosts the
 * Compose content in right-to-left layout. onViewCreated seeds the router view model from that
 * controller and loads the item by content id once per view-model instance. It then publishes
 * question items to contentState and a title to routeEvent, and finally subscribes the observers.
 * onRouterEvent maps answer, link, back, refresh and dismiss taps onto that view model.
 */
package com.renletix.obnetec.ui.rensarel.router.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.screens.ScreenId
import com.renletix.obnetec.R
import notes.NotesViewModel
import di.injection.ContentView
import app.galmelio.ContentItem
import app.galmelio.ContentType
import app.deeplink.DeepLinkRouter
import app.dialog.MessageDialog
import doctor.DoctorEntity
import app.route.ScreenRoute
import app.errordialog.ErrorDialogAction
import javax.inject.Inject
import observers.BackObserver
import observers.BackPressedObserver
import observers.CloseObserver
import observers.DialogObserver
import observers.ErrorObserver
import observers.FinishObserver
import observers.LoadingObserver
import observers.NavigationObserver
import observers.OpenContentObserver
import observers.PopupObserver
import observers.ResultObserver
import observers.RouteObserver
import observers.TitleTextObserver
import observers.ToolbarObserver
import app.answers.DoctorEvent
import app.answers.DoctorContent
import timber.log.Timber
import ui.presenter.SessionController
import doctor.request.router.DoctorRequestRouterContentViewModel

class DoctorRequestRouterContentFragment : Fragment(), ContentView {

	@JvmField
	@Inject
	var navigator: DeepLinkRouter? = null

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@JvmField
	@Inject
	var actionMapper: MessageDialog? = null

	/**
	 * Scoped to this fragment and built by the injected factory, so injection must finish before
	 * the first getViewModel call.
	 */
	private val viewModelLazy by viewModels<DoctorRequestRouterContentViewModel> { viewModelFactory }
	/**
	 * Assigned in onCreateView; onViewCreated reads triajInterface, which is why view creation has
	 * to come first.
	 */
	lateinit var triajViewModel: ViewModel
	lateinit var triajInterface: SessionController

	companion object {
		/**
		 * Shared by every instance through the companion; each onCreateView and onViewCreated
		 * overwrites it with its own route.
		 */
		var currentModule: ScreenRoute? = null
		/**
		 * Builds the arguments the lifecycle methods read back; big buttons is always false here,
		 * so the icon defaulting in onViewCreated is skipped.
		 */
		fun createArguments(contentId: String, feedDataObject: ScreenRoute): Bundle {
			return Bundle().apply {
				putString("e_contentId", contentId)
				putBoolean("BUNDLE_BIG_BUTTONS", false)
				putSerializable("BUNDLE_MODULE", feedDataObject)
			}
		}
	}

	fun getViewModel(): DoctorRequestRouterContentViewModel = viewModelLazy

	@Composable
	fun renderRouterContent(state: State<ContentItem?>, feedDataObject: ScreenRoute) {
		// Same content as the styled variant, with big buttons off and no doctor entity.
		DoctorContent(state.value, false, null, feedDataObject, ::onRouterEvent)

	}

	@Composable
	fun renderRouterContentStyled(
		state: State<ContentItem?>,
		bigButtons: Boolean,
		doctorEntity: DoctorEntity?,
		feedDataObject: ScreenRoute
	) {
		DoctorContent(state.value, bigButtons, doctorEntity, feedDataObject, ::onRouterEvent)
	}

	fun onRouterEvent(event: DoctorEvent) {
		Timber.tag("DoctorRequestRouterContentFragment").log(Log.DEBUG, "onEvent: %s", event.toString())
		when (event) {
			is DoctorEvent.ListButtonClicked -> {
				getViewModel().apply {
					val index = event.index
					// The tapped index selects an answer from the loaded item, so routerItem must
					// be loaded before a list tap arrives.
					val option = routerItem!!.answers?.get(index)
					val msg = "Router content answer clicked. index=$index, key=${option?.id}, actionNav=${option?.answerKey}"
					Timber.tag("DoctorRequestRouterContentFragmentViewModel").log(Log.DEBUG, msg)
					Timber.tag("DoctorRequestRouterContentFragmentViewModel").log(20, msg)


					// Analytics are sent only for answers that carry answerData, labelled with the
					// answer's displayValue.
					option?.answerData?.let {
						submitAnalytics(it, option.displayValue)
					}
					// The answer key may be null; routerNavigation turns it into the target that
					// handleNavigation acts on.
					handleNavigation(
						routerNavigation.resolve(
							option?.answerKey
						)
					)
				}

			}

			is DoctorEvent.LinkClicked -> {
				getViewModel().apply {
					val url = event.link
					val key = routerItem?.id
					if (key != null) {
						// Analytics are keyed by the item id, with an empty label when the link is
						// null.
						submitAnalytics(key, url ?: "")
					}
					if (!url.isNullOrEmpty()) {
						// A link is first tried as a local content key, so a string that is both a
						// key and a valid URL opens content. Only otherwise is a valid URL pushed
						// to titleText.
						if (routerRepository.hasContent(url)) {
							proceedToContent(url)
						} else if (URLUtil.isValidUrl(url)) {
							titleText.setValue(url)
						}
					}
				}
			}

			is DoctorEvent.BackClicked -> {
				// Back, refresh and dismiss each post null; the observers react to the emission
				// itself, not to its value.
				getViewModel().backPressedEvent.setValue(null)
			}

			is DoctorEvent.RefreshClicked -> {
				getViewModel().closeEvent.setValue(null)
			}

			is DoctorEvent.DismissClicked -> {
				getViewModel().backEvent.setValue(null)
			}

			else -> {

			}
		}
	}

	// region Fragment Lifecycle

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val module =
			arguments?.getSerializable("BUNDLE_MODULE") as ScreenRoute
		currentModule = module
		// Keyed to the activity, so this is the same instance that other fragments of the activity
		// get. The class must implement SessionController or the next cast throws.
		triajViewModel = ViewModelProvider(requireActivity())[module.viewModelClass]
		triajInterface = triajViewModel as SessionController
		return ComposeView(requireContext()).apply {
			// Ties disposal of the composition to the view lifecycle, so it is recreated with the
			// view.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
			setContent {
				CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
					DoctorRequestRouterContent(this@DoctorRequestRouterContentFragment)
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		val mModel = getViewModel()
		// Any throwable from building or sending the event is swallowed, so resuming never fails
		// on analytics.
		try {
			val module = mModel.getFirstKeySegment()
			val key = mModel.getSecondKeySegment()
			// The event is sent only when the second key segment is non-blank.
			if (!key.isNullOrBlank()) {
				mModel.sendAnalyticsEvent("$module:$key:2884:2886", null)
			}
		} catch (e: Throwable) {
			// analytics failures are ignored
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Falls back to the route's label when no explicit content id was passed.
		val contentId =
			arguments?.getString("e_contentId") ?: (arguments?.getSerializable(
				"BUNDLE_MODULE"
			) as ScreenRoute).label

		val bigButtons = arguments?.getBoolean("BUNDLE_BIG_BUTTONS") ?: false
		val module =
			arguments?.getSerializable("BUNDLE_MODULE") as ScreenRoute
		currentModule = module

		getViewModel().apply {
			// These values are copied on every view creation, even when the load below is skipped.
			doctorId = triajInterface.getErrorCount()
			source = triajInterface.getTitle()
			isFirstLoad = bigButtons

			// The flag lives in the view model, so a recreated view reuses the loaded routerItem
			// and contentState instead of loading again.
			if (!hasPendingAction) {
				hasPendingAction = true
				val logMsg = "Router content view-model started with contentId = $contentId"
				Timber.tag("DoctorRequestRouterContentFragmentViewModel").log(Log.INFO, logMsg)
				Timber.tag("DoctorRequestRouterContentFragmentViewModel").log(20, logMsg)
				try {
					routerItem = routerRepository.getItemByKey(contentId)
				} catch (e: Exception) {
					// On a failed lookup the error uses the back action and the rest of the block
					// is skipped. Observer registration after the block still runs.
					handleError(e, ErrorDialogAction.BACK_PREVIOUS_FRAGMENT)
					return@apply
				}
				if (isFirstLoad) {
					routerItem?.answers?.forEach {
						// In big-button mode an answer with a null or empty icon, for example "",
						// gets "none". This mutates the loaded answer objects.
						if (it.icon.isNullOrEmpty()) it.icon = "none"
					}
				}


				if (routerItem == null) {
					val logMsg = "Content is null, cannot proceed. ContentId=$contentId"
					Timber.tag("DoctorRequestRouterContentFragmentViewModel").log(Log.WARN, logMsg)
					Timber.tag("DoctorRequestRouterContentFragmentViewModel").log(30, logMsg)
					// A missing item is reported with the exit-activity action rather than the
					// back action.
					handleError(NullPointerException("Router content is null"), ErrorDialogAction.EXIT_ACTIVITY)
				} else {
					routerItem?.also {
						// Only QUESTION items are published; other content types stay loaded in
						// routerItem without reaching contentState or routeEvent.
						if (it.contentType == ContentType.QUESTION) {
							contentState.value = it
							// The title follows the item type: "office" and "doctor" get their own
							// texts, and any other value gets the combined text.
							routeEvent.value = when (it.type) {
								"office" -> "בקשה מהמשרד"
								"doctor" -> "בקשה מהרופא/ה"
								else -> "בקשה מהמשרד או מהרופא/ה"
							}
						}
					}
				}
			}


		}
		getViewcVewModelLifecycle()

	}

	private fun getViewcVewModelLifecycle() {
		val mCons = getViewLifecycleOwner()
		val mView = getViewModel()
		mView.loadingEvent.observe(mCons, LoadingObserver(this))
		mView.errorEvent.observe(mCons, ErrorObserver(this))
		mView.navigationEvent.observe(mCons, NavigationObserver(this))
		mView.openContentEvent.observe(mCons, OpenContentObserver(this))
		mView.dialogEvent.observe(mCons, DialogObserver(this))
		mView.titleText.observe(mCons, TitleTextObserver(this))
		mView.closeEvent.observe(mCons, CloseObserver(this))
		mView.routeEvent.observe(mCons, RouteObserver(this))
		mView.backEvent.observe(mCons, BackObserver(this))
		mView.finishEvent.observe(mCons, FinishObserver(this))
		mView.backPressedEvent.observe(mCons, BackPressedObserver(this))
		mView.popupEvent.observe(mCons, PopupObserver(this))
		mView.toolbarEvent.observe(mCons, ToolbarObserver(this))
		mView.resultEvent.observe(mCons, ResultObserver(this))
		// asyncAction is handled inline instead of through an observer class.
		mView.asyncAction.observe(mCons) { openInnerScreen(it) }

	}

	/** Opens the inner screen an answer names: a text screen of its kind or the prescriptions screen; the others have no destination here. */
	private fun openInnerScreen(screenId: ScreenId) {
		val kind = when (screenId) {
			ScreenId.DOCTOR_REQUEST_DOC_REFERRAL -> NotesViewModel.NoticeKind.REFERRAL
			ScreenId.DOCTOR_REQUEST_QUESTION_REFERRAL -> NotesViewModel.NoticeKind.QUESTION
			ScreenId.DOCTOR_REQUEST_TEST_REFERRAL -> NotesViewModel.NoticeKind.TEST
			ScreenId.DOCTOR_REQUEST_PRESCRIPTION -> return NavHostFragment.findNavController(this).navigate(R.id.prescriptions_request_fragment)
			else -> return
		}
		// The chosen notice kind travels to the text input screen under the "screen" argument key.
		NavHostFragment.findNavController(this).navigate(R.id.router_text_input_fragment, Bundle().apply { putSerializable("screen", kind) })
	}

}
