/*
 * Holds one general visit instruction that can be passed between Android components as a
 * Parcelable. Instances come from the primary constructor, from Builder, or from CREATOR, which
 * rebuilds one from a Parcel.
 */
package com.renletix.obnetec.api.model.appointments.additional

import android.os.Parcel
import android.os.Parcelable

/**
 * General visit instructions
 **/

data class VisitInstructions(
    val uniqueId: String,
    val lineNumber: Int,
    val description: String?,
    val link: String?
) : Parcelable {

    /**
     * Starts with an empty uniqueId, lineNumber 0, and null description and link. Each setter
     * returns the same builder, so calls chain, and build works even when nothing was set.
     */
    class Builder {

        var uniqueId: String = ""
        var lineNumber: Int = 0
        var description: String? = null
        var link: String? = null

        fun uniqueId(uniqueId: String) = apply { this.uniqueId = uniqueId }
        fun lineNumber(lineNumber: Int) = apply { this.lineNumber = lineNumber }
        fun description(description: String) = apply { this.description = description }
        fun link(link: String) = apply { this.link = link }

        fun build() = VisitInstructions(uniqueId, lineNumber, description, link)
    }

    /**
     * Fields must be read in the same order writeToParcel writes them, because a Parcel carries no
     * field names.
     */
    constructor(parcel: Parcel) : this(
        uniqueId = parcel.readString()!!,
        lineNumber = parcel.readInt(),
        description = parcel.readString(),
        link = parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uniqueId)
        dest.writeInt(lineNumber)
        dest.writeString(description)
        dest.writeString(link)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitInstructions> = object : Parcelable.Creator<VisitInstructions> {
            override fun createFromParcel(source: Parcel) = VisitInstructions(source)
            override fun newArray(size: Int) = arrayOfNulls<VisitInstructions>(size)
        }
    }
}
