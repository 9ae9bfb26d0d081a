/*
 * For each autocomplete request it observes, builds an AutoCompleteFragment from the request's
 * title, suggestions, no-result message and character limit. It passes the request's listener to
 * the fragment as its selection callback, then shows the fragment through the activity's
 * replaceFragment.
 */
package app.doctor3

import android.os.Bundle

import androidx.lifecycle.Observer

import app.search.autocomplete.AutoCompleteFragment
import app.search.state.SearchDoctorViewModel
import com.renletix.obnetec.ui.change_associated_doctor.view.ChangeBrireRaActivity

class SearchResultObserver(val activity: ChangeBrireRaActivity): Observer<SearchDoctorViewModel.AutoCompleteRequest> {
    override fun onChanged(autoCompleteRequest: SearchDoctorViewModel.AutoCompleteRequest) {
        val fragment = AutoCompleteFragment()
        fragment.arguments = Bundle().apply {
            putString("EXTRA_TOOLBAR_TITLE", autoCompleteRequest.toolbarTitle)
            // This cast needs suggestions to be an ArrayList at runtime; any other List type
            // throws ClassCastException.
            putStringArrayList("EXTRA_SUGGESTION_LIST", autoCompleteRequest.suggestions as ArrayList<String>)
            putString("EXTRA_NO_RESULT_MESSAGE", autoCompleteRequest.noResultsMessage)
            putInt("EXTRA_MAX_CHARACTERS", autoCompleteRequest.maxCharacters)
        }
        fragment.onSuggestionSelected = autoCompleteRequest.listener
        activity.replaceFragment(fragment, "AutoCompleteFragment", true)
    }
}
