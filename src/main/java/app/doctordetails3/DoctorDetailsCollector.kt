package app.doctordetails3

import androidx.lifecycle.viewModelScope
import app.doctordetails.model.ContactAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * Handles the details card's clicks for as long as the view model lives. The change button of a doctor who is not the
 * member's (SupportIdle) ascribes her to the doctor shown; once that is done, dialogEvent closes the change-doctor flow.
 */
fun DoctorDetailsViewModel.collectEvents() {
    viewModelScope.launch {
        errorContent.collect { action ->
            if (action is ContactAction.SupportAction.SupportIdle) {
                setLoading(true)
                disposables.add(changeBrireRaRepository.requestDoctorVisit(memberId, memberIdCode, employeeId, positionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(HideProgressRunnable(this@collectEvents, 1))
                    .subscribe({ dialogEvent.value = Unit }, DoctorDetailsErrorConsumer(this@collectEvents, 0)))
            }
        }
    }
}
