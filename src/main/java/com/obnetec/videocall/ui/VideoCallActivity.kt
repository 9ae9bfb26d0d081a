/*
 * Incoming-call screen that takes a CallState and a VideoCallData from each intent. PENDING shows
 * the caller with answer and decline buttons; ANSWERED, as sent by the notification's answer
 * action, opens the call link straight away. The answer button first deals with a locked device,
 * either through requestDismissKeyguard with ZoomDismissCallback or through
 * KeyguardDismissTransparentActivity. Every way out runs exitAndResetAllStates, which clears
 * CallSessionState.isScreenActive, drops the local CallEndReceiver, stops NotificationsService and
 * removes the task; onDestroy repeats the same cleanup without finishing.
 */
package com.obnetec.videocall.ui

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import com.obnetec.videocall.CallSessionState
import com.obnetec.videocall.R
import com.obnetec.videocall.notification.NotificationsService
import com.obnetec.videocall.states.CallState
import androidx.core.content.ContextCompat
import timber.log.Timber
import videocall.VideoCallData
import videocall.receiver.CallEndReceiver

class VideoCallActivity : AppCompatActivity() {

    private lateinit var doctorTitle: TextView
    private lateinit var answerButton: ImageView
    private lateinit var declineButton: ImageView

    private lateinit var broadcastReceiver: CallEndReceiver
    /**
     * The two actions are added in onCreate, so this filter is only complete once onCreate has
     * run.
     */
    private val intentFilter = IntentFilter()

    companion object {
        const val EXTRA_VIDEO_CALL_STATE = "EXTRA_VIDEO_CALL_STATE"
        const val EXTRA_VIDEO_CALL_DATA = "EXTRA_VIDEO_CALL_DATA"
        const val EXTRA_ZOOM_LINK = "EXTRA_ZOOM_LINK"
        const val DEFAULT_VALUE = 0

        /** Same as tapping the answer button. */
        @JvmStatic
        fun startZoomCall(activity: VideoCallActivity) {
            activity.answerButton.performClick()
        }
    }

    fun exitAndResetAllStates() {
        Timber.tag("VideoCallActivity").log(Log.VERBOSE, "exitAndResetAllStates() ")
        CallSessionState.isScreenActive = false
        unregisterReceiver()
        stopNotificationService()
        finishAndRemoveTask()
    }

    /**
     * Registers the local receiver on every call, both the launch from onCreate and each
     * onNewIntent, and marks the screen active before looking at the intent. An intent lacking
     * either extra ends the screen at once.
     */
    fun handleIntent(intent: Intent?) {
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter)
        CallSessionState.isScreenActive = true

        if (intent != null && intent.hasExtra(EXTRA_VIDEO_CALL_STATE) && intent.hasExtra(EXTRA_VIDEO_CALL_DATA)) {
            val videoCallState: CallState =
                intent.getSerializableExtra(EXTRA_VIDEO_CALL_STATE) as CallState
            Timber.tag("VideoCallActivity").log(Log.VERBOSE, "state received = $videoCallState")

            // callData is replaced on each valid intent; if the parcel cannot be read it becomes
            // null, the when block is skipped and the screen stays open.
            callData = intent.getParcelableExtra(EXTRA_VIDEO_CALL_DATA)
            callData?.let { videoCallData ->
                when (videoCallState) {
                    CallState.PENDING -> {
                        Timber.tag("VideoCallActivity").log(20, "VideoCallActivity received new intent - PENDING")
                        // started becomes true only after onCreate's own handleIntent returns, so
                        // the first PENDING logs the screen and any later PENDING, such as a
                        // repeated full-screen launch, returns here.
                        if (started) {
                            Timber.tag("VideoCallActivity").log(Log.VERBOSE, "already started - return")
                            return
                        }
                        BiLogger.logScreen(FeatureModule.HYBRID_VIDEO, ScreenCode.VIDEO_CALL_INCOMING_CALL_SCREEN)
                    }

                    CallState.ANSWERED -> {
                        Timber.tag("VideoCallActivity").log(20, "VideoCallActivity received new intent - ANSWERED")
                        BiLogger.logEvent("3092:3045:3055:1611")
                        // ANSWERED bypasses the answer button's keyguard handling and opens the
                        // link directly.
                        openZoomLink(videoCallData.zoomLink)
                    }

                    else -> {

                    }
                }
            }
        } else {
            Timber.tag("VideoCallActivity").log(Log.VERBOSE, "no state match")
            exitAndResetAllStates()
        }
    }

    private var started = false
    private var callData: VideoCallData? = null

    /**
     * Both outcomes end the screen: after a successful startActivity, or after any exception, such
     * as a null link or no app that can view the URI.
     */
    fun openZoomLink(zoomLink: String?) {
        try {
            Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse(zoomLink) }.let {
                startActivity(it)
                exitAndResetAllStates()
            }
        } catch (exp: Exception) {
            exitAndResetAllStates()
        }
    }

    fun stopNotificationService() {
        Timber.tag("VideoCallActivity").log(Log.VERBOSE, "Stop notification service")
        val serviceIntent = Intent(this, NotificationsService::class.java)
        stopService(serviceIntent)
    }

    /**
     * Back sends the user to the home screen instead of finishing, so the ringing screen stays in
     * its task.
     */
    override fun onBackPressed() {
        Intent(Intent.ACTION_MAIN).also {
            it.addCategory(Intent.CATEGORY_HOME)
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.let { startActivity(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video_call)

        // From API 27 the activity methods take the place of the window flags for showing over the
        // lock screen and turning the screen on; the keyguard dismiss is requested only when the
        // device is locked, and without a callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true)
            setShowWhenLocked(true)

            (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).let {
                if (it.isDeviceLocked) {
                    it.requestDismissKeyguard(this, null)
                }
            }
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            )
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)
        window.navigationBarColor = ContextCompat.getColor(this, android.R.color.black)

        this.doctorTitle = findViewById(R.id.doctor_title)
        this.answerButton = findViewById(R.id.answer_button)
        this.declineButton = findViewById(R.id.decline_button)

        // Locked-device handling depends on the API level. From API 26 the keyguard is dismissed
        // in place and ZoomDismissCallback opens the link on success; older levels hand the link
        // to KeyguardDismissTransparentActivity and close this screen right away.
        this.answerButton.setOnClickListener {
            BiLogger.logEvent("3092:3042:3055:1611")
            val videoCallData = callData
            if (videoCallData != null) {
                val zoomLink = videoCallData.zoomLink
                val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (keyguardManager.isDeviceLocked) {
                        keyguardManager.requestDismissKeyguard(this, ZoomDismissCallback(zoomLink))
                    } else {
                        openZoomLink(callData!!.zoomLink)
                    }
                } else if (keyguardManager.isKeyguardLocked) {
                    // the transparent activity opens the link once the user unlocks the device
                    val keyguardIntent = Intent(this, KeyguardDismissTransparentActivity::class.java)
                    keyguardIntent.putExtra(EXTRA_ZOOM_LINK, zoomLink)
                    startActivity(keyguardIntent)
                    exitAndResetAllStates()
                } else {
                    openZoomLink(zoomLink)
                }
            } else {
                Timber.tag("VideoCallActivity").log(Log.INFO, "VideoCallData is null - can't start zoom")
                exitAndResetAllStates()
            }
        }

        this.declineButton.setOnClickListener {
            exitAndResetAllStates()
        }

        val obnetecLogo: ImageView = findViewById(R.id.obnetec_logo)
        val callTitle: TextView = findViewById(R.id.call_title)

        this.intentFilter.also {
            // Here you should add all the actions you're interested in
            it.addAction("com.renletix.obnetec.TIMER_TIMEOUT_FILTER")
            it.addAction("com.renletix.obnetec.CALL_CANCELED_FILTER")
        }
        // Registered only through LocalBroadcastManager, so only in-app local broadcasts with the
        // two actions above reach this receiver.
        broadcastReceiver = CallEndReceiver(this)

        // Missing call data makes the !! throw; the exception is swallowed and the title stays
        // empty. Otherwise degree, first name and last name are joined with single spaces, and a
        // null part shows as the text null.
        var name = ""
        try {
            val videoCallData = intent.getParcelableExtra<VideoCallData>(EXTRA_VIDEO_CALL_DATA)!!
            name = "${videoCallData.practitionerDegree} ${videoCallData.practitionerFirstName} ${videoCallData.practitionerLastName}"
        } catch (_: Exception) {
        }
        this.doctorTitle.text = name

        handleIntent(intent)
        started = true
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver()
        CallSessionState.isScreenActive = false
        stopNotificationService()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Inner so its callbacks can call the activity's openZoomLink and exitAndResetAllStates; every
     * outcome of the unlock prompt ends this screen one way or the other.
     */
    inner class ZoomDismissCallback(val zoomLink: String) :
        KeyguardManager.KeyguardDismissCallback() {

        override fun onDismissSucceeded() {
            super.onDismissSucceeded()

            openZoomLink(zoomLink)
        }

        override fun onDismissError() {
            super.onDismissError()
            Timber.tag("VideoCallActivity").log(30, "User did not complete unlock screen flow")
            exitAndResetAllStates()
        }

        override fun onDismissCancelled() {
            super.onDismissCancelled()
            Timber.tag("VideoCallActivity").log(30, "User did not complete unlock screen flow")
            exitAndResetAllStates()
        }
    }
}
