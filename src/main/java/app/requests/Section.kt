/*
 * Holds a section's id, integer type, optional name and editable text, and passes it through a
 * Parcel: writeToParcel writes the four fields in order and CREATOR rebuilds them with the Parcel
 * constructor.
 */
package app.requests

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

open class Section : Parcelable {

    final val id: String
    final val sectionType: Int
    final val name: String?
    var text: String?

    @JvmOverloads
    constructor(
        id: String = UUID.randomUUID().toString(),
        sectionType: Int,
        name: String?,
        text: String? = null
    ) {
        // When callers omit id, it defaults to a fresh random UUID string.
        this.id = id
        this.sectionType = sectionType
        this.name = name
        this.text = text
    }

    /**
     * Reads must match writeToParcel's order; a null id in the parcel throws here.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeInt(this.sectionType)
        dest.writeString(this.name)
        dest.writeString(this.text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = object : Parcelable.Creator<Section> {
            override fun createFromParcel(source: Parcel): Section {
                return Section(source)
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }
    }
}
