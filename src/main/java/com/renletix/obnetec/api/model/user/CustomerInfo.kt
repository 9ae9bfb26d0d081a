/*
 * Holds one customer's record as Kotlin data classes with read-only properties: identity numbers,
 * names in Hebrew and English, separate living and mailing address fields, phones, email, birth
 * data and membership status. Nested types hold the insurance groups, a unifier and a payer. Being
 * data classes, all four types get value-based equals, hashCode, toString and copy from their
 * constructor properties.
 */
package com.renletix.obnetec.api.model.user

import app.member4.Remark
import java.util.Date

/**
 * Only userLoginStatus, identityValue and creditType may be null; every other property, including
 * the nested unifier and payer, must be supplied when an instance is built. The code does no range
 * checks on the Int codes.
 */
data class CustomerInfo(
        val idNumber: String,
        val idCode: Int,
        val lastNameHebrew: String,
        val firstNameHebrew: String,
        val lastNameEnglish: String,
        val firstNameEnglish: String,
        val addressType1: String,
        val livingCityCode: String,
        val livingCityName: String,
        val livingStreetCode: String,
        val livingStreetName: String,
        val livingHouseNum: String,
        val livingEnterance: String,
        val livingAppNum: String,
        val livingPOBox: String,
        val livingZipCode: String,
        val addressType2: String,
        val mailCityCode: String,
        val mailCityName: String,
        val mailStreet: String,
        val mailStreetName: String,
        val mailHouseNum: String,
        val mailEnterance: String,
        val mailAppNum: String,
        val mailPOBox: String,
        val mailZipCode: String,
        val homePhoneAreaCode: String,
        val homePhone: String,
        val otherPhoneAreaCode: String,
        val otherPhone: String,
        val email: String,
        val authorization: String,
        val age: String,
        val birthDate: Date,
        val sex: String,
        val obnetecNomination: String,
        val userLoginStatus: Int?,
        val insuranceGroups: List<InsuranceGroup>,
        val technicalId: String,
        val identityValue: String?,
        val remarks: List<Remark>,
        val creditType: String?,
        val unifier: Unifier,
        val payer: Payer,
        val membershipStatus: Int,
        val membershipStatusCause: Int
) {
    // Readers must handle an entry whose insExpectedEndDate or reason is null.
    data class InsuranceGroup(
            val insTypeCode: String,
            val insStatus: Int,
            val insExpectedEndDate: Date?,
            val reason: Int?
    )

    // The idNumber here is an Int, while the customer's own idNumber is a String, so comparing
    // them needs a conversion.
    data class Unifier(
            val idNumber: Int,
            val idCode: Int,
            val firstName: String,
            val lastName: String,
            val phonePrefix: String,
            val phoneNumber: String,
            val email: String
    )

    // Unlike Unifier, Payer has no phone prefix or email property.
    data class Payer(
            val idNumber: Int,
            val idCode: Int,
            val firstName: String,
            val lastName: String,
            val phoneNumber: String
    )
}
