/*
 * Holds a parcelable copy of a timeline appointment as a subclass of TimelineAppointment, always
 * passing false, null, null, false as the superclass's last four arguments. A summary is built
 * either from a TimelineAppointmentFutureModel, filling gaps with defaults, or from a Parcel.
 * writeToParcel writes twenty values in a fixed order, and the Parcel constructor reads them back
 * in that same order. CREATOR connects the two: it calls the Parcel constructor whenever Android
 * rebuilds a summary. Any field added, removed or reordered must change the writer and the reader
 * together, or every later value is read into the wrong field.
 */
package app.appointment5

import android.os.Parcel
import android.os.Parcelable
import app.appointment4.TimelineAppointment
import app.timeline.TimelineAppointmentFutureModel
import java.util.Date

/**
 * A Parcelable summary of the details of a timeline appointment.
 */
class AppointmentSummary(

        memberIdCode: Int,
        memberId: String,
        memberFirstName: String,
        appointmentId: String,
        providerTitle: String,
        providerSpecialization: String,
        employeeId: String,
        objectId: String,
        objectType: String,
        visitType: String?,
        parentFacility: String?,
        visitDesc: String?,
        val date: Date?,

        val externalId: String,
        providerId: Int,
        val providerRole: String,
        val facilityCode: Int,
        categoryVisitType: Int?,
        permissions: String?,
        visitCharacteristic: String?
    ) : TimelineAppointment(
        memberIdCode, memberId, memberFirstName, appointmentId, providerTitle,
        providerSpecialization, employeeId, objectId, objectType, visitType, parentFacility,
        visitDesc, date, providerId, categoryVisitType, permissions,
        visitCharacteristic, false, null, null, false
    ) {

    /**
     * Missing strings become "" and missing numbers -1, and memberFirstName is always "".
     * parentFacility is facilityCode as text: 42 gives "42", and a null code leaves it null
     * while facilityCode becomes -1.
     */
    constructor(appointmentFutureModel: TimelineAppointmentFutureModel)
            : this(
        memberIdCode = appointmentFutureModel.memberIdCode3,
        memberId = appointmentFutureModel.memberId3,
        memberFirstName = "",
        appointmentId = appointmentFutureModel.appointmentId ?: "",
        providerTitle = appointmentFutureModel.serviceProviderName,
        providerSpecialization = appointmentFutureModel.serviceName ?: "",
        employeeId = appointmentFutureModel.employeeId ?: "",
        objectId = appointmentFutureModel.objectId,
        objectType = appointmentFutureModel.objectType,
        visitType = appointmentFutureModel.type,
        parentFacility = appointmentFutureModel.facilityCode?.toString(),
        visitDesc = appointmentFutureModel.description,
        date = appointmentFutureModel.itemDate3,
        externalId = appointmentFutureModel.externalId ?: "",
        providerId = appointmentFutureModel.providerId ?: -1,
        providerRole = appointmentFutureModel.providerRole ?: "",
        facilityCode = appointmentFutureModel.facilityCode ?: -1,
        categoryVisitType = appointmentFutureModel.categoryVisitType ?: -1,
        permissions = appointmentFutureModel.permissions,
        visitCharacteristic = appointmentFutureModel.visitCharacteristic
    )

    /**
     * Reads a summary from a parcel; used by 'CREATOR.createFromParcel(Parcel)'.
     */
    constructor(source: Parcel) : this(
            memberIdCode = source.readInt(),
            memberId = source.readString()!!,
            memberFirstName = source.readString()!!,
            appointmentId = source.readString()!!,
            providerTitle = source.readString()!!,
            providerSpecialization = source.readString()!!,
            employeeId = source.readString()!!,
            objectId = source.readString()!!,
            objectType = source.readString()!!,
            visitType = source.readString(),
            parentFacility = source.readString(),
            visitDesc = source.readString(),
            date = source.readSerializable() as Date?,
            externalId = source.readString()!!,
            providerId = source.readInt(),
            providerRole = source.readString()!!,
            facilityCode = source.readInt(),
            categoryVisitType = source.readInt(),
            permissions = source.readString(),
            visitCharacteristic = source.readString()
    )

    /**
     * The order here must match the Parcel constructor value for value, because a Parcel keeps no
     * field names. Moving one write shifts every value read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(memberIdCode)
        // The Parcel constructor reads this string and the seven after it with !!, so a null
        // written for any of them throws when the summary is read back.
        dest.writeString(memberId)
        dest.writeString(memberFirstName)
        dest.writeString(appointmentId)
        dest.writeString(providerTitle)
        dest.writeString(providerSpecialization)
        dest.writeString(employeeId)
        dest.writeString(objectId)
        dest.writeString(objectType)
        // visitType, parentFacility and visitDesc are read back with plain readString, so a null
        // value survives the round trip.
        dest.writeString(visitType)
        dest.writeString(parentFacility)
        dest.writeString(visitDesc)
        // The date goes through Serializable and is read back as Date?, so a missing date stays
        // null.
        dest.writeSerializable(date)
        dest.writeString(externalId)
        // A null providerId is written as -1 and read back with readInt, so the rebuilt summary
        // holds -1, not null.
        dest.writeInt(providerId ?: -1)
        dest.writeString(providerRole)
        dest.writeInt(facilityCode)
        // categoryVisitType works the same way: a null value is written as -1, and after the round
        // trip the copy holds -1.
        dest.writeInt(categoryVisitType ?: -1)
        dest.writeString(permissions)
        dest.writeString(visitCharacteristic)
    }

    /**
     * A return of 0 tells Android that the parcel carries no file descriptors or other special
     * objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Required by Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentSummary> =
                object : Parcelable.Creator<AppointmentSummary> {
                    override fun createFromParcel(source: Parcel): AppointmentSummary {
                        // Delegates to the Parcel constructor, which reads the values in the order
                        // writeToParcel wrote them.
                        return AppointmentSummary(source)
                    }

                    override fun newArray(size: Int): Array<AppointmentSummary?> {
                        // Returns an array of nulls for Android to fill with rebuilt summaries.
                        return arrayOfNulls(size)
                    }
                }
    }


}
