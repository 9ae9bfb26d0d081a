/*
 * Holds one month view of an appointment calendar: the shown month, the first and last months of
 * the range, and the days with their free hours. It is Parcelable and writes and reads its fields
 * in the same order.
 */
package com.renletix.obnetec.api.model.galsalin

import android.os.Parcel
import android.os.Parcelable

data class GalsalinAppointment(
        val viewMonth: String?,
        val firstMonth: String?,
        val lastMonth: String?,
        val days: ArrayList<GalsalinDay>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalsalinAppointment> = object : Parcelable.Creator<GalsalinAppointment> {
            override fun createFromParcel(source: Parcel): GalsalinAppointment = GalsalinAppointment(source)
            override fun newArray(size: Int): Array<GalsalinAppointment?> = arrayOfNulls(size)
        }
    }

    /**
     * Must mirror writeToParcel's order. days is rebuilt with GalsalinDay.CREATOR, which matches the
     * writeTypedList format.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.createTypedArrayList(GalsalinDay.CREATOR)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(viewMonth)
        writeString(firstMonth)
        writeString(lastMonth)
        // writeTypedList writes the list size and then each GalsalinDay through its own
        // writeToParcel. Because days is non-null, the reader's !! holds for parcels written here.
        writeTypedList(days)
    }
}
