/*
 * Holds the practitioner, member, time and call status of a video appointment as an immutable data
 * class that Android can parcel. writeToParcel writes eleven values, and the Parcel constructor
 * reads them back in the same order. The status travels as its enum name, and both dates travel as
 * Serializable.
 */
package app.video2

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Details of a video appointment.
 * All data class fields are immutable -- therefore val parameters.
 */
data class VideoAppointmentDetails(
    val practitionerPrefix: String?, // e.g., "Dr." or "Mr." etc...
    val practitionerFirstName: String?, // could be blank
    val practitionerLastName: String?, // could be blank
    val specialization: String?,
    val practitionerGender: String?,
    val memberFirstName: String?, // could be blank.
    val memberLastName: String?, // could be blank.
    val appointmentStartDate: Date,
    val appointmentEndDate: Date?,
    val practitionerNameToDisplay: String?,
    val status: VideoCallStatus
) : Parcelable {

    /**
     * The start date is cast to a non-null Date, so a null in the parcel throws here. valueOf
     * throws if the stored status name matches no VideoCallStatus constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date?,
        parcel.readString(),
        VideoCallStatus.valueOf(parcel.readString()!!)
    ) {
    }

    /**
     * The write order must match the Parcel constructor's read order exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(practitionerPrefix)
        parcel.writeString(practitionerFirstName)
        parcel.writeString(practitionerLastName)
        parcel.writeString(specialization)
        parcel.writeString(practitionerGender)
        parcel.writeString(memberFirstName)
        parcel.writeString(memberLastName)
        parcel.writeSerializable(appointmentStartDate)
        parcel.writeSerializable(appointmentEndDate)
        parcel.writeString(practitionerNameToDisplay)
        // The status is written by name so that valueOf can restore it. Renaming a constant breaks
        // reading any status written under the old name.
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, Kotlin exposes it as the static field that
     * Android looks for.
     */
    companion object CREATOR : Parcelable.Creator<VideoAppointmentDetails> {
        override fun createFromParcel(parcel: Parcel): VideoAppointmentDetails {
            return VideoAppointmentDetails(parcel)
        }

        override fun newArray(size: Int): Array<VideoAppointmentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
