package app.doctorsearch2

// Collects view events for as long as the calling scope is active; never completes normally.
suspend fun DoctorSearchResultFragmentViewModel.doctorSearchInit() {
    // Each Outcome is handled to completion before the next is taken.
    searchChannel.collect(DoctorSearchCollector(this))
}
