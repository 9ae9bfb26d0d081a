package viewmodel

/** The select-doctor screen's view model, as SelectDoctorErrorDialogFragment names it. */
typealias SelectDoctorViewModel = app.selectdoctor.DoctorSelectViewModel
