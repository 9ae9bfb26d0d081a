package mitefen

import androidx.lifecycle.Observer

/**
 * Shows the loader while the consultants are fetched.
 */
class ConsultantRefreshObserver(val fragment: ConsultantSearchFragment) : Observer<Boolean> {

    override fun onChanged(refreshing: Boolean) {
        fragment.loader.setLoading(refreshing)
    }
}
