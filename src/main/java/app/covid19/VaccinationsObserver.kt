/*
 * Navigates to the vaccinations destination, with no extra data, each time the observed Unit event
 * fires.
 */
package app.covid19

import androidx.lifecycle.Observer
import app.navigation3.Destination
import app.navigation3.CallbackActivity

class VaccinationsObserver(private val fragment: VaccinationsFragment) : Observer<Unit> {

    override fun onChanged(unit: Unit) {
        fragment.navigationManager.navigateTo(fragment.requireActivity() as CallbackActivity, Destination.VACCINATIONS, null)
    }
}
