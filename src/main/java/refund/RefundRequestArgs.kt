/*
 * Carries refund request arguments across Android Parcels through a nested creator exposed as the
 * static CREATOR field. writeToParcel and createFromParcel must use the same order: topic code, a
 * presence flag with the optional subject code, two nullable strings, then the Calendar as a
 * Serializable.
 */
package refund

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class RefundRequestArgs(
    val topicCode: Int,
    val subjectCode: Int?,
    val practitionerName: String?,
    val practitionerDescription: String?,
    val chosenDayCalendar: Calendar?
) : Parcelable {
    class RefundRequestArgsCreator : Parcelable.Creator<RefundRequestArgs> {
        override fun createFromParcel(parcel: Parcel): RefundRequestArgs {

            val topicCode = parcel.readInt()
            // Reads the flag first. A 0 means null and no value follows; otherwise the next int is
            // the code, so the ints 1, 7 give a subject code of 7.
            val subjectCode = if (parcel.readInt() == 0) null else parcel.readInt()
            val practitionerName: String? = parcel.readString()
            val practitionerDescription: String? = parcel.readString()
            val chosenDayCalendar: Calendar? = parcel.readSerializable() as Calendar?
            return RefundRequestArgs(
                topicCode,
                subjectCode,
                practitionerName,
                practitionerDescription,
                chosenDayCalendar
            )
        }

        override fun newArray(size: Int): Array<RefundRequestArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.topicCode)
        // A presence flag precedes the optional subject code
        val subjectCode = this.subjectCode
        if (subjectCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subjectCode)
        }
        out.writeString(this.practitionerName)
        out.writeString(this.practitionerDescription)
        out.writeSerializable(this.chosenDayCalendar)

    }

    companion object {
        @JvmField
        val CREATOR = RefundRequestArgsCreator()
    }
}
