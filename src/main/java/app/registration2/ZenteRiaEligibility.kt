package app.registration2

/**
 * Eligibility answer for an infant registration: a list of named settings such as
 * "RegBasicEligibility" or "BtlRequired", each with its text value.
 */
data class ZenteRiaEligibility(
        val valuesProperty: List<ValueItem>
) {
    data class ValueItem(
            val fieldNameProperty: String,
            val fieldValueProperty: String?
    )
}
