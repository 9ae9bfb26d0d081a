/*
 * Shows doctor details in Compose from a fragment-scoped view model built by the injected factory.
 * When the view is created it checks for four arguments. It then either initializes the view model
 * with them or reports an error that exits the activity. After that it wires loading, error,
 * dialog and navigation observers to the view lifecycle. Confirming a dialog posts a navigation
 * event built from the view model's IDs.
 */
package ui.brirera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import app.dialog.MessageDialog
import app.doctordetails3.DoctorDetailsViewModel
import components.StatusScreen
import app.doctordetails2.DoctorDetailsState
import app.errordialog.ErrorDialogAction
import di.injection.ContentView
import javax.inject.Inject
import app.navigation3.NavigationManager
import app.searchdoctor.SearchDoctorViewModel
import app.lormeren.DoctorDetails
import uievents.UiEvents

class BrireRaFragment : Fragment(), ContentView {

    /**
     * Must be injected before either view model below is first accessed, since both lazy delegates
     * are built through this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: NavigationManager

    val testViewModel by viewModels<DoctorDetailsViewModel> { viewModelFactory }
    val sharedViewModel by activityViewModels<SearchDoctorViewModel> { viewModelFactory }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The state value is read inside setContent, so what is drawn is whatever the view
                // model holds when composition runs.
                renderState(testViewModel.doctorDetailsState.value, testViewModel.errorContent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = testViewModel
        val extras = arguments
        // All four keys are required; if any is missing, a technical error with the exit-activity
        // action is sent instead of initializing.
        if (extras != null && extras.containsKey(EXTRA_MEMBER_ID) &&
                extras.containsKey(EXTRA_MEMBER_ID_CODE) && extras.containsKey(EXTRA_EMPLOYEE_NUMBER) &&
                extras.containsKey(EXTRA_POSITION_ID)
        ) {
            arguments?.let {
                // getString falls back to an empty string if the stored value is null.
                viewModel.initialize(
                        it.getString(EXTRA_MEMBER_ID, ""),
                        it.getInt(EXTRA_MEMBER_ID_CODE),
                        it.getInt(EXTRA_EMPLOYEE_NUMBER),
                        it.getInt(EXTRA_POSITION_ID)
                )
            }
        } else {
            viewModel.handleError(
                    TechnicalException(BrireRaFragment::class.java.canonicalName + " is missing essential arguments"),
                    ErrorDialogAction.EXIT_ACTIVITY
            )
        }
        // Observers are bound to the view lifecycle owner, so they detach when the view is
        // destroyed and are registered again on each recreation.
        viewModel.loadingState.observe(viewLifecycleOwner, ToggleObserver(this))
        viewModel.errorEvent.observe(viewLifecycleOwner, PractitionerDialogObserver(this))
        viewModel.dialogEvent.observe(viewLifecycleOwner, RefreshObserver(this))
        viewModel.navigateEvent.observe(
                viewLifecycleOwner,
                FacilityDetailsObserver(this)
        )
    }

    @Composable
    fun renderState(doctorDetailsState: DoctorDetailsState, errorContent: UiEvents) {
        // States other than Success draw nothing.
        when (doctorDetailsState) {
            is DoctorDetailsState.Success -> {
                StatusScreen.Content(doctorDetailsState.doctorDetailsScreenUiState, errorContent)
            }
            else -> {}
        }
    }

    fun confirmDialog(dialog: MessageDialog) {
        with(testViewModel) {
            navigateEvent.value = DoctorDetails("S", positionId.toString(), employeeId.toString())
            // The pending dialog event is reset to null after the navigation event is posted.
            dialogEvent.value = null
            dialog.dismiss()
        }
    }

    companion object {
        const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        const val EXTRA_EMPLOYEE_NUMBER = "EXTRA_EMPLOYEE_NUMBER"
        const val EXTRA_POSITION_ID = "EXTRA_POSITION_ID"
    }
}
