/*
 * Carries an eligibility answer across Android Parcel boundaries: a unique id, a yes/no flag,
 * optional result codes, an optional next-quarter date string and an optional list of future
 * appointments. Each of the three classes writes its fields in a fixed order in writeToParcel and
 * reads them back in the same order in its Parcel constructor, which its CREATOR calls. The outer
 * class rebuilds its two lists by passing Result.CREATOR and FutureAppointment.CREATOR to
 * createTypedArrayList. A change to any class's fields must therefore be made in both its writer
 * and its reader, in matching positions.
 */
package app.appointment6

import android.os.Parcel
import android.os.Parcelable

data class Eligibility(
    val uniqueId: String,
    val isEligible: Boolean,
    val resultsList: List<Result>?,
    val nextQuarterDateString: String?,
    val futureAppointmentList: List<FutureAppointment>?
) : Parcelable {

    /**
     * uniqueId is asserted non-null, so a parcel holding a null string there throws
     * NullPointerException on read. A list written as null by writeTypedList comes back null from
     * createTypedArrayList, so the nullable lists keep their null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        1 == source.readInt(),
        source.createTypedArrayList(Result.CREATOR),
        source.readString(),
        source.createTypedArrayList(FutureAppointment.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(uniqueId)
            // The flag goes out as 1 or 0, and the reader treats only 1 as true, so any other
            // stored int reads as false.
            writeInt((if (isEligible) 1 else 0))
            // writeTypedList writes a length, or -1 for null, and then each element through its
            // own writeToParcel; createTypedArrayList with the nested CREATOR undoes exactly this.
            writeTypedList(resultsList)
            writeString(nextQuarterDateString)
            writeTypedList(futureAppointmentList)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Eligibility> = object : Parcelable.Creator<Eligibility> {
            override fun createFromParcel(source: Parcel): Eligibility = Eligibility(source)
            // Returns an array of the requested size filled with nulls, for the framework to fill
            // in.
            override fun newArray(size: Int): Array<Eligibility?> = arrayOfNulls(size)
        }
    }

    /**
     * [Eligibility] model
     */
    data class Result(
        val code: String,
        val decsription: String
    ) : Parcelable {
        /**
         * Both strings are asserted non-null, so a null code or description in the parcel throws
         * on read.
         */
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(code)
            writeString(decsription)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result> =
                object : Parcelable.Creator<Result> {
                    override fun createFromParcel(source: Parcel): Result = Result(source)
                    override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * [Eligibility] model
     */
    data class FutureAppointment(
        val appointmentId: String?,
        val appointmentDate: String?,
        val visitType: String?,
        val practitionerTitle: String?,
        val practitionerLastName: String?,
        val practitionerName: String?,
        val objectType: String?,
        val positionId: Int?,
        val employeeNumber: Int?,
        val practitionerId: Int?,
        val facilityCode: Int?,
        val role: String?,
        val externalAppointmentId: String?
    ) : Parcelable {

        /**
         * The order matches writeToParcel: seven strings, four ints, then two strings. An int
         * written as null comes back null.
         */
        constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) =
            with(dest) {
                // writeString accepts null, so every string field here can round-trip as null.
                writeString(appointmentId)
                writeString(appointmentDate)
                writeString(visitType)
                writeString(practitionerTitle)
                writeString(practitionerLastName)
                writeString(practitionerName)
                writeString(objectType)
                // writeValue records a null Int as such, so the reader gives back null.
                writeValue(positionId)
                writeValue(employeeNumber)
                writeValue(practitionerId)
                writeValue(facilityCode)
                writeString(role)
                writeString(externalAppointmentId)
            }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FutureAppointment> =
                object : Parcelable.Creator<FutureAppointment> {
                    override fun createFromParcel(source: Parcel): FutureAppointment =
                        FutureAppointment(
                            source
                        )

                    override fun newArray(size: Int): Array<FutureAppointment?> = arrayOfNulls(size)
                }
        }
    }


}
