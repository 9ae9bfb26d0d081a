package transitiontotyto.navigation

import android.app.Activity
import androidx.lifecycle.Observer

/**
 * Observer of the transition-to-Tyto view model's screen events: a true event closes the activity.
 * Registered with the activity as lifecycle owner, so it acts only while the activity is started.
 */
class NavigationManager(private val activity: Activity) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            activity.finish()
        }
    }
}
