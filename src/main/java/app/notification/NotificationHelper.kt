/*
 * Builds the texts for video-call notifications from the practitioner fields of VideoCallData and
 * posts a missed-call notification. buildTitle returns a name or a fallback title.
 * showMissedCallNotification registers the notification channel on API 26 and up, chooses the
 * content text and posts the notification under a fixed id.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.obnetec.videocall.R
import videocall.VideoCallData

object NotificationHelper {

    private val fallBackTitleResId = R.string.incoming_call_notification_default_title

    /**
     * A name is built when the first or last name is non-empty. Each null part becomes an empty
     * string and the spaces stay, so degree null, first "A" and last null give " A ". Null data,
     * or two null or empty names, return the fallback resource.
     */
    fun buildTitle(context: Context, data: VideoCallData?): String {
        val degree = data?.practitionerDegree
        val firstName = data?.practitionerFirstName
        val lastName = data?.practitionerLastName

        var fromOtp: String? = null
        if (!firstName.isNullOrEmpty() || !lastName.isNullOrEmpty()) {
            fromOtp = "${degree ?: ""} ${firstName ?: ""} ${lastName ?: ""}"
        }

        return fromOtp ?: context.getString(fallBackTitleResId)
    }


    @JvmStatic
    fun showMissedCallNotification(context: Context, videoCallData: VideoCallData?) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The same id is passed to NotificationCompat.Builder below, so from API 26 the
        // notification is posted to this channel.
        val notificationChannelId = "001"
        // The user-visible name of the channel.
        val notificationChannelName = "Example Care Calls"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Channels exist only from API 26. Creating one again with the same id does not reset the
        // sound, vibration or visibility that the existing channel already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(notificationChannelId, notificationChannelName, importance)
            // Configure the notification channel.
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationChannel.setShowBadge(true)
            val audioAttributes =
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build()
            notificationChannel.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes
            )
            notificationChannel.vibrationPattern = longArrayOf(1000)
            val audioManager = context.getSystemService(NotificationManager::class.java)
            audioManager!!.createNotificationChannel(notificationChannel)
        }
        val notificationText: String
        val practitionerDegree = videoCallData?.practitionerDegree
        val practitionerLastName = videoCallData?.practitionerLastName
        // `isEmpty() != false` is true for null as well as for an empty string. The doctor's name
        // is shown only when both the degree and the last name are present and non-empty.
        notificationText = if (practitionerDegree?.isEmpty() != false || practitionerLastName?.isEmpty() != false) {
            context.getString(R.string.missed_call_notification_fallback_content_text)
        } else {
            // For example, degree "Dr" and last name "X" give "Dr X", which fills the content-text
            // resource.
            val doctorName = "$practitionerDegree $practitionerLastName"
            String.format(context.getString(R.string.missed_call_notification_content_text, doctorName))
        }
        val notificationBuilder = NotificationCompat.Builder(
            context,
            notificationChannelId
        )
        notificationBuilder.setSmallIcon(R.drawable.notification_logo)
        notificationBuilder.setContentTitle(context.getString(R.string.missed_call_notification_title))
        notificationBuilder.setContentText(notificationText)
        notificationBuilder.setAutoCancel(true)
        // Below API 26 the sound is set here; from API 26 the channel supplies it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }
        val newNotification = notificationBuilder.build()
        // The id is fixed, so a later missed call replaces the notification already shown and does
        // not add a second one.
        notificationManager.notify(54321, newNotification)
    }
}
