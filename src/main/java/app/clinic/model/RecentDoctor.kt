/*
 * Parcelable record of a doctor with contact, clinic address, profession areas and last
 * appointment date, plus getters that map its raw fields onto appointment-screen names.
 */
package app.clinic.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecentDoctor(
    val uniqueIdentifier: Int,
    val name: String,
    val gender: String,
    val id: String,
    val facilityId: String,
    val role: String,
    val facilityParentId: String,
    val objectType: String,
    val objectId: String,
    val employeeId: String,
    val phoneNumber: String?,
    val professionAreas: List<ProfessionArea>,
    val clinicAddress: ClinicAddress,
    val summonsType: String,
    val triageType: Float?,
    val lastAppointmentDate: Date,
    val concealment: List<String>,
    val ascribed: Boolean
): Parcelable {
    /** The doctor's id, name, first profession code and clinic, as the appointment screens name them. */
    val doctorId: String get() = id
    val doctorName: String get() = name
    /**
     * Null when professionAreas is empty; only the first area's code is used, and later areas are
     * ignored.
     */
    val specialityCode: String? get() = professionAreas.firstOrNull()?.code
    val clinicCode: String get() = facilityId
}
