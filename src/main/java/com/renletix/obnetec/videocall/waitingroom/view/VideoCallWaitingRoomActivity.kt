/*
 * Hosts a video call waiting room whose state lives in VideoCallToolbarViewModel. onCreate sets
 * the layout, builds a LoaderManager, starts the view model, attaches seven LiveData streams to
 * observer classes that receive this activity, and then checks the intent extras: valid ones go to
 * handleCallStartDetails, invalid ones to handleError with EXIT_ACTIVITY. A local broadcast
 * receiver for incoming calls is registered in onCreate and unregistered in onDestroy. Back
 * presses and exit clicks write to view-model events chosen by currentState or the toolbar button
 * type, so the observers decide what happens next.
 */
package com.renletix.obnetec.videocall.waitingroom.view

import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.landevex.BiLogger
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import appointment.details.BackNavigationObserver
import appointment.details.ErrorDisplayObserver
import appointment.details.FinishActivityObserver
import appointment.details.IncomingVideoCallReceiver
import appointment.details.LoaderVisibilityObserver
import appointment.details.ToolbarObserver
import appointment.details.WaitingRoomFragmentObserver
import appointment.details.WhatsImportantToKnowLauncher
import errordialog.ErrorDialogPresenter
import app.errordialog.ErrorDialogAction
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import loader.LoaderManager
import videocall.waitingroom.VideoCallToolbarViewModel
import app.melberen.model.WaitingRoomSection
import timber.log.Timber

class VideoCallWaitingRoomActivity : AppCompatActivity(), HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: ErrorDialogPresenter

    lateinit var binding: LoaderManager

    val viewModel: VideoCallToolbarViewModel by viewModels { viewModelFactory }

    /**
     * Nullable so that onDestroy skips unregistering if no receiver was created.
     */
    var incomingCallReceiver: IncomingVideoCallReceiver? = null

    /**
     * Back does not call super. WAITING_ROOM fires closeEvent and WHATS_IMPORTANT_TO_KNOW fires
     * errorEvent.
     */
    override fun onBackPressed() {
        val viewModel = viewModel
        // The when has no else, so a back press in any other section is swallowed.
        when (viewModel.currentState) {
            WaitingRoomSection.WHATS_IMPORTANT_TO_KNOW -> viewModel.errorEvent.value = null
            WaitingRoomSection.WAITING_ROOM -> viewModel.closeEvent.value = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zente_ria)

        binding = LoaderManager(findViewById(R.id.root_layout_2), findViewById(R.id.animation_view))
        viewModel.start()

        viewModel.finishEvent.observe(this, WaitingRoomFragmentObserver(this))
        viewModel.loadingLiveData.observe(this, LoaderVisibilityObserver(this))
        viewModel.statusLiveData.observe(this, ErrorDisplayObserver(this))
        viewModel.closeEvent.observe(this, FinishActivityObserver(this))
        viewModel.toolbarLiveData.observe(this, ToolbarObserver(this))
        viewModel.navigateEvent.observe(this, WhatsImportantToKnowLauncher(this))
        viewModel.errorEvent.observe(this, BackNavigationObserver(this))

        // Both string ids must be non-empty, while the code only needs to be present; for example,
        // an empty EXTRA_MEMBER_ID fails the check. The !! below rely on this check.
        val extrasInComing = (intent != null &&
                !intent.getStringExtra(EXTRA_APPOINTMENT_ID).isNullOrEmpty()
                && intent.hasExtra(EXTRA_MEMBER_ID_CODE) &&
                !intent.getStringExtra(EXTRA_MEMBER_ID).isNullOrEmpty())

        if (extrasInComing) {
            // getIntExtra falls back to 0 if the stored code is not an int.
            viewModel.handleCallStartDetails(
                    intent.getStringExtra(EXTRA_APPOINTMENT_ID)!!,
                    intent.getIntExtra(EXTRA_MEMBER_ID_CODE, 0),
                    intent.getStringExtra(EXTRA_MEMBER_ID)!!
            )
        } else {
            // onCreate keeps going after this, so the receiver below is still registered on the
            // error path.
            viewModel.handleError(
                    TechnicalException("Missing or invalid extras - exiting"),
                    ErrorDialogAction.EXIT_ACTIVITY
            )
        }

        // Register for incoming call broadcasts
        incomingCallReceiver = IncomingVideoCallReceiver(this)
        Timber.tag(TAG).log(Log.VERBOSE, "Registering incoming video call broadcast receiver")
        // LocalBroadcastManager only delivers broadcasts sent through it inside this app's
        // process.
        incomingCallReceiver?.let { receiver ->
            val intentFilter = IntentFilter("com.renletix.obnetec.INCOMING_VIDEO_CALL")
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
        }
    }

    override fun onDestroy() {
        Timber.tag(TAG).log(Log.VERBOSE, "Unregistering incoming video call broadcast receiver")
        // Unregisters the same instance registered in onCreate, before super.onDestroy.
        incomingCallReceiver?.let { receiver ->
            // Unregister from LocalBroadcastManager
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        }
        super.onDestroy()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    companion object {
        private const val TAG = "VideoCallWaitingRoomActivity"
        /**
         * Intent extra keys that launchers must use with these exact names for the check in
         * onCreate to pass.
         */
        const val EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID"
        const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"

        @JvmStatic
        fun handleExitClick(activity: VideoCallWaitingRoomActivity) {
            with(activity.viewModel) {
                // Branches on the position of the toolbar element in its enum
                when (toolbarState.buttonType.ordinal) {
                    // currentState is set before errorEvent fires, so a later back press takes the
                    // WAITING_ROOM branch and fires closeEvent.
                    1 -> {
                        BiLogger.logEvent("3092:3014:1855:1611")
                        currentState = WaitingRoomSection.WAITING_ROOM
                        errorEvent.value = null
                    }
                    // Fires closeEvent directly; any ordinal other than 0 or 1 does nothing.
                    0 -> {
                        BiLogger.logEvent("3092:3012:1837:1611")
                        closeEvent.value = null
                    }
                }
            }
        }
    }
}
