package app.search.state

import androidx.lifecycle.viewModelScope
import app.doctorsearch3.DoctorSelection
import app.callbacks.DispatchingCallback
import com.renletix.obnetec.R
import com.renletix.obnetec.api.model.user.BasicCustomerInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * Opens the search form for the member: the two specialities that the doctor search knows (by the profession codes
 * that the doctor mappers read), the member's age (for the history's concealment rules) and the form's toolbar, and
 * the form's events, handled for as long as the view model lives. Only the first call acts, so the form keeps its
 * state when its view is made again after Back.
 */
fun SearchDoctorViewModel.init(memberId: String, memberIdCode: Int) {
    if (uiState is DoctorSelection.DoctorSelectionState) {
        return
    }
    this.memberId = memberId
    `memberIdCode$delegate`.setValue(this, SearchDoctorViewModel.`$$delegatedProperties`[0], memberIdCode)
    specialities = listOf(
        SearchDoctorViewModel.Speciality("001", resourceProvider.getString(R.string.doctor_mapper_speciality)),
        SearchDoctorViewModel.Speciality("089", resourceProvider.getString(R.string.doctor_mapper_speciality_2))
    )
    `uiState$delegate`.value = DoctorSelection.DoctorSelectionState(specialities.map { it.displayValue }, true, "", -1)
    // The member's age and the toolbar in her family colour (DispatchingCallback's form header).
    disposables.add(Single.zip(userRepository.getBasicCustomerInfo(memberIdCode, memberId), familyMembersColorsProvider.familyMembersColors,
        BiFunction { info: BasicCustomerInfo, colors: Map<String, Int> -> Pair(info, colors) })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(DispatchingCallback(this, memberId, 5), DoctorSearchErrorConsumer(this, 1)))
    viewModelScope.launch { InitEventFlow(this@init).run() }
}
