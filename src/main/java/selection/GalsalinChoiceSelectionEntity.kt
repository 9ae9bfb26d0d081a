package selection

import android.os.Parcel
import android.os.Parcelable
import serviceprovider.ExpandableServiceProviderDetails

data class GalsalinChoiceSelectionEntity(
    private val expandableServiceProvider: ExpandableServiceProviderDetails,
    private val title: String,
    private val buttonList: ArrayList<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalsalinChoiceSelectionEntity> =
            object : Parcelable.Creator<GalsalinChoiceSelectionEntity> {
                override fun createFromParcel(source: Parcel): GalsalinChoiceSelectionEntity =
                    GalsalinChoiceSelectionEntity(source)

                override fun newArray(size: Int): Array<GalsalinChoiceSelectionEntity?> =
                    arrayOfNulls(size)
            }
    }

    val buttonItems get() = buttonList
    val serviceProvider get() = expandableServiceProvider
    val heading get() = title

    override fun describeContents() = 0

    /**
     * Write order must match the Parcel constructor's read order: provider, title, buttons.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(expandableServiceProvider, 0)
        writeString(title)
        writeStringList(buttonList as List<String>)
    }

    /**
     * The text that a single-field step's answer starts with (its fourth argument; the dialog hands none on). It is
     * not parcelled, so a step rebuilt from a parcel starts empty too.
     */
    var text: String? = null
        private set

    /**
     * A single-field step: its one button is the step's button text.
     */
    constructor(
        expandableServiceProvider: ExpandableServiceProviderDetails,
        title: String,
        buttonText: String?,
        hint: String?
    ) : this(expandableServiceProvider, title, arrayListOf(buttonText ?: "")) {
        text = hint
    }

    /**
     * Each !! throws if the parcel holds null for that field.
     */
    constructor(source: Parcel) : this(
        source.readParcelable(ExpandableServiceProviderDetails::class.java.classLoader)!!,
        source.readString()!!,
        source.createStringArrayList()!!
    )
}
