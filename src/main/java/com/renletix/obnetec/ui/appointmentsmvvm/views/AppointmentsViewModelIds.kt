package com.renletix.obnetec.ui.appointmentsmvvm.views

import appointments.viewmodel.AppointmentsViewModel

/**
 * The bridge's ids (member code and id, provider object and employee) become the view model's
 * selection; the navigation event then opens the next screen for that member (MemberIdObserver).
 */
fun AppointmentsViewModel.initId(code: Int, id: String, objectId: String, employeeId: String) {
    selectedIndex = code
    selectedMemberId = id
    selectedServiceCode = objectId
    selectedDoctorId = employeeId
    navigationEvents.value = Unit
}
