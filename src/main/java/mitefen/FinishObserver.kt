/*
 * When the view model's dismiss event fires, opens requests and approvals only if the host is a
 * CallbackActivity, then always finishes the host activity.
 */
package mitefen

import androidx.lifecycle.Observer
import app.navigation3.CallbackActivity

class FinishObserver(
    val fragment: MiteFenFragment
) : Observer<Void?> {

    override fun onChanged(v: Void?) {
        val activity = fragment.requireActivity()
        activity.let { fragmentActivity ->
            if (fragmentActivity is CallbackActivity) {
                fragment.navigationManager.openRequestsAndApprovals(fragmentActivity)
            }
        }
        fragment.requireActivity().finish()
    }
}
