/*
 * Holds one member's record as read from JSON by Gson, with nested types for addresses, phones,
 * insurances, payer, unifier and remarks. Each @SerializedName ties a property to the JSON key
 * with the same spelling, so renaming a Kotlin property leaves the wire format alone, while
 * editing the annotation string changes it. Properties typed with ? are the ones this model allows
 * to be null. No dates, codes or colors are parsed here.
 */
package com.renletix.obnetec.flutter.channels.core.handlers.user.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these objects by reflection rather than through this constructor, so a key missing
 * from the JSON can leave even a non-null property null at runtime.
 */
data class MemberInfo(
        @SerializedName("id") val id: Int,
        @SerializedName("idCode") val idCode: Int,
        @SerializedName("firstName") val firstName: String,
        @SerializedName("lastName") val lastName: String,
        @SerializedName("technicalId") val technicalId: String,
        @SerializedName("firstNameEnglish") val firstNameEnglish: String,
        @SerializedName("lastNameEnglish") val lastNameEnglish: String,
        @SerializedName("age") val age: Int,
        @SerializedName("gender") val gender: Int,
        @SerializedName("birthDate") val birthDate: String,
        @SerializedName("email") val email: String,
        @SerializedName("obnetecNomination") val obnetecNomination: String,
        @SerializedName("membershipStatus") val membershipStatus: Int,
        @SerializedName("membershipStatusCause") val membershipStatusCause: Int,
        @SerializedName("userLoginStatus") val userLoginStatus: Int?,
        @SerializedName("livingAddress") val livingAddress: Address?,
        @SerializedName("mailAddress") val mailAddress: Address?,
        @SerializedName("homePhone") val homePhone: Phone?,
        @SerializedName("mobilePhone") val mobilePhone: Phone?,
        @SerializedName("unifier") val unifier: Unifier,
        @SerializedName("payer") val payer: Payer,
        @SerializedName("creditType") val creditType: String?,
        @SerializedName("insurances") val insurances: List<Insurance>,
        @SerializedName("remarks") val remarks: List<Remark>,
        @SerializedName("colorHex") val colorHex: String
) {

    // Used for both livingAddress and mailAddress. Either address may be null as a whole, but a
    // present one declares all seven fields non-null.
    data class Address(
            @SerializedName("cityName") val cityName: String,
            @SerializedName("obnetecCityCode") val obnetecCityCode: Int,
            @SerializedName("streetName") val streetName: String,
            @SerializedName("streetCode") val streetCode: String,
            @SerializedName("houseNumber") val houseNumber: String,
            @SerializedName("entrance") val entrance: String,
            @SerializedName("apartmentNumber") val apartmentNumber: String
    )

    // Shared by homePhone and mobilePhone, with prefix kept as text and number as an Int.
    data class Phone(
            @SerializedName("prefix") val prefix: String,
            @SerializedName("number") val number: Int
    )

    // Only reason is nullable, so an entry may carry a status with no reason code.
    data class Insurance(
            @SerializedName("typeCode") val typeCode: String,
            @SerializedName("status") val status: Int,
            @SerializedName("reason") val reason: Int?
    )

    data class Payer(
            @SerializedName("id") val id: Int,
            @SerializedName("idCode") val idCode: Int,
            @SerializedName("firstName") val firstName: String,
            @SerializedName("lastName") val lastName: String,
            @SerializedName("phoneNumber") val phoneNumber: String
    )

    // Has the same identity fields as Payer, but splits its phone into a text prefix and an Int
    // number, and adds an email.
    data class Unifier(
            @SerializedName("id") val id: Int,
            @SerializedName("idCode") val idCode: Int,
            @SerializedName("firstName") val firstName: String,
            @SerializedName("lastName") val lastName: String,
            @SerializedName("phoneNumberPrefix") val phoneNumberPrefix: String,
            @SerializedName("phoneNumber") val phoneNumber: Int,
            @SerializedName("email") val email: String
    )

    // endDate is nullable, so a remark can have a start and no end.
    data class Remark(
            @SerializedName("number") val number: Int,
            @SerializedName("code") val code: Int,
            @SerializedName("body") val body: String,
            @SerializedName("startDate") val startDate: String,
            @SerializedName("endDate") val endDate: String?
    )
}
