/*
 * Carries one timeline appointment between Android components through a Parcel. An instance is
 * built either from a TimelineAppointmentFutureModel, which turns some missing values into empty
 * strings or false, or from every field passed in directly. The direct constructor is what
 * TimelineAppointmentCreator calls when it rebuilds an instance from a parcel. Parcel data has no
 * field names, so writeToParcel and createFromParcel have to handle the fields in the same order,
 * and any field added to the class must be added to both at the same position.
 */
package app.appointment4

import android.os.Parcel
import android.os.Parcelable
import app.timeline.TimelineAppointmentFutureModel
import java.util.Date

/**
 * The class is open so it can be subclassed. The only mutable property is memberFirstName; every
 * other property is fixed at construction.
 */
open class TimelineAppointment : Parcelable {

  val memberIdCode: Int
  val memberId: String
  /**
   * The model constructor sets this to an empty string. Because it is a var, a caller can assign
   * the real name after construction.
   */
  var memberFirstName: String

  val appointmentId: String
  val providerTitle: String
  val providerSpecialization: String

  val employeeId: String
  val objectId: String
  val objectType: String
  val visitType: String?
  val parentFacility: String?
  val visitDesc: String?
  val appointmentDate: Date?
  val providerId: Int?
  val categoryVisitType: Int?
  val permissions: String?
  val visitCharacteristic: String?
  val isDoubleAppointment: Boolean
  val phoneNumber: String?
  val waitingListStatus: String?
  val isBelvoLorMatchesDeepLink: Boolean

  /**
   * A null appointmentId, serviceName or employeeId becomes an empty string, and a null
   * isDoubleAppointment becomes false. The other nullable model values are copied as they are, so
   * they can stay null.
   */
  constructor(timelineAppointmentFutureModel: TimelineAppointmentFutureModel) {

    memberIdCode = timelineAppointmentFutureModel.memberIdCode
    memberId = timelineAppointmentFutureModel.memberId3
    memberFirstName = ""

    appointmentId = timelineAppointmentFutureModel.appointmentId ?: ""
    providerTitle = timelineAppointmentFutureModel.serviceProviderName
    providerSpecialization = timelineAppointmentFutureModel.serviceName ?: ""

    employeeId = timelineAppointmentFutureModel.employeeId ?: ""
    this.objectId = timelineAppointmentFutureModel.objectId
    this.objectType = timelineAppointmentFutureModel.objectType
    this.visitType = timelineAppointmentFutureModel.type
    // A null facilityCode leaves parentFacility null.
    this.parentFacility = timelineAppointmentFutureModel.facilityCode?.toString()
    this.visitDesc = timelineAppointmentFutureModel.description
    appointmentDate = timelineAppointmentFutureModel.itemDate
    this.providerId = timelineAppointmentFutureModel.providerId
    this.categoryVisitType = timelineAppointmentFutureModel.categoryVisitType
    this.permissions = timelineAppointmentFutureModel.permissions
    this.isDoubleAppointment = timelineAppointmentFutureModel.isDoubleAppointment ?: false
    this.visitCharacteristic = timelineAppointmentFutureModel.visitCharacteristic
    this.phoneNumber = timelineAppointmentFutureModel.phoneNumber
    this.waitingListStatus = timelineAppointmentFutureModel.waitingListStatus
    this.isBelvoLorMatchesDeepLink = false // default
  }

  /**
   * Takes every field directly, including the member's first name and the deep-link flag. The
   * parameter order matches the order in which createFromParcel reads values back.
   */
  constructor(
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
      date: Date?,
      providerId: Int?,
      categoryVisitType: Int?,
      permissions: String?,
      visitCharacteristic: String?,
      isDoubleAppointment: Boolean,
      phoneNumber: String?,
      waitingListStatus: String?,
      isBelvoLorMatchesDeepLink: Boolean
  ) {

    this.memberIdCode = memberIdCode
    this.memberId = memberId
    this.memberFirstName = memberFirstName

    this.appointmentId = appointmentId
    this.providerTitle = providerTitle
    this.providerSpecialization = providerSpecialization

    this.employeeId = employeeId
    this.objectId = objectId
    this.objectType = objectType
    this.visitType = visitType
    this.parentFacility = parentFacility
    this.visitDesc = visitDesc
    appointmentDate = date
    this.providerId = providerId
    this.categoryVisitType = categoryVisitType
    this.permissions = permissions
    this.visitCharacteristic = visitCharacteristic
    this.isDoubleAppointment = isDoubleAppointment
    this.phoneNumber = phoneNumber
    this.waitingListStatus = waitingListStatus
    this.isBelvoLorMatchesDeepLink = isBelvoLorMatchesDeepLink
  }

  override fun describeContents(): Int = 0

  /**
   * Values are written by position only. If two writes swap places, or one is added here but not
   * to createFromParcel, every value read after that point shifts and is assigned to the wrong
   * field.
   */
  override fun writeToParcel(writeTo: Parcel, flags: Int) {

    writeTo.writeInt(this.memberIdCode)
    writeTo.writeString(this.memberId)
    writeTo.writeString(this.memberFirstName)

    writeTo.writeString(this.appointmentId)
    writeTo.writeString(this.providerTitle)
    writeTo.writeString(this.providerSpecialization)

    writeTo.writeString(this.employeeId)
    writeTo.writeString(this.objectId)
    writeTo.writeString(this.objectType)
    writeTo.writeString(this.visitType)
    writeTo.writeString(this.parentFacility)
    writeTo.writeString(this.visitDesc)
    // The Date is written with Java serialization, and a null date is read back as null.
    writeTo.writeSerializable(this.appointmentDate)
    // nullable ints are written as a presence flag followed by the value
    val providerId = this.providerId
    if (providerId == null) {
      writeTo.writeInt(0)
    } else {
      writeTo.writeInt(1)
      writeTo.writeInt(providerId)
    }
    val categoryVisitType = this.categoryVisitType
    if (categoryVisitType == null) {
      writeTo.writeInt(0)
    } else {
      writeTo.writeInt(1)
      writeTo.writeInt(categoryVisitType)
    }
    writeTo.writeString(this.permissions)
    writeTo.writeString(this.visitCharacteristic)
    // Booleans are written as 1 or 0. The creator reads any nonzero value as true.
    writeTo.writeInt(if (this.isDoubleAppointment) 1 else 0)
    writeTo.writeString(this.phoneNumber)
    writeTo.writeString(this.waitingListStatus)
    writeTo.writeInt(if (this.isBelvoLorMatchesDeepLink) 1 else 0)
  }

  class TimelineAppointmentCreator : Parcelable.Creator<TimelineAppointment> {
    /**
     * Reads values in the same order writeToParcel wrote them. The nine !! reads rely on those
     * fields being written non-null. Each nullable Int takes one or two reads: a providerId of 42
     * was written as 1 then 42, so the first read sees 1 and the second returns 42. A null was
     * written as a single 0, so only one int is used up and the result is null.
     */
    override fun createFromParcel(parcel: Parcel): TimelineAppointment = TimelineAppointment(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0)

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<TimelineAppointment?> = arrayOfNulls(size)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<TimelineAppointment> = TimelineAppointmentCreator()
  }
}
