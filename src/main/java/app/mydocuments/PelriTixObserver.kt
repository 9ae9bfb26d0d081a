/*
 * On each emission of a request code with optional arguments, navigates to the service guide for a
 * result. A strong session gets the variant without a family picker, and any other session type
 * gets the weak-authentication variant.
 */
package app.mydocuments

import android.os.Bundle
import androidx.lifecycle.Observer
import app.juniper.ConnectionStrength
import app.navigation3.Destination
import app.navigation3.CallbackActivity

internal class PelriTixObserver(private val screen: MyDocumentsFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        val pair = o as Pair<Int, Bundle?>
        val requestCode = pair.first
        val args = pair.second

        val destination =
            if (screen.documentsViewModel.sessionHolder.session.type == ConnectionStrength.STRONG)
                Destination.SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER
            else
                Destination.SERVICE_GUIDE_WEAK_AUTHENTICATION

        screen.navigationManager.navigateWithRequest(
            screen.activity as CallbackActivity,
            destination,
            requestCode,
            args)
    }
}
