package ui.popup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the booking popup shows: its icon, the text (the deny reasons), and whether the pregnancy
 * note is shown.
 */
@Parcelize
data class PopupData(
    val iconResCode: Int,
    val titleString: String,
    val pregnancyNoteShown: Boolean,
) : Parcelable
