package mitefen

import androidx.lifecycle.Observer
import app.eligibility2.MiteFenConsultant
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.userrequests.refund.mitefen.view.CustomAutoCompleteTextView

/**
 * Fills the search input with the fetched consultants and opens the suggestions.
 */
class ConsultantsObserver(val fragment: ConsultantSearchFragment) : Observer<ArrayList<MiteFenConsultant>> {

    override fun onChanged(consultants: ArrayList<MiteFenConsultant>) {
        val input = fragment.requireView().findViewById<CustomAutoCompleteTextView>(R.id.autoCompleteInput)
        input.setListener(fragment)
        input.setAdapter(ConsultantArrayAdapter(fragment.requireContext(), R.layout.item_consultant, consultants, fragment))
        // While the suggestions are open, onResume opens them again.
        fragment.viewModel.isLoading = true
        input.post { ShowSuggestionsAction(fragment)() }
    }
}
