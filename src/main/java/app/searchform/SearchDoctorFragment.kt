/*
 * Shows the form as a ComposeView that draws the search screen only while the view model holds a
 * DoctorSelectionState. When the view is created, it checks the member arguments, initializes the
 * view model with them, and forwards four of its streams to the activity-scoped view model. If an
 * argument is missing, it reports the error with ErrorDialogAction.EXIT_ACTIVITY instead, and no
 * forwarding is set up.
 */
package app.searchform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.detail.SearchDoctorScreen
import app.doctorsearch3.DoctorSelection
import app.errordialog.ErrorDialogAction
import app.search.state.SearchDoctorViewModel
import app.search.state.init
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import di.injection.ContentView

/**
 * The doctor search form of the change-doctor flow (SearchDoctorScreen). It opens the form's view model for the
 * member in its arguments and hands the form's one-shot events to the activity's view model, whose navigators open
 * the auto-complete and result screens.
 */
class SearchDoctorFragment : Fragment(), ContentView {

    /**
     * Must be assigned before viewModel or parentViewModel is first read, because both delegates
     * call their factory lambda lazily at that moment.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so its state outlives a recreated view but not the fragment itself.
     */
    val viewModel: SearchDoctorViewModel by viewModels { viewModelFactory }

    /**
     * Shared through the activity. The qualified name keeps it apart from the imported
     * fragment-level SearchDoctorViewModel.
     */
    val parentViewModel: app.searchdoctor.SearchDoctorViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Until the form is opened the state is EmptyDoctorSelection, which shows nothing.
                val state = viewModel.uiState
                if (state is DoctorSelection.DoctorSelectionState) {
                    SearchDoctorScreen(state, viewModel.eventChannel)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // Fails on any of three cases: no bundle at all, or a bundle that lacks either key, for
        // example one holding only EXTRA_MEMBER_ID.
        if (arguments == null || !arguments.containsKey(EXTRA_MEMBER_ID) || !arguments.containsKey(EXTRA_MEMBER_ID_CODE)) {
            viewModel.handleError(TechnicalException("${SearchDoctorFragment::class.java.canonicalName} is missing essential arguments"),
                ErrorDialogAction.EXIT_ACTIVITY)
            // Returning here skips init and all four observers.
            return
        }
        // Runs on every view creation. init returns early once its state is a
        // DoctorSelectionState, so a recreated view keeps the filled form.
        viewModel.init(arguments.getString(EXTRA_MEMBER_ID, ""), arguments.getInt(EXTRA_MEMBER_ID_CODE))
        // Observing with viewLifecycleOwner ends the forwarding when the view is destroyed. The
        // next view registers it afresh, so no observers pile up.
        viewModel.autoCompleteEvents.observe(viewLifecycleOwner, parentViewModel.doctorSelectedEvent::setValue)
        viewModel.searchResultEvents.observe(viewLifecycleOwner, parentViewModel.clinicSelectedEvent::setValue)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, parentViewModel::setLoading)
        viewModel.screenState.observe(viewLifecycleOwner, parentViewModel.errorLiveData::setValue)
    }

    companion object {
        /**
         * onViewCreated requires both keys; the id is read as a String and the code as an Int.
         */
        const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
    }
}
