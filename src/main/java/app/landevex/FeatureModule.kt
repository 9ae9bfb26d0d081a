/*
 * Lists app feature modules, each tagged with a four-digit module id string, and makes them
 * Parcelable. A module is written as its ordinal and read back by indexing values(), so the parcel
 * holds only one int.
 */
package app.landevex

import android.os.Parcel
import android.os.Parcelable

@Suppress("MagicNumber")
enum class FeatureModule(val moduleId: String) : Parcelable {
    NOT_DEFINED_IN_TREE("0000"),
    LAB_RESULTS("1326"),

    // Other modules
    OBLIGATIONS_AND_APPROVALS("1399"),
    APPOINTMENTS("1671"),
    LOGIN("1880"),
    RESET_PASSWORD("1935"),
    DOCTOR_REQUESTS("1972"),
    BABY_REGISTRATION("2191"),
    VISIT_WITHOUT_CARD("2228"),
    ORDER_MAGNETIC_CARD("2244"),
    BUBBLES("2268"),
    UPDATE_PERSONAL_DETAILS("2339"),
    FORGOT_PASSWORD("2382"),
    SETTINGS("2384"),
    CHILD_CENTER("2505"),
    TIMELINE("2588"),
    JOIN_MY_OBNETEC("2622"),
    DRUGS("2644"),
    MY_PEDIATRICIAN("2768"),
    ENGLISH_REPORT("2902"),
    SERVICE_GUIDE("2903"),
    CONTACT_US("2962"),
    MAINTENANCE("2969"),
    HYBRID_VIDEO("3092"),
    QUESTIONNAIRE_AND_MEASUREMENTS("3100"),
    MY_DOCUMENTS("3132"),
    APPOINTMENT_ADDING_FILES("4229"),
    COVID_19("4246"),
    VACCINATIONS("4242"),
    VITALITY_APP("4348"),

    // Order From Pharmacy Feature:
    ORDER_FROM_PHARM("2644"),

    // Associated Doctor Feature:
    ASSOCIATED_DOCTOR("7724"),
    // Tyto App:
    TYTO("8034"),
    ;

    override fun describeContents(): Int = 0

    // Parcelled by ordinal
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Ordinals follow declaration order, so LOGIN writes 4. Inserting or reordering constants
        // changes which module a given int maps to.
        dest.writeInt(ordinal)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FeatureModule> = object : Parcelable.Creator<FeatureModule> {

            // An int outside 0 until values().size throws ArrayIndexOutOfBoundsException.
            override fun createFromParcel(parcel: Parcel) = values()[parcel.readInt()]

            override fun newArray(size: Int): Array<FeatureModule?> = arrayOfNulls(size)
        }
    }
}
