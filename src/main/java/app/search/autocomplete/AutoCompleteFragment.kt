/*
 * Shows an autocomplete search screen, drawn with Compose inside a fragment. Once the view exists,
 * the fragment requires four arguments: a title, a suggestion list, a no-results message and a
 * character limit. It passes them to a view model scoped to this fragment, or reports an error
 * that exits the activity. It then observes that view model's loading, toolbar and selected-index
 * data, while the screen reads its state and sends user actions into its event flow.
 */
package app.search.autocomplete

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
import app.autocomplete.AutoCompleteViewModel
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import app.errordialog.ErrorDialogAction
import di.injection.ContentView
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.searchdoctor.SearchDoctorViewModel
import search.suggestions.SearchEvent
import search.suggestions.SearchUiState

class AutoCompleteFragment : Fragment(), ContentView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var onSuggestionSelected: (Int) -> Unit

    /**
     * This view model is scoped to the host activity, so other fragments of that activity share
     * it. Both view models are built lazily by the injected factory, which must be set before
     * either is first read.
     */
    val searchDoctorViewModel: SearchDoctorViewModel by activityViewModels { viewModelFactory }

    private val viewModel: AutoCompleteViewModel by viewModels { viewModelFactory }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                renderScreen(viewModel.state, viewModel.events)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four keys must be present. A null arguments bundle fails these checks and takes the
        // error branch.
        if (arguments?.containsKey(EXTRA_TOOLBAR_TITLE) == true &&
            arguments?.containsKey(EXTRA_SUGGESTION_LIST) == true
            && arguments?.containsKey(EXTRA_NO_RESULTS_MESSAGE) == true
            && arguments?.containsKey(EXTRA_MAX_CHARACTERS) == true
        ) {
            arguments?.let {
                // The empty-string defaults apply only when a present key maps to null, and getInt
                // returns 0 in that case.
                viewModel.init(
                    it.getString(EXTRA_TOOLBAR_TITLE, ""),
                    it.getStringArrayList(EXTRA_SUGGESTION_LIST)!!,
                    it.getString(EXTRA_NO_RESULTS_MESSAGE, ""),
                    it.getInt(EXTRA_MAX_CHARACTERS)

                )
            }
        } else {
            viewModel.handleError(
                TechnicalException("${AutoCompleteFragment::class.java.canonicalName} is missing essential arguments"),
                ErrorDialogAction.EXIT_ACTIVITY
            )
        }
        // These observers are bound to the view lifecycle, so they detach when the view is
        // destroyed. They are registered even after an argument error.
        viewModel.isLoading.observe(viewLifecycleOwner, ToggleObserver(this))
        viewModel.toolbar.observe(viewLifecycleOwner, ResultObserver(this))
        viewModel.selectedIndex.observe(viewLifecycleOwner, IndexObserver(this))
    }

    @Composable
    private fun renderScreen(state: SearchUiState, events: MutableSharedFlow<SearchEvent>) {
        // Only a Results state draws anything, and every other state leaves the composition empty.
        when (state) {
            is SearchUiState.Results -> AutoCompleteScreen(state, events)
            else -> Unit
        }
    }

    companion object {
        const val EXTRA_TOOLBAR_TITLE = "EXTRA_TOOLBAR_TITLE"
        const val EXTRA_SUGGESTION_LIST = "EXTRA_SUGGESTION_LIST"
        const val EXTRA_NO_RESULTS_MESSAGE = "EXTRA_NO_RESULT_MESSAGE"
        const val EXTRA_MAX_CHARACTERS = "EXTRA_MAX_CHARACTERS"
    }
}
