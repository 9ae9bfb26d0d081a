/*
 * Holds the arguments of a filters feature, with Gson names mapping JSON keys onto the fields.
 * Only ProviderDetails and its contacts implement Parcelable; the outer class and SelectedMember
 * are plain Gson models. ProviderDetails writes its strings in a fixed order, then a contact
 * count, then each contact. createFromParcel reads them back in exactly that order, so any change
 * to one side must be mirrored on the other.
 */
package com.renletix.obnetec.ui.flutter.switch_it.filters.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key for defaultPreferences is "default_preferences", unlike the camel-case keys of the
 * other fields.
 */
data class BelvoLorFiltersFeatureArgs(
    @SerializedName("selectedMember") val selectedMember: SelectedMember,
    @SerializedName("entityId") val entityId: String,
    @SerializedName("alreadyRegistered") val alreadyRegistered: Boolean,
    @SerializedName("providersDetails") val providersDetails: ProviderDetails,
    @SerializedName("default_preferences") val defaultPreferences: Boolean,
    @SerializedName("appointmentSelectedDate") val appointmentSelectedDate: String
) {
    data class SelectedMember(
        @SerializedName("memberId") val memberId: String,
        @SerializedName("memberIdCode") val memberIdCode: String
    )

    data class ProviderDetails(
        @SerializedName("providerName") val providerName: String,
        @SerializedName("treatmentArea") val treatmentArea: String,
        @SerializedName("providerType") val providerType: ProviderType,
        @SerializedName("specification") val specification: String?,
        @SerializedName("providerAddress") val providerAddress: String?,
        @SerializedName("navigationCoordinateX") val navigationCoordinateX: String?,
        @SerializedName("navigationCoordinateY") val navigationCoordinateY: String?,
        @SerializedName("contactData") val contactList: List<ProviderContact>
    ) : Parcelable {
        data class ProviderContact(
            @SerializedName("description") val description: String?,
            @SerializedName("contactDetails") val contactDetails: String?
        ) : Parcelable {
            override fun describeContents(): Int = 0

            /**
             * Either string may be null, since writeString accepts null and readString returns it.
             * description must stay first to match createFromParcel.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(description)
                dest.writeString(contactDetails)
            }

            /**
             * The Creator rebuilds a contact from two strings read in write order.
             */
            companion object CREATOR : Parcelable.Creator<ProviderContact> {
                override fun createFromParcel(parcel: Parcel): ProviderContact {
                    return ProviderContact(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ProviderContact?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Gson matches these constants by their SerializedName values, so JSON "femaleDoctor"
         * becomes FEMALE_DOCTOR.
         */
        enum class ProviderType {
            @SerializedName("maleDoctor") MALE_DOCTOR,
            @SerializedName("femaleDoctor") FEMALE_DOCTOR,
            @SerializedName("maleAdviser") MALE_ADVISER,
            @SerializedName("femaleAdviser") FEMALE_ADVISER,
            @SerializedName("clinic") CLINIC
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(providerName)
            dest.writeString(treatmentArea)
            // The type is written as its constant name, such as "CLINIC", not its JSON value, so
            // the reader uses valueOf. An unknown name makes valueOf throw
            // IllegalArgumentException.
            dest.writeString(providerType.name)
            dest.writeString(specification)
            dest.writeString(providerAddress)
            dest.writeString(navigationCoordinateX)
            dest.writeString(navigationCoordinateY)
            // Two contacts, for example, are written as the int 2 followed by four strings.
            dest.writeInt(contactList.size)
            contactList.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ProviderDetails> {
            override fun createFromParcel(parcel: Parcel): ProviderDetails {
                // The first three reads use !! because those properties are non-null, so a null
                // there throws NullPointerException.
                return ProviderDetails(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ProviderType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    // the contact count precedes the contacts themselves
                    parcel.readInt().let { count ->
                        ArrayList<ProviderContact>(count).apply {
                            // This reads exactly count contacts, each consuming two strings. A
                            // count of zero yields an empty list.
                            repeat(count) {
                                add(ProviderContact.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            /**
             * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
             * expects.
             */
            override fun newArray(size: Int): Array<ProviderDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
