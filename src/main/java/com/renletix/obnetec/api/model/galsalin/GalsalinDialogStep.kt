/*
 * Carries one dialog-session step and passes it between Android components as a Parcelable. The
 * messages, step type, success flag and optional appointment time and id go out in writeToParcel
 * and come back through the Parcel constructor, so both must keep the same field order and
 * encoding.
 */
package com.renletix.obnetec.api.model.galsalin

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

open class GalsalinDialogStep(
    open val sessionId: String,
    open val message: String,
    open val errorMessage: String,
    open val stepType: String,
    open val isSuccess: Boolean,
    open val appointmentDateAndHour: Date?,
    open val appointmentId: String?
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. The !! on the four strings makes a
     * parcel holding null there throw.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() == 1,
        source.readSerializable() as Date?,
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sessionId)
        writeString(message)
        writeString(errorMessage)
        writeString(stepType)
        writeInt((if (isSuccess) 1 else 0))
        writeSerializable(appointmentDateAndHour)
        writeString(appointmentId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalsalinDialogStep> = object : Parcelable.Creator<GalsalinDialogStep> {
            // Always builds the base class, so a subclass written to a parcel comes back as a
            // plain GalsalinDialogStep.
            override fun createFromParcel(source: Parcel): GalsalinDialogStep = GalsalinDialogStep(source)
            override fun newArray(size: Int): Array<GalsalinDialogStep?> = arrayOfNulls(size)
        }
    }
}
