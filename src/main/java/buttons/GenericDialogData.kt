/*
 * Holds the text and icon name for a generic dialog and writes them into a Parcel so the dialog
 * can receive them in a Bundle. CREATOR rebuilds an instance by reading the strings in the same
 * order they were written.
 */
package buttons

import android.os.Parcel
import android.os.Parcelable

/**
 * The first three strings are required. The other four default to null, so callers can leave out
 * the optional text, the white button and the icon description.
 */
data class GenericDialogData(
    val iconResName: String,
    val title: String,
    val blueButtonContentText: String,
    val contentText: String? = null,
    val linkContentText: String? = null,
    val whiteButtonContentText: String? = null,
    val iconContentDescription: String? = null
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Strings are written in constructor-parameter order because createFromParcel reads them back by
   * position.
   */
  override fun writeToParcel(writeTo: Parcel, flags: Int) {
    writeTo.writeString(iconResName)
    writeTo.writeString(title)
    writeTo.writeString(blueButtonContentText)
    writeTo.writeString(contentText)
    writeTo.writeString(linkContentText)
    writeTo.writeString(whiteButtonContentText)
    writeTo.writeString(iconContentDescription)
  }

  class GenericDialogDataCreator : Parcelable.Creator<GenericDialogData> {
    /**
     * The !! on the first three reads matches the three non-null properties. The last four reads
     * may return null.
     */
    override fun createFromParcel(parcel: Parcel): GenericDialogData {
      return GenericDialogData(parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString())
    }

    override fun newArray(size: Int): Array<GenericDialogData?> = arrayOfNulls(size)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<GenericDialogData> = GenericDialogDataCreator()
  }
}
