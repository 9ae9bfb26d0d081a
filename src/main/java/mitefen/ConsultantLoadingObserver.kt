package mitefen

import androidx.lifecycle.Observer

/**
 * Opens the suggestions again when the screen comes back while they were open.
 */
class ConsultantLoadingObserver(val fragment: ConsultantSearchFragment) : Observer<Void?> {

    override fun onChanged(value: Void?) {
        fragment.requireView().post { ShowSuggestionsAction(fragment)() }
    }
}
