/*
 * Pushes each Boolean emitted to the host activity's setLoading; if the activity is missing or of
 * another type, the error goes to the view model with an exit-activity action.
 */
package app.obligation.request

import androidx.lifecycle.Observer
import app.errordialog.ErrorDialogAction
import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2

class ActivityBooleanObserver(private val fragment: ObligationRequestFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        try {
            (fragment.requireActivity() as ObligationRequestActivityV2).setLoading(value)
        } catch (e: Throwable) {
            fragment.requestViewModel.handleError(
                e,
                ErrorDialogAction.EXIT_ACTIVITY
            )
        }
    }
}
