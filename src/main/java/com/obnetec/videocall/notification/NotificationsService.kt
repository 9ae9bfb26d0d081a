/*
 * Keeps an incoming video call ringing as a foreground service. The first start request posts a
 * call notification and starts a timeout timer; the notification's full-screen and answer
 * PendingIntents lead to VideoCallActivity, and its decline PendingIntent comes back to this
 * service. A later start request carrying EXTRA_SHUT_DOWN stops the service, and onDestroy
 * disposes the timer and queues a background release through ResourceDisposer. The timerRunning
 * flag turns repeated start requests into no-ops until the service is destroyed. Both background
 * Completables store their observer in CallSessionState.backgroundTask, so the latest one replaces
 * the earlier.
 */
package com.obnetec.videocall.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews
import app.notification.NotificationHelper
import app.juniper.ResourceDisposer
import app.callbacks2.ErrorCallbacks
import com.obnetec.videocall.CallSessionState
import com.obnetec.videocall.R
import com.obnetec.videocall.states.CallState
import com.obnetec.videocall.ui.VideoCallActivity
import androidx.core.app.NotificationCompat
import app.callbacks.DispatchingCallback
import io.reactivex.internal.operators.completable.CompletableFromAction
import events.CallEventProducer
import timber.log.Timber
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import timers.TimerHelper
import videocall.VideoCallData

class NotificationsService : Service() {

    /**
     * Subscription to the ring timer; disposing it in onDestroy keeps timerTimeOut from firing
     * after the service has already stopped.
     */
    private var timerSubscription: Disposable? = null
    /**
     * Set on the first handled start request and cleared only in onDestroy, so one service
     * instance builds the notification and starts the timer at most once.
     */
    private var timerRunning = false

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * The ring timed out: the service stops, tells the call screen and cancels the notification,
     * which DispatchingCallback's default case does.
     */
    private fun timerTimeOut(videoCallData: VideoCallData?) {
        DispatchingCallback(this, videoCallData, -1).accept(Unit)
    }

    /**
     * Teardown runs here whether the stop came from the decline action's stopSelf, from
     * stopService in VideoCallActivity, or from the timeout path.
     */
    override fun onDestroy() {
        Timber.tag("NotificationsService").log(Log.DEBUG, "onDestroy() ")
        timerRunning = false
        Timber.tag("NotificationsService").log(Log.DEBUG, "Timer stopped")
        // A subscription that is already disposed is left alone; a null one means no start request
        // ever reached the timer.
        timerSubscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        super.onDestroy()
        // The media release runs as an Action on the io scheduler, so onDestroy returns without
        // waiting for it; errors go to ErrorCallbacks.INSTANCE and completion goes to the no-op
        // callback.
        val releaseRequest = CompletableFromAction(ResourceDisposer.MEDIA_RELEASER).subscribeOn(Schedulers.io())
        val releaseObserver = CallbackCompletableObserver(ErrorCallbacks.INSTANCE, ResourceDisposer.NO_OP)
        releaseRequest.subscribe(releaseObserver)
        // keep the observer of the latest background request
        CallSessionState.backgroundTask = releaseObserver
    }

    /**
     * The decline action delivers its intent to this same method, so the shutdown check must come
     * before any notification or timer work.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This is the check if we are getting this intent from the dismiss button
        if (intent != null && intent.hasExtra(EXTRA_SHUT_DOWN)) {
            // stopSelf leads to onDestroy, where the timer is disposed and the foreground
            // notification goes away with the service.
            stopSelf()
        } else {
            // A null intent or a missing extra leaves videoCallData null, and that null is still
            // passed to the timer callback, the notification title and the activity intents.
            val videoCallData = intent?.getParcelableExtra<VideoCallData>(EXTRA_VIDEO_CALL_DATA)

            Timber.tag("NotificationsService").log(Log.DEBUG, "startTheShow()")
            // This is a check to make sure that we are not handling multiple start requests,
            // so the timer starts on first request only
            if (!timerRunning) {
                timerRunning = true
                Timber.tag("NotificationsService").log(Log.DEBUG, "Timer started")

                // The callback captures the call data of this first request, which is what
                // timerTimeOut passes on when the timer started with 30 fires.
                val timer = TimerHelper().startTimerFlow(
                    { this.timerTimeOut(videoCallData) },
                    30
                )

                // Subscribing is what starts the timer; the Disposable is kept only so onDestroy
                // can cancel it.
                this.timerSubscription = timer.subscribe()

                // The builder, the channel created on API 26 and later, and the blocked-channel
                // check after startForeground all use this one id, so they must stay in step.
                val NOTIFICATION_CHANNEL_CALL = "000"
                val FULL_SCREEN_INTENT_REQUEST_CODE = 0

                // Create an Intent for the VideoCallActivity
                val fullScreenIntent = Intent(this, VideoCallActivity::class.java)
                fullScreenIntent.putExtra(VideoCallActivity.EXTRA_VIDEO_CALL_STATE, CallState.PENDING)
                fullScreenIntent.putExtra(VideoCallActivity.EXTRA_VIDEO_CALL_DATA, videoCallData)
                fullScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // FLAG_UPDATE_CURRENT makes a matching PendingIntent take this request's extras
                // instead of keeping stale call data; FLAG_IMMUTABLE is added only from API 23,
                // the level where it exists.
                var flags = 0
                flags = flags or PendingIntent.FLAG_UPDATE_CURRENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    flags = flags or PendingIntent.FLAG_IMMUTABLE
                }
                // PendingIntents match on component and request code but not on extras, so the
                // full-screen intent (code 0) and the answer intent (code 666), both aimed at
                // VideoCallActivity, need different codes or the second would overwrite the
                // first's CallState extra.
                val fullScreenPendingIntent = PendingIntent.getActivity(
                    this,
                    FULL_SCREEN_INTENT_REQUEST_CODE,
                    fullScreenIntent,
                    flags
                )

                // Create an Intent for the VideoCallActivity
                val intentAnswer = Intent(this, VideoCallActivity::class.java)
                intentAnswer.putExtra(VideoCallActivity.EXTRA_VIDEO_CALL_STATE, CallState.ANSWERED)
                intentAnswer.putExtra(VideoCallActivity.EXTRA_VIDEO_CALL_DATA, videoCallData)

                val answerPendingIntent =
                    PendingIntent.getActivity(this, 666, intentAnswer, flags)

                val shutdownIntent = Intent(this, NotificationsService::class.java)
                shutdownIntent.putExtra(EXTRA_SHUT_DOWN, true)

                // Decline targets this service rather than the activity, so declining from the
                // notification ends in stopSelf and onDestroy.
                val shutdownPendingIntent =
                    PendingIntent.getService(this, 777, shutdownIntent, flags)


                val builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_CALL)
                // No tap target is set here; below API 23 a content intent is added further down.
                builder.setContentIntent(null)

                builder.setCategory(Notification.CATEGORY_CALL)
                builder.setPriority(Notification.PRIORITY_MAX)


                builder.setVisibility(Notification.VISIBILITY_PUBLIC)
                builder.setOngoing(true)
                builder.setAutoCancel(true)
                builder.setSound(null)
                // The full-screen intent opens VideoCallActivity in PENDING state when the system
                // chooses to show the call over the current screen.
                builder.setFullScreenIntent(fullScreenPendingIntent, true)

                // Only read inside the API 26 block, where it is overwritten from the channel's
                // real importance before use.
                var isSystemUIVibrationBlocked = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and later the channel carries the ringing behaviour: no sound,
                    // public on the lock screen, and a vibration pattern of 30 entries of 1000 ms.
                    // Read as alternating off and on durations, that is 15 one-second pauses and
                    // 15 one-second buzzes, about 30 seconds in all.
                    val notificationChannel = { channelName: String ->
                        val importance = NotificationManager.IMPORTANCE_HIGH
                        val channel =
                            NotificationChannel(NOTIFICATION_CHANNEL_CALL, channelName, importance)

                        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
                        channel.setShowBadge(true)
                        channel.setSound(null, null)
                        val patter = (1..30).map { 1_000L }.toLongArray()
                        channel.setVibrationPattern(patter)
                        val notificationManager =
                            getSystemService(NotificationManager::class.java)
                        notificationManager!!.createNotificationChannel(channel)
                    }

                    notificationChannel("Contoso Hybrid Ic")
                    val packageName = this.packageName
                    // One RemoteViews instance serves as both the collapsed and the expanded
                    // content, so the call card looks the same either way; its answer and decline
                    // labels are wired to the same PendingIntents that the pre-O branch uses as
                    // actions.
                    val collapsedView2 =
                        RemoteViews(packageName, R.layout.custom_ringing_notification_ui).also {
                            it.setTextViewText(
                                R.id.titleTextView,
                                NotificationHelper.buildTitle(
                                    context = this,
                                    data = videoCallData
                                )
                            )
                            it.setTextViewText(
                                R.id.subtitleTextView,
                                getString(R.string.notification_subtitle)
                            )
                            it.setTextViewText(R.id.answerTextView, getString(R.string.action_answer))
                            it.setTextViewText(R.id.declineTextView, getString(R.string.action_decline))

                            it.setOnClickPendingIntent(R.id.declineTextView, shutdownPendingIntent)
                            it.setOnClickPendingIntent(R.id.answerTextView, answerPendingIntent)
                        }

                    builder.setSmallIcon(R.drawable.notification_video_small_icon_vector)
                    // DecoratedCustomViewStyle keeps the system header and icon around the custom
                    // layout.
                    builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    builder.setCustomContentView(collapsedView2)
                    builder.setCustomBigContentView(collapsedView2)
                } else {
                    // Below API 26 there is no channel, so a standard title, text, large icon and
                    // two actions take the place of the custom layout.
                    val bitmap = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_launcher_app_logo_circular
                    )


                    builder.setContentTitle(
                        NotificationHelper.buildTitle(
                            context = this,
                            data = videoCallData
                        )
                    )
                    builder.setContentText(getString(R.string.notification_subtitle))
                    builder.setSmallIcon(R.drawable.notification_video_small_icon_vector)
                    builder.setLargeIcon(bitmap)

                    builder.addAction(0, getString(R.string.action_answer), answerPendingIntent)
                    builder.addAction(0, getString(R.string.action_decline), shutdownPendingIntent)

                    // Below API 23 a tap on the notification body also opens VideoCallActivity in
                    // PENDING state; its own request code 888 keeps it from replacing the
                    // full-screen PendingIntent.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        val fallbackIntent = Intent(this, VideoCallActivity::class.java).also {
                            it.putExtra(
                                VideoCallActivity.EXTRA_VIDEO_CALL_STATE,
                                CallState.PENDING
                            )
                            it.putExtra(VideoCallActivity.EXTRA_VIDEO_CALL_DATA, videoCallData)
                        }

                        var flags = 0
                        flags = flags or PendingIntent.FLAG_UPDATE_CURRENT
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            flags = flags or PendingIntent.FLAG_IMMUTABLE
                        }
                        builder.setContentIntent(
                            PendingIntent.getActivity(
                                this,
                                888,
                                fallbackIntent,
                                flags
                            )
                        )
                    }
                }

                // The notification is built once per service instance; a second start request
                // never rebuilds it, even if it carries different call data.
                val notification = builder.build()

                // id cannot be 0
                startForeground(12345, notification)

                // On API 26 and later, a channel the user has blocked hides the notification
                // together with its full-screen intent, so in that case the call screen is opened
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // Reads back the channel created above by its id; only the importance check
                    // inside the block matters, and the let result is discarded.
                    notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_CALL).let {
                        // importance 0 means the user has blocked this channel
                        isSystemUIVibrationBlocked = it.importance == 0
                    }
                    if (isSystemUIVibrationBlocked) {
                        Timber.tag("NotificationsService")
                            .log(20, "Incoming call notification channel is blocked, trying to start VideoCallActivity")
                        val fallbackIntent = Intent(applicationContext, VideoCallActivity::class.java).also {
                            it.putExtra(
                                VideoCallActivity.EXTRA_VIDEO_CALL_STATE,
                                CallState.PENDING
                            )
                            it.putExtra(VideoCallActivity.EXTRA_VIDEO_CALL_DATA, videoCallData)
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }

                        // Starting an activity from a service context requires the
                        // FLAG_ACTIVITY_NEW_TASK set on this intent.
                        startActivity(fallbackIntent)
                    }
                }
                // CallEventProducer(this) runs as an Action on the io scheduler after the
                // notification is up, and its observer then replaces whatever
                // CallSessionState.backgroundTask held.
                val startRequest = CompletableFromAction(CallEventProducer(this)).subscribeOn(Schedulers.io())
                val startObserver = CallbackCompletableObserver(ErrorCallbacks.INSTANCE, ResourceDisposer.NO_OP)
                startRequest.subscribe(startObserver)
                CallSessionState.backgroundTask = startObserver
            } else {
                Timber.tag("NotificationsService").log(
                    Log.DEBUG,
                    "got a start request but call service already running - ignoring"
                )
            }
        }

        // No restart is requested if the process is killed, so a call that no longer exists is
        // not shown again with null call data.
        return START_NOT_STICKY
    }

    companion object {
        /**
         * Only the presence of this key is checked, so any value marks an intent as a shutdown
         * request.
         */
        const val EXTRA_SHUT_DOWN = "EXTRA_SHUT_DOWN"
        /**
         * Key for the VideoCallData parcel this service reads; the activity intents use
         * VideoCallActivity's own key, which has the same text but is a separate constant.
         */
        const val EXTRA_VIDEO_CALL_DATA = "EXTRA_VIDEO_CALL_DATA"
    }
}
