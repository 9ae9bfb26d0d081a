package mitefen

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.userrequests.refund.mitefen.view.CustomAutoCompleteTextView

/**
 * Asks for the soft keyboard, then opens the dropdown only if the input already holds enough text
 * to filter.
 */
class ShowSuggestionsAction(private val fragment: ConsultantSearchFragment) : () -> Unit {
    override fun invoke() {
        val singleAutoCompleteTextView =
            fragment.requireView().findViewById<CustomAutoCompleteTextView>(R.id.autoCompleteInput)
        val inputMethodManager =
            singleAutoCompleteTextView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput toggles, so a keyboard that is already shown is hidden.
        inputMethodManager.toggleSoftInput(
            InputMethodManager.SHOW_IMPLICIT,
            0
        )
        if (singleAutoCompleteTextView.enoughToFilter()) {
            singleAutoCompleteTextView.showDropDown()
        }
    }
}
