package util

import app.common2.FormatUtils

object DateUtils {
    /**
     * Formats a date string in the server's format ("yyyy-MM-dd'T'HH:mm:ss") with the given
     * pattern; a string in another format comes back unchanged.
     */
    @JvmStatic
    fun formatApiResponseDate(date: String, format: String): String =
        FormatUtils.convertDateString(date, format)
}
