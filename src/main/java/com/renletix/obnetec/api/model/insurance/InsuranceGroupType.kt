/*
 * Lists the known insurance group codes as strings, for matching against raw API values.
 */
package com.renletix.obnetec.api.model.insurance

/**
 * Codes are zero-padded two-digit strings, so "2" never equals OBNETEC_GOLD.code "02".
 */
enum class InsuranceGroupType(val code: String) {

    OBNETEC_GOLD("02"),
    OBNETEC_FUND("04"),
    OBNETEC_SHELI("07"),
    OBNETEC_NURSING("08");

    companion object {
        /**
         * Rebuilt on each access in declaration order, giving ["02", "04", "07", "08"].
         */
        val codes: List<String>
            get() = arrayListOf<String>().also { possibleCodes ->
                InsuranceGroupType.values()
                        .forEach { possibleCodes.add(it.code) }
            }
    }

}
