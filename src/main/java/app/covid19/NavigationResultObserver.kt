/*
 * Opens the vaccination certificate screen each time the observed certificate type is emitted, and
 * builds the navigation data from that type alone.
 */
package app.covid19

import androidx.lifecycle.Observer
import app.navigation3.CallbackActivity
import vaccination.CertificateType
import vaccination.VaccinationCertificateNavigationData

class NavigationResultObserver(private val fragment: VaccinationsFragment) : Observer<CertificateType> {

    override fun onChanged(certificateType: CertificateType) {
        fragment.navigationManager.openVaccinationCertificate(
            fragment.requireActivity() as CallbackActivity,
            true,
            VaccinationCertificateNavigationData(certificateType, null, null)
        )
    }
}
