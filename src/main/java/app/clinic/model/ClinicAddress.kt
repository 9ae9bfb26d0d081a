/*
 * Parcelable value holding a clinic's street, house number and city.
 */
package app.clinic.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClinicAddress(
    val street: String,
    val houseNumber: String,
    val city: String
): Parcelable
