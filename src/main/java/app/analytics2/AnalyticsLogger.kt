/*
 * Sends one Firebase Analytics event, "logger_analysis", carrying the member id, the device id,
 * the message text and, when a throwable is given, the tail of its string form. The analytics
 * instance is read from the app singleton on the first call only and then reused; if it is null,
 * nothing is sent.
 */
package app.analytics2

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.renletix.obnetec.ObnetecApp

object AnalyticsLogger {
    /**
     * Stays "unset" until assigned, and is copied into every event.
     */
    @JvmField
    var memberId: String = "unset"
    private val analyticsLazy = lazy {
        (ObnetecApp.instance as ObnetecApp).firebaseAnalytics
    }

    fun logAnalysis(text: String, throwable: Throwable?) {
        val analytics: FirebaseAnalytics? = analyticsLazy.value
        if (analytics != null) {
            Bundle().apply {
                putString("memberId", memberId)
                putString("deviceId", ObnetecApp.deviceId)
                putString("text", text)
                throwable?.let {
                    val fullString = it.toString()
                    val truncatedLength = 99
                    val fullStringSize = fullString.length
                    val endString = if (truncatedLength > fullStringSize) fullStringSize else truncatedLength
                    // The exception keeps the last 99 characters, not the first: a 150-character
                    // string gives substring(51). A 40-character string gives substring(0) and is
                    // kept whole.
                    val truncatedString = fullString.substring(fullStringSize - endString)
                    putString("exception", truncatedString)
                }
            }.also {
                analytics.logEvent("logger_analysis", it)
            }
        }
    }
}
