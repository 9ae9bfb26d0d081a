/*
 * Forwards each emitted VaccinationCertificateNavigationData to the fragment's navigationManager,
 * which opens the vaccination certificate from the host activity cast to CallbackActivity.
 */
package app.vaccinations

import androidx.lifecycle.Observer
import app.navigation3.CallbackActivity
import vaccination.VaccinationCertificateNavigationData

class NavigationObserver(private val fragment: VaccinationGroupFragment) : Observer<VaccinationCertificateNavigationData> {

    override fun onChanged(navData: VaccinationCertificateNavigationData) {
        fragment.navigationManager.openVaccinationCertificate(
                fragment.requireActivity() as CallbackActivity, false, navData)
    }
}
