/*
 * Carries one visit type, built from a VisitTypeRaw or from a Parcel, and passes between Android
 * components as a Parcelable.
 */
package com.renletix.obnetec.api.model.appointments.additional

import android.os.Parcel
import android.os.Parcelable

import com.renletix.obnetec.api.model.appointments.VisitTypeRaw

class VisitType(
    val code: String,
    val description: String,
    val duration: Int,
    val isVirtualVisit: String?,
    val categoryVisitType: Int,
    val appointmentDate: String?
) : Parcelable {

    /**
     * A null categoryVisitType on the raw object becomes -1, so this field is never null here. The
     * -1 then travels through the parcel as an ordinary int.
     */
    constructor(
        raw: VisitTypeRaw
    ) : this(
        raw.code,
        raw.description,
        raw.duration,
        raw.isVirtualVisit,
        raw.categoryVisitType ?: -1,
        raw.appointmentDate
    )

    /**
     * Reads two strings, an int, a string, an int and a string, which matches the order
     * writeToParcel writes them. Changing one side without the other shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun toString(): String {
        return "VisitType(code='$code', description='$description', duration=$duration, " +
            "isVirtualVisit=$isVirtualVisit, categoryVisitType=$categoryVisitType, appointmentDate=$appointmentDate)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeInt(duration)
        parcel.writeString(isVirtualVisit)
        parcel.writeInt(categoryVisitType)
        parcel.writeString(appointmentDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitType> {
        override fun createFromParcel(parcel: Parcel): VisitType {
            return VisitType(parcel)
        }

        override fun newArray(size: Int): Array<VisitType?> {
            return arrayOfNulls(size)
        }
    }
}
