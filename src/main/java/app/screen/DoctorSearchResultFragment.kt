/*
 * Shows a doctor search result list in Compose and starts it from fragment arguments.
 * onViewCreated checks for four argument keys; when all are present it initialises the result view
 * model with them, otherwise it reports a technical error that exits the activity. Either way it
 * then binds three event streams of the result view model to observers tied to the view's
 * lifecycle, while the composed screen reads that view model's doctor state and search channel.
 */
package app.screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.currentComposer
import app.doctor2.DoctorSearchResult
import app.doctor2.DoctorState
import app.doctor2.Outcome
import kotlinx.coroutines.flow.MutableSharedFlow
import app.doctorsearch2.DoctorSearchViewModel
import app.doctorsearch2.init
import app.errordialog.ErrorDialogAction
import app.searchdoctor.SearchDoctorViewModel
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import di.injection.ContentView
import javax.inject.Inject

class DoctorSearchResultFragment: Fragment(), ContentView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; viewModelFactory
     * must be injected before first access.
     */
    @JvmField
    internal val searchViewModel: Lazy<SearchDoctorViewModel> = activityViewModels { viewModelFactory }
    /**
     * Scoped to this fragment, so each fragment instance gets its own result view model.
     */
    private val resultViewModel: DoctorSearchViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ListScreen.Screen(
                    resultViewModel.doctorsState.value as DoctorState,
                    resultViewModel.searchChannel as MutableSharedFlow<Outcome>, currentComposer, 0
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read required parameters. If they are missing report an error and exit.
        val requiredArguments = arguments?.let {
            // All four keys must be present; null arguments count as false.
            it.containsKey(EXTRA_MEMBER_ID) && it.containsKey(EXTRA_MEMBER_ID_CODE) &&
                it.containsKey(EXTRA_TITLE) && it.containsKey(EXTRA_DOCTOR_LIST)
        } ?: false
        if (requiredArguments) {
            arguments?.let {
                resultViewModel.init(
                    memberID = it.getString(EXTRA_MEMBER_ID, ""),
                    pendingRequests = it.getInt(EXTRA_MEMBER_ID_CODE),
                    title = it.getString(EXTRA_TITLE, ""),
                    doctors = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Android 13 and later use the typed lookup, older versions the untyped
                        // one; the !! throws if the stored list is null.
                        it.getParcelableArrayList(EXTRA_DOCTOR_LIST, DoctorSearchResult::class.java)!!
                    } else {
                        it.getParcelableArrayList<DoctorSearchResult>(EXTRA_DOCTOR_LIST)!!
                    }
                )
            }
        } else {
            resultViewModel.handleError(
                TechnicalException("${this::class.java.canonicalName} is missing essential arguments"),
                ErrorDialogAction.EXIT_ACTIVITY
            )
        }
        // Observers are bound even after the error path, and viewLifecycleOwner stops delivery
        // once the view is destroyed.
        resultViewModel.refreshEvents.observe(viewLifecycleOwner, PopBackStackObserver(this))
        resultViewModel.navigationEvents.observe(viewLifecycleOwner, SelectionStateObserver(this))
        resultViewModel.finishEvents.observe(viewLifecycleOwner, ResetFlagObserver(this))
    }

    companion object {
        const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_DOCTOR_LIST = "EXTRA_DOCTOR_LIST"
    }
}
