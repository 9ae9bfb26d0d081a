/*
 * Parcelable dialog step of type options, carrying GalsalinOptions plus session, message, success
 * and appointment data that it passes to GalsalinDialogStep. writeToParcel and the Parcel
 * constructor must keep the same order of seven fields, and CREATOR calls that constructor.
 */
package com.renletix.obnetec.api.model.galsalin

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

/**
 * The step type is fixed to "options" here rather than taken as a parameter.
 */
open class OptionsStep (
    override val sessionId: String,
    override val message: String,
    override val errorMessage: String,
    override val isSuccess: Boolean,
    override val appointmentDateAndHour: Date?,
    override val appointmentId: String?,
    open val options: GalsalinOptions
) : GalsalinDialogStep(
    sessionId,
    message,
    errorMessage,
    "options",
    isSuccess,
    appointmentDateAndHour,
    appointmentId
) {

    /**
     * The appointment date and id may come back null; a null session id, message, error message or
     * options throws on the !! checks.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        1 == source.readInt(),
        source.readSerializable() as Date?,
        source.readString(),
        source.readParcelable(GalsalinOptions::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(message)
        dest.writeString(errorMessage)
        dest.writeInt((if (isSuccess) 1 else 0))
        // writeSerializable accepts null, which matches the nullable date read back in the
        // constructor.
        dest.writeSerializable(appointmentDateAndHour)
        dest.writeString(appointmentId)
        dest.writeParcelable(options, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionsStep> = object : Parcelable.Creator<OptionsStep> {
            override fun createFromParcel(source: Parcel): OptionsStep {
                return OptionsStep(source)
            }

            override fun newArray(size: Int): Array<OptionsStep?> {
                return arrayOfNulls(size)
            }
        }
    }
}
