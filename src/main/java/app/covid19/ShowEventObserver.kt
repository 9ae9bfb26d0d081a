package app.covid19

import androidx.lifecycle.Observer
import app.navigation3.Destination
import app.navigation3.CallbackActivity

/**
 * Every emission (schedule a vaccine appointment) navigates to the appointments screen with no arguments.
 */
class ShowEventObserver(private val fragment: VaccinationsFragment) : Observer<Unit> {

    override fun onChanged(unit: Unit) {
        fragment.navigationManager.navigateTo(fragment.requireActivity() as CallbackActivity, Destination.MAKE_APPOINTMENT, null)
    }
}
