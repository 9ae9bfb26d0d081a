/*
 * One calendar date with its free hours as strings, built either from the raw Gson model or from a
 * Parcel.
 */
package com.renletix.obnetec.api.model.galsalin

import android.os.Parcel
import android.os.Parcelable

data class GalsalinDay(

        val date: String?,

        val availableHours: ArrayList<String>? = ArrayList()

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalsalinDay> = object : Parcelable.Creator<GalsalinDay> {
            override fun createFromParcel(source: Parcel): GalsalinDay = GalsalinDay(source)
            override fun newArray(size: Int): Array<GalsalinDay?> = arrayOfNulls(size)
        }
    }

    /**
     * If dayRaw.times is null, availableHours becomes null rather than the empty default, because
     * an explicit null argument overrides the default value.
     */
    constructor(dayRaw: GalsalinDayRaw) : this(
            dayRaw.date,
            dayRaw.times?.availableHours
    )

    constructor(source: Parcel) : this(
            source.readString(),
            source.createStringArrayList()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(date)
        // A null list is written as a marker that createStringArrayList turns back into null.
        writeStringList(availableHours)
    }
}
