/*
 * Holds a doctor record of mostly nullable fields and gives it value equality. equals compares all
 * twenty fields in declaration order, and hashCode folds the same twenty fields, so two records
 * that are equal also hash alike.
 */
package app.requests

import java.util.Date

open class Doctor(
    val createdDate: Date?,
    val modifiedDate: Date?,
    val active: Boolean?,
    val id: Int?,
    val sequence: Int?,
    val specialtyId: Int?,
    val name: String?,
    val cityId: Int?,
    val regionId: Int?,
    val address: String?,
    val gender: Int,
    val experienceYears: Int?,
    val phone: String?,
    val clinicId: Int?,
    val email: String?,
    val acceptsNewPatients: Boolean?,
    val rating: Double?,
    val photoUrl: String?,
    val distance: Double?,
    val website: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass of this open class
        // never equals a plain Doctor, even when all fields match.
        if (javaClass != other?.javaClass) return false

        other as Doctor


        if (createdDate != other.createdDate) return false
        if (modifiedDate != other.modifiedDate) return false
        if (active != other.active) return false
        if (id != other.id) return false
        if (sequence != other.sequence) return false
        if (specialtyId != other.specialtyId) return false
        if (name != other.name) return false
        if (cityId != other.cityId) return false
        if (regionId != other.regionId) return false
        if (address != other.address) return false
        if (gender != other.gender) return false
        if (experienceYears != other.experienceYears) return false
        if (phone != other.phone) return false
        if (clinicId != other.clinicId) return false
        if (email != other.email) return false
        if (acceptsNewPatients != other.acceptsNewPatients) return false
        if (rating != other.rating) return false
        if (photoUrl != other.photoUrl) return false
        if (distance != other.distance) return false
        if (website != other.website) return false

        return true
    }

    /**
     * Marked final, so subclasses can override equals but cannot change how the hash is computed.
     */
    final override fun hashCode(): Int {
        // Null fields contribute 0, and each step multiplies by 31 before adding the next field.
        // For example, a createdDate hashing to 2 and a null modifiedDate give 31*2+0 = 62 after
        // two steps. Int overflow simply wraps.
        var result = createdDate?.hashCode() ?: 0
        result = 31 * result + (modifiedDate?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        // Int? fields add their value directly, because an Int's hash is the value itself.
        result = 31 * result + (id ?: 0)
        result = 31 * result + (sequence ?: 0)
        result = 31 * result + (specialtyId ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (cityId ?: 0)
        result = 31 * result + (regionId ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        // gender is non-null, so it is added without a fallback.
        result = 31 * result + gender
        result = 31 * result + (experienceYears ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (clinicId ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (acceptsNewPatients?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        return result
    }
}
