/*
 * Holds one day's shift label and up to two shift-hour strings. They are written to a Parcel as
 * three strings in order and read back in that same order by the Parcel constructor.
 */
package app.serviceprovider

import android.os.Parcel
import android.os.Parcelable

data class WorkingHours(val shiftDay:String,val firstShiftHours:String,val secondShiftHours:String?) : Parcelable {

    companion object {

        private const val FLAGS = 0

        @JvmField
        val CREATOR: Parcelable.Creator<WorkingHours> = object : Parcelable.Creator<WorkingHours> {
            override fun createFromParcel(source: Parcel): WorkingHours {
               return WorkingHours(source)
            }
            override fun newArray(size: Int): Array<WorkingHours?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {return FLAGS}
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(shiftDay)
        writeString(firstShiftHours)
        writeString(secondShiftHours)
    }
    /**
     * The first two strings are required: a null read throws at !!, while the second shift may be
     * null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()
    )
}
