package app.search.state

import androidx.lifecycle.viewModelScope
import app.sollalin.FamilyDoctorsMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.doctorsearch3.DoctorSearch
import app.doctorsearch3.DoctorSearch.Action.ClearSearch
import app.doctorsearch3.DoctorSearch.Action.FieldSearch
import app.doctorsearch3.DoctorSearch.Action.IndexSearch
import app.doctorsearch3.DoctorSearch.Action.NameSearch
import app.doctorsearch3.DoctorSearch.Action.ResetSearch
import app.doctorsearch3.DoctorSearch.SearchField.CITY
import app.doctorsearch3.DoctorSearch.SearchField.NAME
import app.doctorsearch3.DoctorSearch.SearchField.SPECIALITY
import app.doctorsearch3.SearchDoctorUiState.DoctorSelectionState
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleDoOnSuccess

class InitEventFlow(private val viewModel: SearchDoctorFragmentViewModel) {
  suspend fun run() {
    viewModel.getEventChannel().collect(EventCollector(viewModel))
  }

  class EventCollector(private val viewModel: SearchDoctorFragmentViewModel) : FlowCollector<DoctorSearch> {
    /**
     * Events that are not an Action return here without any effect.
     */
    override suspend fun emit(value: DoctorSearch) {
      // Only user actions are handled here; other events go to the screen.
      if (value !is DoctorSearch.Action) return

      if (value is ResetSearch) {
        viewModel.trackSearch("7724:7726:7727:1611")

        val uis = this.viewModel.getUiState()
        // A search runs only when a doctor, a speciality or a city is selected; otherwise the form
        // collapses and EmptyResult follows.
        if (uis is DoctorSelectionState && (
              viewModel.getSelectedDoctor() != null || uis.hasSelection() || viewModel.getSelectedCity() != null
            )
        ) {
          val uidss = this.viewModel.getUiState()
          if (uidss is DoctorSelectionState) {
            val selectedDoctor = viewModel.getSelectedDoctor()
            val selectedCity = viewModel.getSelectedCity()
            // A selected doctor takes precedence, so speciality and city are ignored whenever one
            // is set.
            val single = if (selectedDoctor != null) {
              viewModel.getRepository().searchByName(selectedDoctor.firstName, selectedDoctor.lastName)
            } else {
              var spec: SearchDoctorFragmentViewModel.Speciality? = null
              // Without a speciality selection, spec stays null and searchBySpeciality receives a
              // null value.
              if (uidss.hasSelection()) spec = viewModel.getSpecialities().get(uidss.getSpecialityPosition())
              var cityId: String? = null
              if (selectedCity != null) cityId = selectedCity.cityId.toString()
              viewModel.getRepository().searchBySpeciality(spec?.value, cityId)
            }

            // Set before subscribing; setLoading(false) is passed alongside the chain.
            this.viewModel.setLoading(true)

            this.viewModel.getDisposables().add(
              SingleDoFinally(
                single.flattenAsObservable { it.doctors }
                  .map(viewModel.getDoctorMapper())
                  .toList()
                  .map { it.toList() }
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
              ) { viewModel.setLoading(false) }
                .subscribe({ viewModel.onSearchResult(it) }, { viewModel.onSearchError(it) })
            )
          }
        } else {
          // Nothing to search for: collapse the form and report the invalid input.
          val uisE = this.viewModel.getUiState()
          if (uisE is DoctorSelectionState) {
            uisE.setExpanded(false)
            // Launched rather than awaited, so this collector is not held during the delay while
            // the effect goes into the same channel it reads.
            viewModel.viewModelScope.launch { OnInvalidHandler(viewModel).run() }
          }
        }
      } else if (value is ClearSearch) {
        viewModel.trackSearch("7724:7726:7728:1611")

        this.viewModel.setLoading(true)
        // Read once, on the collecting thread, before the family-doctor request starts.
        val isPrimaryMember = viewModel.getAccountRepository().getAccount().isPrimaryMember

        this.viewModel.getDisposables().add(
          SingleDoFinally(
            this.viewModel.getRepository().getFamilyDoctors(
              viewModel.getMemberId(),
              viewModel.getMemberIdCode4()
            )
              .flattenAsObservable { it.doctors }
              .filter(FamilyDoctorsMapper(viewModel, isPrimaryMember))
              .map(viewModel.getDoctorHistoryMapper())
              .toList()
              .map { it.toList() }
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
          ) { viewModel.setLoading(false) }
            .subscribe({ viewModel.onFamilyDoctorsLoaded(it) }, { viewModel.onSearchError(it) })
        )
      } else if (value is FieldSearch) {
        // Any other field leaves state untouched and starts no request.
        when (value.field) {
          NAME -> {
            if (viewModel.getUiState() is DoctorSelectionState) {
              this.viewModel.setLoading(true)
              this.viewModel.getDisposables().add(
                SingleDoFinally(
                  SingleDoOnSuccess(this.viewModel.getRepository().getDoctorNames()) { viewModel.setDoctorNames(it) }
                    .map { doctors -> doctors.map { it.firstName + " " + it.lastName } }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                ) { viewModel.setLoading(false) }
                  .subscribe({ viewModel.showDoctorNames(it) }, { viewModel.onSearchError(it) })
              )
            }
          }
          CITY -> {
            if (viewModel.getUiState() is DoctorSelectionState) {
              this.viewModel.setLoading(true)
              this.viewModel.getDisposables().add(
                SingleDoFinally(
                  SingleDoOnSuccess(viewModel.getRepository().getCityList()) { viewModel.setCities(it) }
                    .map { cities -> cities.map { it.name } }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                ) { viewModel.setLoading(false) }
                  .subscribe({ viewModel.showCities(it) }, { viewModel.onSearchError(it) })
              )
            }
          }
          else -> {}
        }
      } else if (value is NameSearch) {
        val uiss = this.viewModel.getUiState()
        if (uiss is DoctorSelectionState) {
          when (value.field) {
            NAME -> {
              uiss.getDoctorName().value = ""
              // Dropping the selected doctor lets a later ResetSearch fall back to speciality and
              // city.
              viewModel.setSelectedDoctor(null)
            }
            SPECIALITY -> {
              // -1 clears the speciality index.
              uiss.getSelectedIndex().value = -1
            }
            CITY -> {
              uiss.getSpeciality().value = ""
              // Dropping the selected city removes it from a later speciality search.
              viewModel.setSelectedCity(null)
            }
          }
        }
      } else if (value is IndexSearch) {
        val uisE = this.viewModel.getUiState()
        if (uisE is DoctorSelectionState) {
          // The chosen index is stored before expanding, so the expanded form shows it.
          uisE.getSelectedIndex().value = value.index
          uisE.setExpanded(true)
        }
      } else {
        // Any Action subtype not handled above ends here and throws.
        throw NoWhenBranchMatchedException()
      }
    }
  }
}
