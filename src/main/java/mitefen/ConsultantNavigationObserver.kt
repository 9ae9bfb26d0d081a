package mitefen

import androidx.lifecycle.Observer
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.userrequests.refund.mitefen.view.CustomAutoCompleteTextView

/**
 * Puts the focus back on the search input each time the screen is shown.
 */
class ConsultantNavigationObserver(val fragment: ConsultantSearchFragment) : Observer<Void?> {

    override fun onChanged(value: Void?) {
        fragment.requireView().findViewById<CustomAutoCompleteTextView>(R.id.autoCompleteInput).requestFocus()
    }
}
