/*
 * Handles push messages and token refreshes from Firebase Cloud Messaging. The "PushType" data
 * value picks a ChannelType: deep-link pushes go to DeepLinkPushHandler, and video-call pushes are
 * parsed into VideoCallData in place. A cancelled call sends a cancel broadcast, stops
 * NotificationsService and shows a missed-call notification; a new call with a non-blank zoom link
 * starts NotificationsService in the foreground and broadcasts an incoming call, unless
 * CallSessionState says the call screen is already up. A refreshed token is only stored in
 * FcmTokenHolder.
 */
package com.renletix.obnetec.pushmessages.firebase.service

import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.config.ConfigDefaults
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obnetec.videocall.CallSessionState
import com.obnetec.videocall.notification.NotificationsService
import fcm.FcmTokenHolder
import timber.log.Timber
import appointment.model2.ChannelType
import app.notification.NotificationHelper
import pushnotification.DeepLinkPushHandler
import pushnotification.VideoCallPushHandler
import member.Gender
import videocall.VideoCallData
import java.util.Locale

@Suppress("unused")
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Timber.tag("MyFirebaseMessagingService").log(Log.DEBUG, "Message received")

        Timber.tag("MyFirebaseMessagingService").log(20, "Push notification received!, data = ${remoteMessage.data}")

        // A message without a data payload is logged at warning level and otherwise ignored.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.tag("MyFirebaseMessagingService").log(Log.DEBUG, "Message data payload: ${remoteMessage.data}")

            // The type matches a ChannelType only when it equals that entry's value exactly; a
            // missing key leaves both pushType and channelType null.
            val pushType: String? = remoteMessage.data["PushType"]

            val channelType = pushType?.let { pt ->
                ChannelType.values().find { pt == it.value }
            }

            // Unknown or absent types are logged at error level and dropped; a missing type
            // appears as "null" in the message.
            if (channelType == null) {
                Timber.tag("MyFirebaseMessagingService").log(40, String.format("Unsupported push type (%s)", pushType))
            } else {
                when (channelType) {
                    ChannelType.DEEP_LINK -> {
                        DeepLinkPushHandler().showDeepLinkNotification(this, remoteMessage)
                    }
                    ChannelType.VIDEO_CALL -> {
                        VideoCallPushHandler(ConfigDefaults())
                        Timber.tag("VideoCallPushHandler").log(20, "Video call push messaged received")
                        val data = remoteMessage.data
                        // An absent "gender" key or a value that is not a Gender name falls back
                        // to UNKNOWN.
                        val gender = data["gender"]?.let { g -> Gender.values().find { it.name == g.uppercase(Locale.ROOT) } } ?: Gender.UNKNOWN
                        // Missing string fields become empty strings, and the push type falls back
                        // to "1". The cancel flag is true only for the exact string "true", so
                        // "True" or "1" counts as a new call, not a cancellation.
                        val videoCallData = VideoCallData(
                                gender,
                                data["practioner_fname"] ?: "",
                                data["practioner_lname"] ?: "",
                                data["practioner_degree"] ?: "",
                                data["zoom_link"] ?: "",
                                data["specialization"] ?: "",
                                data["call_cancelled"] == "true",
                                data["PushType"] ?: "1"
                        )
                        Timber.tag("VideoCallPushHandler").log(Log.DEBUG, "Parsed object: $videoCallData")
                        // A cancellation is handled whatever the zoom link holds, and it takes
                        // precedence over starting a call.
                        if (videoCallData.callCancel) {
                            Timber.tag("VideoCallPushHandler").log(20, "Cancel push received")
                            val cancelIntent = Intent("com.renletix.obnetec.CALL_CANCELED_FILTER")
                            Timber.tag("VideoCallPushHandler").log(Log.DEBUG, "Sending broadcast from push cancel")
                            LocalBroadcastManager.getInstance(this).sendBroadcast(cancelIntent)
                            // The service is stopped through an explicit Intent carrying the
                            // shut-down extra, so the missed-call notification shown next is not
                            // paired with a running call service.
                            val shutDownIntent = Intent(this, NotificationsService::class.java)
                            shutDownIntent.putExtra("EXTRA_SHUT_DOWN", true)
                            stopService(shutDownIntent)
                            NotificationHelper.showMissedCallNotification(this, videoCallData)
                        } else if (!videoCallData.zoomLink.isBlank()) {
                            // isScreenActive is set while the call screen is already up
                            if (!CallSessionState.isScreenActive) {
                                // The parsed data travels to the service as an intent extra, so
                                // VideoCallData must be storable in an Intent. The service start,
                                // the analytics event and the local broadcast all happen only on
                                // this path.
                                val callIntent = Intent(this, NotificationsService::class.java)
                                callIntent.putExtra("EXTRA_VIDEO_CALL_DATA", videoCallData)
                                ContextCompat.startForegroundService(this, callIntent)
                                BiLogger.logEvent(FeatureModule.HYBRID_VIDEO, ScreenCode.VIDEO_CALL_PUSH_NOTIFICATION)
                                Timber.tag("VideoCallPushHandler").log(Log.VERBOSE, "Sending incoming video call broadcast")
                                val incomingCallIntent = Intent("com.renletix.obnetec.INCOMING_VIDEO_CALL")
                                LocalBroadcastManager.getInstance(this).sendBroadcast(incomingCallIntent)
                            } else {
                                Timber.tag("VideoCallPushHandler").log(Log.DEBUG, "Got a push to start call but call already pending - ignore")
                            }
                        } else {
                            // Reached when the call is not cancelled and the zoom link is empty or
                            // whitespace, for example when the "zoom_link" key is absent and
                            // defaults to "".
                            Timber.tag("VideoCallPushHandler").log(40, String.format("Missing data. Couldn't perform a video call. Data = %s", videoCallData))
                        }
                    }
                }
            }

        } else Timber.tag("MyFirebaseMessagingService").log(30, "Remote message data is empty")
    }

    /**
     * Each new token replaces the previous value in FcmTokenHolder; nothing else is done with it
     * here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.tag("MyFirebaseMessagingService").log(Log.INFO, "New FireBase token received")
        FcmTokenHolder.token = token
    }

    companion object
}
