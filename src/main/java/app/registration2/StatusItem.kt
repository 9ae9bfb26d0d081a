/*
 * A status name and value pair that is written to a parcel as two strings and read back in the
 * same order.
 */
package app.registration2

import android.os.Parcel
import android.os.Parcelable

/**
 * One named status of an infant registration, such as "RegStatus" with its code value ("01" is
 * approved).
 */
data class StatusItem(
        val statusNameProperty: String,
        val statusValueProperty: String
) : Parcelable {

    /**
     * Reads name and then value, mirroring writeToParcel. The !! throws if either string comes
     * back null, for example from a parcel this class did not write.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(statusNameProperty)
        writeString(statusValueProperty)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusItem> = object : Parcelable.Creator<StatusItem> {
            override fun createFromParcel(source: Parcel): StatusItem = StatusItem(source)
            override fun newArray(size: Int): Array<StatusItem?> = arrayOfNulls(size)
        }
    }
}
