/*
 * Consumes the view model's event flow and turns each search query into either a repository
 * request or a direct change to the selection UI state. run suspends while collecting eventChannel
 * and hands every event to EventCollector.emit, which branches on the query subtype. Each
 * repository request sets loading, subscribes on the io scheduler, delivers on the main thread and
 * is added to the view model's disposables. A reset with nothing selected collapses the form and,
 * from a separate coroutine, emits an empty result back into the same channel through
 * OnInvalidHandler.
 */
package app.search.state

import androidx.lifecycle.viewModelScope
import app.sollalin.FamilyDoctorsMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.doctorsearch3.DoctorSearch
import app.doctorsearch3.DoctorSearch.SearchQuery.ClearSearch
import app.doctorsearch3.DoctorSearch.SearchQuery.FieldSearch
import app.doctorsearch3.DoctorSearch.SearchQuery.IndexSearch
import app.doctorsearch3.DoctorSearch.SearchQuery.NameSearch
import app.doctorsearch3.DoctorSearch.SearchQuery.ResetSearch
import app.doctorsearch3.DoctorSearch.SearchField.CITY
import app.doctorsearch3.DoctorSearch.SearchField.NAME
import app.doctorsearch3.DoctorSearch.SearchField.FIELD
import app.doctorsearch3.DoctorSelection.DoctorSelectionState
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleDoOnSuccess

class InitEventFlow(private val viewModel: SearchDoctorViewModel) {
  /**
   * Suspends for as long as eventChannel keeps delivering events, so the caller's coroutine stays
   * busy here until the flow completes or the coroutine is cancelled.
   */
  suspend fun run() {
    viewModel.eventChannel.collect(EventCollector(viewModel))
  }

  class EventCollector(private val viewModel: SearchDoctorViewModel) : FlowCollector<DoctorSearch> {
    /**
     * Events that are not a SearchQuery return here without any effect.
     */
    override suspend fun emit(value: DoctorSearch) {
      // Only user actions are handled here; other events go to the screen.
      if (value !is DoctorSearch.SearchQuery) return

      // A reset searches only when a doctor, a speciality index or a city is selected; for
      // example, with no doctor and no speciality but a city set, the call becomes
      // searchByNames(null, cityId).
      if (value is ResetSearch) {
        viewModel.trackSearch("7724:7726:7727:1611")

        val uis = this.viewModel.getUiState()
        if (uis is DoctorSelectionState && (
              viewModel.selectedDoctor != null || uis.hasSelection() || viewModel.selectedCity != null
            )
        ) {
          val uidss = this.viewModel.getUiState()
          if (uidss is DoctorSelectionState) {
            val selectedDoctor = viewModel.selectedDoctor
            val selectedCity = viewModel.selectedCity
            // A selected doctor takes priority, so any speciality or city selection is ignored and
            // the search is by first and last name alone.
            val single = if (selectedDoctor != null) {
              viewModel.repository.searchDoctorsByFullName(selectedDoctor.firstName, selectedDoctor.lastName)
            } else {
              var spec: SearchDoctorViewModel.Speciality? = null
              // Without a speciality selection, spec stays null and searchByNames receives a null
              // profession group.
              if (uidss.hasSelection()) spec = viewModel.specialities.get(uidss.getSelectedIndex())
              var cityId: String? = null
              // The city id is passed as its string form, so an id of 42 becomes "42".
              if (selectedCity != null) cityId = selectedCity.id.toString()
              viewModel.repository.searchByNames(spec?.value, cityId)
            }

            this.viewModel.setLoading(true)

            // The result list is flattened, mapped item by item with doctorMapper and gathered
            // back into an ArrayList, so an empty repository list yields an empty ArrayList rather
            // than an error. SingleDoFinally runs its runnable after success, error or disposal.
            this.viewModel.disposables.add(
              SingleDoFinally(
                single.flattenAsObservable { it }
                  .map(viewModel.doctorMapper)
                  .toList()
                  .map { ArrayList(it) }
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread()),
                LoadingFlagRunnable(viewModel, 0)
              ).subscribe(DoctorSearchResultConsumer(viewModel, 0), DoctorSearchErrorConsumer(viewModel, 0))
            )
          }
        } else {
          // Nothing to search for: collapse the form and report the invalid input.
          val uisE = this.viewModel.getUiState()
          if (uisE is DoctorSelectionState) {
            uisE.setExpanded(false)
            // Launched as its own coroutine so this emit returns at once instead of waiting out
            // the handler's delay inside the collector.
            viewModel.viewModelScope.launch { OnInvalidHandler(viewModel).run() }
          }
        }
      } else if (value is ClearSearch) {
        viewModel.trackSearch("7724:7726:7728:1611")

        this.viewModel.setLoading(true)
        // Read once, on the collecting thread, before the family-doctor request starts.
        // The signed-in member is the primary member when the search is for herself.
        val isPrimaryMember = viewModel.juniperSessionHolder.session?.idNumber == viewModel.memberId

        // Unlike the reset search, history entries pass through the FamilyDoctorsMapper filter
        // before mapping. Its success also goes to a SearchListConsumer rather than to
        // DoctorSearchResultConsumer.
        this.viewModel.disposables.add(
          SingleDoFinally(
            this.viewModel.repository.getDoctorHistory(
              viewModel.memberId,
              viewModel.memberIdCode
            )
              .flattenAsObservable { it }
              .filter(FamilyDoctorsMapper(viewModel, isPrimaryMember))
              .map(viewModel.doctorHistoryMapper)
              .toList()
              .map { ArrayList(it) }
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()),
            LoadingFlagRunnable(viewModel, 1)
          ).subscribe(SearchListConsumer(viewModel, 4), DoctorSearchResultConsumer(viewModel, 3))
        )
      } else if (value is FieldSearch) {
        // A field search loads a suggestion list. SingleDoOnSuccess passes the raw list to one
        // consumer before it is mapped to strings, and fields other than NAME and CITY do nothing.
        when (value.field) {
          NAME -> {
            if (viewModel.getUiState() is DoctorSelectionState) {
              this.viewModel.setLoading(true)
              // Each suggestion joins first and last name with one space, so "Ana" and "Lee"
              // become "Ana Lee".
              this.viewModel.disposables.add(
                SingleDoFinally(
                  SingleDoOnSuccess(this.viewModel.repository.getDoctorNames(), SearchListConsumer(viewModel, 2))
                    .map { doctors -> doctors.map { it.firstName + " " + it.lastName } }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()),
                  ResetFlagRunnable(viewModel, 0)
                ).subscribe(SearchListConsumer(viewModel, 3), DoctorSearchResultConsumer(viewModel, 1))
              )
            }
          }
          // Only the city names reach the final consumer; the full city objects go to the
          // SearchListConsumer inside SingleDoOnSuccess.
          CITY -> {
            if (viewModel.getUiState() is DoctorSelectionState) {
              this.viewModel.setLoading(true)
              this.viewModel.disposables.add(
                SingleDoFinally(
                  SingleDoOnSuccess(viewModel.repository.getCityList(), SearchListConsumer(viewModel, 0))
                    .map { cities -> cities.map { it.name } }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()),
                  ResetFlagRunnable(viewModel, 1)
                ).subscribe(SearchListConsumer(viewModel, 1), DoctorSearchResultConsumer(viewModel, 2))
              )
            }
          }
          else -> {}
        }
      } else if (value is NameSearch) {
        val uiss = this.viewModel.getUiState()
        if (uiss is DoctorSelectionState) {
          // Clears only the field named by the query. Any state other than DoctorSelectionState
          // leaves everything unchanged.
          when (value.field) {
            NAME -> {
              uiss.doctorName.value = ""
              viewModel.selectedDoctor = null
            }
            FIELD -> {
              // -1 is the value written here to clear the speciality index.
              uiss.selectedIndex.value = -1
            }
            CITY -> {
              uiss.speciality.value = ""
              viewModel.selectedCity = null
            }
          }
        }
      } else if (value is IndexSearch) {
        // Sets the chosen speciality index and expands the form, the reverse of the invalid-reset
        // branch, which collapses it.
        val uisE = this.viewModel.getUiState()
        if (uisE is DoctorSelectionState) {
          uisE.selectedIndex.value = value.index
          uisE.setExpanded(true)
        }
      } else {
        // Any SearchQuery subtype not handled above ends here and throws.
        throw NoWhenBranchMatchedException()
      }
    }
  }
}
