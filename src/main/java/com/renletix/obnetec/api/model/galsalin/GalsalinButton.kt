/*
 * Parcelable pair of a button code and its display text, either of which may be null.
 */
package com.renletix.obnetec.api.model.galsalin

import android.os.Parcel
import android.os.Parcelable

data class GalsalinButton(
    val buttonCode: String?,
    val buttonText: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalsalinButton> = object : Parcelable.Creator<GalsalinButton> {
            override fun createFromParcel(source: Parcel): GalsalinButton = GalsalinButton(source)
            override fun newArray(size: Int): Array<GalsalinButton?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * Writes the code and then the text, the same order the Parcel constructor reads them.
     * writeString accepts null, so null fields come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(buttonCode)
            writeString(buttonText)
        }
    }
}
