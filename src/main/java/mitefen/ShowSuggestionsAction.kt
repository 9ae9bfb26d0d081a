/*
 * Shows the keyboard for the search input without forcing it, and opens its suggestion drop-down
 * when the typed text is long enough to filter.
 */
package mitefen

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.userrequests.refund.mitefen.view.CustomAutoCompleteTextView

class ShowSuggestionsAction(private val fragment: ConsultantSearchFragment) : () -> Unit {
    override fun invoke() {
        val singleAutoCompleteTextView =
            fragment.requireView().findViewById<CustomAutoCompleteTextView>(R.id.autoCompleteInput)
        val inputMethodManager =
            singleAutoCompleteTextView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // showSoftInput leaves a keyboard that is already shown in place.
        inputMethodManager.showSoftInput(
            singleAutoCompleteTextView,
            InputMethodManager.SHOW_IMPLICIT
        )
        // enoughToFilter compares the text length with the view's threshold, so shorter input
        // leaves the drop-down closed.
        if (singleAutoCompleteTextView.enoughToFilter()) {
            singleAutoCompleteTextView.showDropDown()
        }
    }
}
