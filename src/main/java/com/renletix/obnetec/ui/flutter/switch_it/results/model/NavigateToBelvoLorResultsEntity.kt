/*
 * Holds every value the results activity reads from its intent extras, including the waiting list
 * status, service provider details and defaultPreferences that its JSON arguments leave out. Only
 * visitDescription is nullable.
 */
package com.renletix.obnetec.ui.flutter.switch_it.results.model

import serviceprovider.ExpandableServiceProviderDetails
import java.util.Date

data class NavigateToBelvoLorResultsEntity(
    val memberId: Int,
    val memberIdCode: Int,
    val appointmentId: String,
    val doctorName: String,
    val doctorSpeciality: String,
    val appointmentDate: Date,
    val waitingListStatus: String,
    val visitDescription: String?,
    val expendableServiceProviderDetails: ExpandableServiceProviderDetails,
    val defaultPreferences : Boolean
)
