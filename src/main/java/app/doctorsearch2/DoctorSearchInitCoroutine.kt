package app.doctorsearch2

import androidx.lifecycle.viewModelScope
import app.doctor2.DoctorSearchResult
import app.doctor2.DoctorState
import kotlinx.coroutines.launch

// Collects view events for as long as the calling scope is active; never completes normally.
suspend fun DoctorSearchViewModel.doctorSearchInit() {
    // Each Outcome is handled to completion before the next is taken.
    searchChannel.collect(DoctorSearchCollector(this))
}

// Keeps the screen's arguments, shows the doctors (NoDoctors for an empty list) and starts collecting
// the list's events for as long as the view model lives.
fun DoctorSearchViewModel.init(memberID: String, pendingRequests: Int, title: String, doctors: ArrayList<DoctorSearchResult>) {
    memberId = memberID
    memberIdCode = pendingRequests
    this.doctors = doctors
    doctorsState.value = if (doctors.isEmpty()) DoctorState.NoDoctors.INSTANCE else DoctorState.Loaded(title, doctors.map { doctorMapper.apply(it) })
    viewModelScope.launch { doctorSearchInit() }
}
