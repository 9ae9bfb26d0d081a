/*
 * Parcelable code with its description, listed per doctor in RecentDoctor.
 */
package app.clinic.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfessionArea(
    val code: String,
    val description: String
): Parcelable
