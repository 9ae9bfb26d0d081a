package app.covid19

import androidx.lifecycle.Observer
import app.navigation3.Destination
import app.navigation3.CallbackActivity

/**
 * Every emission (corona vaccine eligibility) navigates to the open service guide with no arguments.
 */
class HideEventObserver(private val fragment: VaccinationsFragment) : Observer<Unit> {

    override fun onChanged(unit: Unit) {
        fragment.navigationManager.navigateTo(fragment.requireActivity() as CallbackActivity, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION, null)
    }
}
