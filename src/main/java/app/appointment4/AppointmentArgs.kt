package app.appointment4

import android.os.Parcelable
import app.timeline.TimelineAppointmentFutureModel
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * What the subsidiary future-appointment screen is opened with. A visit type of -1 or an empty
 * member id marks the arguments unusable; the title code is the visit category (1 video, 2 phone).
 * The description (the visit instructions) is set by the host before the fragment gets the args.
 */
@Parcelize
class AppointmentArgs(
    val idCode: Int,
    val memberId: String,
    val displayName: String,
    val appointmentId: String,
    val visitType: Int,
    val titleCode: Int?,
    var description: String?,
    val visitInstructions: List<String>?,
    val appointmentDate: Date?,
    val subsidiaryName: String?,
    val providerPhone: List<String>?,
    val visitDescription: String?,
) : Parcelable {

    constructor(model: TimelineAppointmentFutureModel) : this(
        idCode = model.memberIdCode,
        memberId = model.memberId ?: "",
        displayName = model.categoryVisitTypeDesc ?: "",
        appointmentId = model.appointmentId ?: "",
        visitType = model.categoryVisitType ?: -1,
        titleCode = model.categoryVisitType,
        description = model.description,
        visitInstructions = model.followUpAppointmentsDates,
        appointmentDate = model.itemDate3,
        subsidiaryName = model.subsidiaryName,
        providerPhone = model.providerPhone,
        visitDescription = model.categoryVisitTypeDesc,
    )
}
