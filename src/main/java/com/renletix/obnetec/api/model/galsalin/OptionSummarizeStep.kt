/*
 * Options step that adds a hasVT000GH flag and parcels its own field layout, leaving out
 * appointmentId, which it always passes to OptionsStep as null. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and the companion CREATOR rebuilds
 * instances through that constructor.
 */
package com.renletix.obnetec.api.model.galsalin

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class OptionSummarizeStep (
    override val sessionId: String,
    override val message: String,
    override val errorMessage: String,
    override val isSuccess: Boolean,
    override val appointmentDateAndHour: Date?,
    override val options:GalsalinOptions,
    val hasVT000GH: Boolean
) : OptionsStep(sessionId, message, errorMessage, isSuccess, appointmentDateAndHour, null,options) {

    /**
     * Booleans travel as ints, with 1 meaning true; a null string or a null options parcelable
     * read here throws on the !! checks.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        1 == source.readInt(),
        source.readSerializable() as Date?,
        source.readParcelable(GalsalinOptions::class.java.classLoader)!!,
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(message)
        dest.writeString(errorMessage)
        dest.writeInt((if (isSuccess) 1 else 0))
        dest.writeSerializable(appointmentDateAndHour)
        dest.writeParcelable(options, 0)
        dest.writeInt((if (hasVT000GH) 1 else 0))
    }

    companion object {
        /**
         * Typed as a creator of OptionsStep, yet it returns OptionSummarizeStep, so readers
         * receive the subclass as its parent type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OptionsStep> = object : Parcelable.Creator<OptionsStep> {
            override fun createFromParcel(source: Parcel): OptionsStep {
                return OptionSummarizeStep(source)
            }

            override fun newArray(size: Int): Array<OptionsStep?> {
                return arrayOfNulls(size)
            }
        }
    }
}
