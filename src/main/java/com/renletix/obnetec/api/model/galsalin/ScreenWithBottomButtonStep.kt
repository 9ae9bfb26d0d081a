/*
 * Parcelable dialog step for a screen with a bottom button, passing the step type its caller
 * chooses to GalsalinDialogStep with no appointment id. Seven fields are written and read back in
 * the same order, so a change to one side needs the same change to the other.
 */
package com.renletix.obnetec.api.model.galsalin

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

/**
 * buttonText is a non-null var, so it can be replaced after construction.
 */
class ScreenWithBottomButtonStep(
    override val sessionId: String,
    override val message: String,
    override val errorMessage: String,
    override val stepType: String,
    override val isSuccess: Boolean,
    override val appointmentDateAndHour: Date?,
    var buttonText: String
) : GalsalinDialogStep(
    sessionId,
    message,
    errorMessage,
    stepType,
    isSuccess,
    appointmentDateAndHour,
    null
) {

    /**
     * Example: a parcel with isSuccess written as 1 and a null date rebuilds with isSuccess true
     * and appointmentDateAndHour null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        1 == source.readInt(),
        source.readSerializable() as Date?,
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(message)
        dest.writeString(errorMessage)
        dest.writeString(stepType)
        dest.writeInt((if (isSuccess) 1 else 0))
        dest.writeSerializable(appointmentDateAndHour)
        dest.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenWithBottomButtonStep> = object : Parcelable.Creator<ScreenWithBottomButtonStep> {
            override fun createFromParcel(source: Parcel): ScreenWithBottomButtonStep {
                return ScreenWithBottomButtonStep(source)
            }

            override fun newArray(size: Int): Array<ScreenWithBottomButtonStep?> {
                return arrayOfNulls(size)
            }
        }
    }
}
