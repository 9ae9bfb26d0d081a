/*
 * Shows a Compose screen inside a classic layout, driven by ChangeDoctorViewModel. onCreate starts
 * the view model and gives it the member id code and member id from the intent, or reports an
 * error that exits the activity. onPostCreateSetup puts a ComposeView in the content container,
 * renders the state once it is Loaded, and registers one observer per LiveData stream. Events from
 * the composable flow back through a coroutine that turns them into LiveData values, which those
 * same observers then act on.
 */
package com.renletix.obnetec.ui.associated_doctor.view

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.doctordetails.model.ContactAction
import kotlinx.coroutines.launch
import app.brirera.AppointmentNavigationObserver
import app.brirera.ChangeDoctorObserver
import app.brirera.EligibilityDialogObserver
import app.brirera.ErrorObserver
import app.brirera.FinishObserver
import app.brirera.LoaderObserver
import app.brirera.NoDoctorDialogObserver
import app.brirera.StartActivityObserver
import app.brirera.ToastObserver
import app.brirera.ToolbarTitleObserver
import app.changedoctor.ChangeDoctorViewModel
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.dialog.DialogVisibilityController
import app.doctor3.ErrorDialogFactory
import doctorscreen.BrireRaScreen
import doctorstate.BrireRaState
import app.errordialog.ErrorDialogAction
import errordialog.ErrorDialogPresenter
import events.ScreenEvents
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.navigation3.CallbackActivity
import theme.AppTheme

class BrireRaActivity : CallbackActivity(), HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily by viewModelFactory on first read; onCreate reads it right after
     * super.onCreate, so injection must be complete by then.
     */
    val viewModel: ChangeDoctorViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var tracker: ErrorDialogPresenter

    @Inject
    lateinit var changeBrireRaEligibilityDialogProvider: ErrorDialogFactory

    lateinit var loaderManager: DialogVisibilityController


    /**
     * Only the Loaded state draws BrireRaScreen; any other state leaves the ComposeView empty.
     */
    @Composable
    private fun BrireRaContent(state: BrireRaState?, events: ScreenEvents) {
        if (state is BrireRaState.Loaded) {
            BrireRaScreen(state.data, events)
        }
    }

    override fun onPostCreateSetup(savedInstance: Bundle?) {
        setContentView(R.layout.activity_associated_doctor)

        val toolbar: Toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        // loaderManager is lateinit and set only here; reading it earlier throws
        // UninitializedPropertyAccessException.
        loaderManager = DialogVisibilityController(this)

        val contentContainer: FrameLayout = findViewById<FrameLayout>(R.id.content_container)!!
        // observeAsState yields null until screenState emits, which BrireRaContent treats
        // as nothing to show.
        val composableContent: @Composable () -> Unit = {
            val state by viewModel.screenState.observeAsState()
            BrireRaContent(state, viewModel.screenEvents)
        }
        val composeView = ComposeView(contentContainer.context)
        val contentLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Clearing first keeps composeView as the container's only child, so whatever the layout
        // placed there is replaced rather than stacked beneath it.
        contentContainer.removeAllViews()
        contentContainer.addView(composeView, contentLayoutParams)

        // isSystemInDarkTheme reads the current configuration, so the theme follows the system
        // setting each time this content is composed.
        composeView.setContent {
            AppTheme(
                useDarkTheme = isSystemInDarkTheme()
            ) {
                composableContent.invoke()
            }

        }

        // Every observer receives this activity and is bound to its lifecycle; values the
        // collector below writes to startEvents and messageEvents are handled by
        // StartActivityObserver and AppointmentNavigationObserver.
        viewModel.loadingDetails.observe(this, ErrorObserver(this))
        viewModel.title.observe(this, ToolbarTitleObserver(this))
        viewModel.loading.observe(this, LoaderObserver(this))
        viewModel.toastEvents.observe(this, ToastObserver(this))
        viewModel.messageEvents.observe(this, AppointmentNavigationObserver(this))
        viewModel.closeEvents.observe(this, ChangeDoctorObserver(this))
        viewModel.backEvents.observe(this, FinishObserver(this))
        viewModel.dialogEvents.observe(this, NoDoctorDialogObserver(this))
        viewModel.eligibilityEvents.observe(this, EligibilityDialogObserver(this))
        viewModel.startEvents.observe(this, StartActivityObserver(this))
        // The screen's clicks: a contact opens mail or the dialer, the primary doctor's button books, the change link or button checks eligibility.
        lifecycleScope.launch {
            // lifecycleScope runs on the main thread, which setting LiveData.value requires, and
            // cancels this collection when the activity is destroyed. For example, a DialAction
            // whose number is 12345 sets startEvents to "tel:12345", and any action not listed
            // here calls loadDetails.
            viewModel.screenEvents.collect {
                when (it) {
                    is ContactAction.PhoneAction.CallAction -> viewModel.startEvents.value = "mailto:" + it.number
                    is ContactAction.PhoneAction.DialAction -> viewModel.startEvents.value = "tel:" + it.number
                    is ContactAction.PhoneAction.CancelAction -> viewModel.messageEvents.value = Unit
                    else -> viewModel.loadDetails()
                }
            }
        }
    }

    companion object {
        /**
         * Fallback for the member id code when the extra does not hold an Int.
         */
        const val DEFAULT_VALUE = -1
        const val REQUEST_CODE = 1337
        /**
         * Read only by onCreate; these hold the same strings as the keys AppointmentBridgeActivity
         * uses.
         */
        private const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        private const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // start runs before setMemberParams or handleError, so the view model is started before it
        // gets either the member data or the error.
        viewModel.start()

        /*
         * validate extras - exit with an error when they are missing
         */
        intent.takeIf {
            // apply returns the intent itself, so the handleError branch runs exactly when either
            // extra is missing; a null member id string becomes "" and a code that is not an Int
            // becomes DEFAULT_VALUE.
            it.hasExtra(EXTRA_MEMBER_ID_CODE) &&
                    it.hasExtra(EXTRA_MEMBER_ID)
        }?.apply {
            val memberIdCode = getIntExtra(EXTRA_MEMBER_ID_CODE, DEFAULT_VALUE)
            val memberId = getStringExtra(EXTRA_MEMBER_ID) ?: ""
            viewModel.setMemberParams(memberIdCode, memberId)
        } ?: viewModel.handleError(
            TechnicalException(
                BrireRaActivity::class.java.canonicalName + " is missing essential arguments"
            ), ErrorDialogAction.EXIT_ACTIVITY
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
