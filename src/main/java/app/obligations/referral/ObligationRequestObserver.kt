/*
 * Passes a LiveData loading flag on to the host ObligationRequestActivityV2 through setLoading,
 * and skips null values.
 */
package app.obligations.referral

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2

class ObligationRequestObserver(
    private val fragment: ReferralDetailsFragment
) : androidx.lifecycle.Observer<Boolean?> {

    override fun onChanged(isLoadingModes: Boolean?) {
        isLoadingModes?.let {
            // requireActivity throws if the fragment is detached, and the cast fails under any
            // other host; both cases are swallowed by this catch.
            try {
                val activity = fragment.requireActivity() as ObligationRequestActivityV2
                activity.setLoading(it)
            } catch (e: Throwable) {
                // failures to reach the host activity are ignored
            }
        }
    }
}
