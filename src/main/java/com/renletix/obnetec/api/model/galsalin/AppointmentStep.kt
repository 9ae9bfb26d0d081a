/*
 * Carries one dialog step together with its appointment calendar, and packs both into a Parcel so
 * the step can be passed between Android components. The Parcel constructor and writeToParcel must
 * handle fields in the same order, and CREATOR is what the platform calls to rebuild an instance.
 */
package com.renletix.obnetec.api.model.galsalin

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * A dialog step that carries an appointment. The type passed to GalsalinDialogStep is always
 * "appoint".
 */
class AppointmentStep(
    override val sessionId: String,
    override val message: String,
    override val errorMessage: String,
    override val isSuccess: Boolean,
    override val appointmentDateAndHour: Date?,
    var appointment: GalsalinAppointment
) : GalsalinDialogStep(
    sessionId = sessionId,
    message = message,
    errorMessage = errorMessage,
    isSuccess = isSuccess,
    appointmentDateAndHour = appointmentDateAndHour,
    stepType = "appoint",
    appointmentId = null
) {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AppointmentStep> =
            object : Parcelable.Creator<AppointmentStep> {
                override fun createFromParcel(source: Parcel): AppointmentStep {
                    return AppointmentStep(source)
                }

                override fun newArray(size: Int): Array<AppointmentStep?> {
                    return arrayOfNulls<AppointmentStep?>(size)
                }
            }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The three strings and the
     * appointment are force-unwrapped, so a parcel holding null in any of those slots throws here.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() == 1,
        source.readSerializable() as Date?,
        source.readParcelable<GalsalinAppointment>(GalsalinAppointment::class.java.classLoader)!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(sessionId)
            writeString(message)
            writeString(errorMessage)
            // Success is stored as 1 or 0 and read back with == 1, so any other int becomes false.
            writeInt((if (isSuccess) 1 else 0))
            // Date goes through Serializable, which accepts null, matching the nullable cast on
            // read.
            writeSerializable(appointmentDateAndHour)
            writeParcelable(appointment, 0)
        }
    }
}
