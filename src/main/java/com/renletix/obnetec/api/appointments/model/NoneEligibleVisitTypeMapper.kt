/*
 * Converts raw ineligible-visit-type records into the NoneEligibleVisitType model field by field.
 * apply maps a single record, and mapArrayToList maps a whole array by calling apply on each
 * element in order.
 */
package com.renletix.obnetec.api.appointments.model

import com.renletix.obnetec.api.model.appointments.NoneEligibleVisitTypeRaw
import com.renletix.obnetec.api.model.appointments.additional.NoneEligibleVisitType
import io.reactivex.functions.Function

class NoneEligibleVisitTypeMapper : Function<NoneEligibleVisitTypeRaw, NoneEligibleVisitType> {

    override fun apply(dictionary: NoneEligibleVisitTypeRaw): NoneEligibleVisitType {
        // A missing category is stored as -1; all other fields are passed through unchanged.
        return NoneEligibleVisitType(dictionary.code,
            dictionary.description,
            dictionary.duration,
            dictionary.isVirtualVisit,
            dictionary.categoryVisitType ?: -1,
            dictionary.appointmentCharacteristic,
            dictionary.errorCode,
            dictionary.appointmentDate)
    }

    fun mapArrayToList(array: Array<NoneEligibleVisitTypeRaw>?): ArrayList<NoneEligibleVisitType> {
        // A null array gives an empty list rather than null.
        if (array == null) {
            return ArrayList()
        }
        return ArrayList<NoneEligibleVisitType>(array.size).also { list ->
            array.forEach { element -> list.add(apply(element)) }
        }
    }
}
