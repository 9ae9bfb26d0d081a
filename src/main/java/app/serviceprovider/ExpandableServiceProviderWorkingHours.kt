/*
 * Bundles a main provider's working-hours title and schedule with an optional substitute
 * provider's title and schedule so the whole set can pass through an Android Parcel. The CREATOR
 * hands incoming parcels to the Parcel constructor, and nested titles and WorkingHours lists use
 * their own Parcelable code.
 */
package app.serviceprovider

import android.os.Parcel
import android.os.Parcelable
import app.model2.Defaults

data class ExpandableServiceProviderWorkingHours @JvmOverloads constructor(
    val mainServiceProviderWorkingHoursTitle: ServiceProviderWorkingHoursTitle,
    val mainServiceProviderWorkingHours: List<WorkingHours>? = null,
    val showSubstituteProvider: Boolean = false,
    val substituteServiceProviderWorkingHoursTitle: ServiceProviderWorkingHoursTitle? = null,
    val substituteServiceProviderWorkingHours: List<WorkingHours>? = null,
) : Defaults(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExpandableServiceProviderWorkingHours> = object : Parcelable.Creator<ExpandableServiceProviderWorkingHours> {
            override fun createFromParcel(source: Parcel): ExpandableServiceProviderWorkingHours {
                return ExpandableServiceProviderWorkingHours(
                    source)
            }
            override fun newArray(size: Int): Array<ExpandableServiceProviderWorkingHours?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {return 0}
    /**
     * Writes the title, the main list, the flag as 1 or 0, the substitute title and the substitute
     * list; the Parcel constructor reads them in exactly this order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(mainServiceProviderWorkingHoursTitle, 0)
        writeTypedList(mainServiceProviderWorkingHours)
        writeInt((if (showSubstituteProvider) 1 else 0))
        writeParcelable(substituteServiceProviderWorkingHoursTitle, 0)
        writeTypedList(substituteServiceProviderWorkingHours)
    }
    /**
     * A null main title fails at !!, while a null list, which writeTypedList writes as length -1,
     * reads back as null from createTypedArrayList.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<ServiceProviderWorkingHoursTitle>(ServiceProviderWorkingHoursTitle::class.java.classLoader)!!,
        source.createTypedArrayList(WorkingHours.CREATOR),
        1 == source.readInt(),
        source.readParcelable<ServiceProviderWorkingHoursTitle>(ServiceProviderWorkingHoursTitle::class.java.classLoader),
        source.createTypedArrayList(WorkingHours.CREATOR)
    )
}
