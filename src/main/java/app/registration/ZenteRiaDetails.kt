/*
 * Holds an infant's registration details, turns them into a ZenteRiaRequestBody through build, and
 * can travel in a Parcel. writeToParcel and the Parcel constructor must keep the same field order.
 * Strings go as strings, dates as Serializable, and Booleans as 1 or 0 ints.
 */
package app.registration

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * JvmOverloads gives Java callers constructors that leave out trailing defaulted parameters, for
 * example one taking only the first six values.
 */
data class ZenteRiaDetails @JvmOverloads constructor(
        var firstName: String,
        var lastName: String,
        var infantIdCode: String,
        var infantIdNumber: String,
        var birthDate: Date,
        var gender: String,
        val isTcSelected: Boolean = true,
        var isKerenObnetecSelected: Boolean = false,
        var shabanStartDate: Date? = null,
        var shabanSelectedId: String = ""
) : Parcelable {
    /**
     * The request body the registration server takes: dates go out as yyyy-MM-dd and an unset
     * Shaban start date as null.
     */
    fun build(): com.renletix.obnetec.api.model.zenteria.ZenteRiaRequestBody =
            com.renletix.obnetec.api.model.zenteria.ZenteRiaRequestBody(infantIdCode, infantIdNumber, firstName, lastName, null,
                    app.common2.FormatUtils.formatDate(birthDate, "yyyy-MM-dd"), gender, shabanSelectedId, isTcSelected,
                    isKerenObnetecSelected, shabanStartDate?.let { app.common2.FormatUtils.formatDate(it, "yyyy-MM-dd") })

    /**
     * Each string is forced non-null with !!, which holds because writeToParcel writes only
     * non-null String fields. shabanStartDate is the only value that may read back as null.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readSerializable() as Date,
            source.readString()!!,
            1 == source.readInt(),
            1 == source.readInt(),
            source.readSerializable() as Date?,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(firstName)
        writeString(lastName)
        writeString(infantIdCode)
        writeString(infantIdNumber)
        // Date is written as a Serializable, so it is read back with readSerializable and a cast.
        writeSerializable(birthDate)
        writeString(gender)
        writeInt((if (isTcSelected) 1 else 0))
        writeInt((if (isKerenObnetecSelected) 1 else 0))
        // When no Shaban start date is set this writes a null Serializable, which the constructor
        // reads back as a null Date.
        writeSerializable(shabanStartDate)
        writeString(shabanSelectedId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZenteRiaDetails> = object : Parcelable.Creator<ZenteRiaDetails> {
            override fun createFromParcel(source: Parcel): ZenteRiaDetails = ZenteRiaDetails(source)
            override fun newArray(size: Int): Array<ZenteRiaDetails?> = arrayOfNulls(size)
        }
    }
}
