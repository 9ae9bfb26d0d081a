/*
 * Holds a titled list of buttons as a Parcelable. writeToParcel writes the title and then the
 * list, and the Parcel constructor reads them back in that same order for CREATOR to rebuild
 * instances.
 */
package com.renletix.obnetec.api.model.galsalin

import android.os.Parcel
import android.os.Parcelable

data class GalsalinOptions(val title: String?,
                        val buttonList: ArrayList<GalsalinButton>?
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            ArrayList<GalsalinButton>().apply {
                source.readList(this, GalsalinButton::
                class.java.classLoader)
            })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeList(buttonList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalsalinOptions> = object :
                Parcelable.Creator<GalsalinOptions> {
            override fun createFromParcel(source: Parcel): GalsalinOptions =
                    GalsalinOptions(source)

            override fun newArray(size: Int): Array<GalsalinOptions?> = arrayOfNulls(size)
        }
    }
}
